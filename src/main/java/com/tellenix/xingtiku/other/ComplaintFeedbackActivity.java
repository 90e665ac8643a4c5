/*
 * Collects a complaint or suggestion. A submit click checks that the contact and content fields
 * are filled, hides the keyboard, and posts both with the product type and username on the IO
 * scheduler. A loading dialog is shown and handed to ComplaintSubmitSubscriber with the result,
 * and the subscription is registered with the base activity's helper.
 */
package com.tellenix.xingtiku.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.oblelio.views.LoadingDialog;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.contract.util.ToastUtil;
import com.tellenix.net.NetRequestManager;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.util.ui.KeyboardUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description :  投诉建议Activity
 */
@Route(path = "/other/complaint_feedback")
public class ComplaintFeedbackActivity extends BaseActivity {

    /**
     * Set in onCreate and read at submit time for the product type and username.
     */
    IAppInfoBridge appInfoBridge;

    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @BindView(R.id.et_contact_way)
    EditText etContactWay;

    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this);

        setContentView(R.layout.activity_complaint_feedback);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ButterKnife.bind(this);
        appInfoBridge = AppComponent.obtain(this).getAppInfoBridge();
        initView();
    }


    private void initView() {
        toolbar.setNavigationOnClickListener(new ComplaintNavigationListener(this));
    }


    /**
     * The fields are checked in order, so an empty contact is reported before the content is
     * looked at.
     */
    @OnClick(R.id.btn_submit)
    public void onBtnSubmitClick() {
        String contactWay = etContactWay.getText().toString();
        String content = etContent.getText().toString();
        if (TextUtils.isEmpty(contactWay)) {
            ToastUtil.show(this, "请输入联系方式");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(this, "");
            return;
        }
        KeyboardUtil.hideKeyboard(this);
        submitComplaint(contactWay, content);
    }

    private void submitComplaint(String contactWay, String content) {
        // The dialog goes to the result subscriber instead of being dismissed here.
        final LoadingDialog loadingDialog = LoadingDialog.show(this, "");

        Subscription subscription = NetRequestManager.submitComplaint(contactWay,
                appInfoBridge.getProductInfo().getProductType(),
                content, appInfoBridge.getUserInfo().getUsername())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ComplaintSubmitSubscriber(this, loadingDialog));

        // Registers the subscription with the base activity's cancellation helper.
        getOnDestoryCencelHelper().add(subscription);
    }
}
