/*
 * Binds ComplaintFeedbackActivity's toolbar, two text fields and submit button from a root view,
 * and routes submit clicks through SubmitButtonClickListener. unbind clears those fields and the
 * click listener.
 */
package com.tellenix.xingtiku.other;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatia.escode.R;

public class ComplaintFeedbackActivity_ViewBinding implements Unbinder {
    private ComplaintFeedbackActivity target;

    private View sourceView;

    @UiThread
    public ComplaintFeedbackActivity_ViewBinding(ComplaintFeedbackActivity target) {
        // With only the activity given, the window's decor view serves as the root for every
        // lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComplaintFeedbackActivity_ViewBinding(final ComplaintFeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.etContactWay = Utils.findRequiredViewAsType(source, R.id.et_contact_way, "field 'etContactWay'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        // The submit button is fetched as a plain view first so that the same reference can be
        // kept in sourceView for unbind.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onBtnSubmitClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        sourceView = view;
        view.setOnClickListener(new SubmitButtonClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        ComplaintFeedbackActivity target = this.target;
        // A second unbind call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etContactWay = null;
        target.etContent = null;
        target.btnSubmit = null;

        // Clearing the listener drops the reference to the activity that it was built with.
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
