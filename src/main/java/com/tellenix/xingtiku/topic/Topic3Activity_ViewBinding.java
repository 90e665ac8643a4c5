/*
 * Binds Topic3Activity's four view fields to views of its layout and clears them again. Binding
 * must happen after the content view is set, and unbind can run only once.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import com.oblelio.views.StateFrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Topic3Activity_ViewBinding implements Unbinder {
  private Topic3Activity target;

  public Topic3Activity_ViewBinding(Topic3Activity target) {
    // With no source view, the activity's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public Topic3Activity_ViewBinding(Topic3Activity target, View source) {
    this.target = target;
    // findRequiredViewAsType fails when the id is missing or the view has another type. The
    // field-name string is used only in that error message.
    target.functionContainer = Utils.findRequiredViewAsType(source, R.id.function_container, "field 'functionContainer'", LinearLayout.class);
    target.clockContainer = Utils.findRequiredViewAsType(source, R.id.clock_container, "field 'clockContainer'", LinearLayout.class);
    target.mChangingFaces = Utils.findRequiredViewAsType(source, R.id.change_faces, "field 'mChangingFaces'", StateFrameLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_tiku, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Topic3Activity target = this.target;
    // A second unbind fails here instead of silently nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.functionContainer = null;
    target.clockContainer = null;
    target.mChangingFaces = null;
    target.mViewPager = null;
  }
}
