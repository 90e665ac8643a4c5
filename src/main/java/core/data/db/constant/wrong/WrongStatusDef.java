package core.data.db.constant.wrong;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Status of a question in the wrong-question book: 0 未掌握, 1 待强化, 2 已消灭. */
@IntDef({0, 1, 2})
@Retention(RetentionPolicy.SOURCE)
public @interface WrongStatusDef {
}
