/*
 * Binds JingZhunYaTiActivity.mChangeFaces2 to the changeFaces2 view and clears it again on unbind.
 */
package com.tellenix.xingtiku.topic.legacy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblelio.views.ChangingFaces2;
import com.sytatia.escode.R;

public class JingZhunYaTiActivity_ViewBinding implements Unbinder {
  private JingZhunYaTiActivity target;

  @UiThread
  public JingZhunYaTiActivity_ViewBinding(JingZhunYaTiActivity target) {
    // Without an explicit root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JingZhunYaTiActivity_ViewBinding(JingZhunYaTiActivity target, View source) {
    this.target = target;

    // Fails at bind time if the id is missing or the view is not a ChangingFaces2.
    target.mChangeFaces2 = Utils.findRequiredViewAsType(source, R.id.changeFaces2, "field 'mChangeFaces2'", ChangingFaces2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JingZhunYaTiActivity target = this.target;
    // A second unbind throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChangeFaces2 = null;
  }
}
