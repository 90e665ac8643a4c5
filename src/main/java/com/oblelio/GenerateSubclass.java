package com.oblelio;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the subclass that must exist for a base activity (for example the WeChat callback
 * activities a third-party SDK looks up under a fixed package). The subclasses are written as
 * sources; no processor reads this.
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface GenerateSubclass {
    String packageName();

    String subclassName();
}
