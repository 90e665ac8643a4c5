/*
 * Screen for changing the bound phone number. The current number is shown read-only, prefilled
 * from UserInfoManager when it passes the phone check. The user asks SMSSDK for an SMS or voice
 * code for that number with country code "86". The submit button validates the code and a third
 * field, which must itself be a phone number, and then submits the code to SMSSDK. SmsEventHandler
 * is registered in onCreate to receive SDK events. submitModifyBindPhone starts a
 * ModifyBindPhoneTask from the field values. onDestroy unregisters the handlers, clears mHandler
 * and stops the countdown.
 */
package com.tellenix.xingtiku.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.SMSSDK;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.tellenix.global.UserInfoManager;
import com.tellenix.net.async.InfiniteAsyncTask;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.util.AppLogger;
import com.tellenix.util.ListUtils;
import com.tellenix.util.countdown.CountDownTimer;
import com.sytatia.escode.R;
import com.sytatia.escode.R2;

/**
 * 验证手机号界面
 */
public class ModifyBindPhoneActivity extends BaseActivity implements View.OnFocusChangeListener {

    static String lastPhone="";

    @BindView(R2.id.acet_register_user)
    AppCompatEditText mAcetRegisterUser;
    @BindView(R2.id.til_register_user)
    TextInputLayout mTilRegisterUser;
    @BindView(R2.id.acet_register_identify)
    AppCompatEditText mAcetRegisterIdentify;
    @BindView(R2.id.til_register_identify)
    TextInputLayout mTilRegisterIdentify;
    @BindView(R2.id.acet_register_pwd)
    AppCompatEditText mAcetRegisterPwd;
    @BindView(R2.id.til_register_pwd)
    TextInputLayout mTilRegisterPwd;
    @BindView(R2.id.btn_register)
    Button mRegisterBtn;
    @BindView(R2.id.btn_identify)
    Button mIdentify;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.scrollView)
    ScrollView mScrollView;
    /**
     * Written by onClick on each request or submit; submitModifyBindPhone reads the fields again
     * rather than these copies.
     */
    String phone, password, identifyCode;
    /**
     * Lets onDestroy unregister only when registration happened in onCreate.
     */
    private boolean smsEventRegistered;
    /**
     * Timer for the latest code request, built on the identify button; it is null until the first
     * valid request.
     */
    private CountDownTimer identifyCountDown;
    private final static int SMS_CODE_TYPE = 3;
    /**
     * Time in ms of the last voice-code request; it starts at 0, so the first request always
     * passes the 30-second check.
     */
    private long lastVoiceRequestTime;
    /**
     * onDestroy removes all of this handler's pending callbacks and messages.
     */
    final Handler mHandler = new ModifyBindPhoneHandler(this);

    /**
     * Safe to call before any code was requested, because the timer may still be null.
     */
    final void cancelCountDown() {
        if (identifyCountDown != null) {
            identifyCountDown.cancel();
        }
    }

    /**
     * Does nothing when no view has focus or the input method service is unavailable.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        IBinder windowToken = view != null ? view.getWindowToken() : null;
        if (windowToken != null && imm != null) {
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    private void registerSmsCallback() {
        // SMSSDK results for code requests and submission arrive through this handler; onDestroy
        // removes it.
        SMSSDK.registerEventHandler(new SmsEventHandler(this));
        smsEventRegistered = true;
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new ModifyBindPhoneBackClickListener(this));
    }

    /**
     * Reads the phone and third fields again and starts the server task; the task is registered so
     * the base activity can cancel it on destroy.
     */
    final void submitModifyBindPhone()
    {
        String phone = mAcetRegisterUser.getText().toString().trim();
        String pwd = mAcetRegisterPwd.getText().toString().trim();
        InfiniteAsyncTask<Void, Integer, ModifyBindPhoneTask.ModifyBindPhoneResponse> infiniteAsyncTask =
                new ModifyBindPhoneTask(this,
                        phone,pwd,new ModifyBindPhoneTaskCallback(this)
                ).startWork();
        getOnDestoryCencelHelper().add(infiniteAsyncTask);
    }

    /**
     * Pairs with showLayoutError: besides the error text, it hides the layout's second child, but
     * only when the layout has exactly two children.
     */
    private void clearLayoutError(TextInputLayout til) {
        til.setError(null);
        if (til.getChildCount() == 2) {
            View view = til.getChildAt(1);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the second child visible again before setting the message, under the same
     * exactly-two-children condition.
     */
    private void showLayoutError(TextInputLayout til, String msg) {
        if (til.getChildCount() == 2) {
            View view = til.getChildAt(1);
            view.setVisibility(View.VISIBLE);
        }

        til.setError(msg);
    }

    /**
     * Anchored to mScrollView, so it must run after binding.
     */
    private void showSnackbar(@androidx.annotation.StringRes int resId) {
        Snackbar.make(mScrollView, resId, Snackbar.LENGTH_SHORT).show();
    }

    private void initView() {
        initToolbar();

        mAcetRegisterUser.requestFocus();
        // The current number cannot be edited: the field is disabled, not focusable and has no key
        // listener.
        mAcetRegisterUser.setEnabled(false);
        mAcetRegisterUser.setFocusable(false);
        mAcetRegisterUser.setKeyListener(null);
        // Prefilled only when the stored number passes the phone check; otherwise the field stays
        // empty and every request fails the phone check.
        if(ListUtils.isPhoneNumber(UserInfoManager.getInstance().getPhoneNumber())) {
            mAcetRegisterUser.setText(UserInfoManager.getInstance().getPhoneNumber());
        }

        mAcetRegisterIdentify.setOnFocusChangeListener(this);
        mAcetRegisterPwd.setOnFocusChangeListener(this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ModifyBindPhoneActivity.class));
    }

    @OnClick({R2.id.btn_register, R2.id.tv_voice, R2.id.btn_identify
    })
    public void onClick(View view) {
        TextInputLayout till;
        String toastInfo;
        int id = view.getId();
        if (id == R.id.btn_identify) {
            phone = mAcetRegisterUser.getText().toString();
            // A valid number triggers an SMS code and starts a new countdown on the identify
            // button with the get_again text.
            if (ListUtils.isPhoneNumber(phone)) {
                SMSSDK.getVerificationCode("86", phone.trim());
                identifyCountDown = new CountDownTimer(mIdentify, getString(R.string.get_again), 35, 1);
                identifyCountDown.start();
            } else {
                till = mTilRegisterUser;
                toastInfo = getString(R.string.input_number);
                showLayoutError(till, toastInfo);
            }
        } else if (id == R.id.tv_voice) {
            hideKeyboard();
            // Elapsed milliseconds are divided by 1000 using integer division. For example, 29,999
            // ms gives 29 and is blocked, while 30,000 ms gives 30 and is allowed.
            if((System.currentTimeMillis() - lastVoiceRequestTime)/1000 < 30){
                till = mTilRegisterIdentify;
                toastInfo = getString(R.string.input_frequency);
                showLayoutError(till, toastInfo);
                return;
            }
            phone = mAcetRegisterUser.getText().toString();
            if (ListUtils.isPhoneNumber(phone)) {
                AppLogger.log("verification phone ==>>", phone);
                SMSSDK.getVoiceVerifyCode("86", phone.trim());
                // The timestamp is updated only after a request is actually sent, so an invalid
                // number does not start the 30-second wait.
                lastVoiceRequestTime = System.currentTimeMillis();
                till = mTilRegisterIdentify;
                toastInfo = getString(R.string.please_wait);
            } else {
                till = mTilRegisterUser;
                toastInfo = getString(R.string.input_number);
            }
            // On success the please_wait text appears under the code field in the error style.
            showLayoutError(till, toastInfo);
        } else if (id == R.id.btn_register) {
            hideKeyboard();
            phone = mAcetRegisterUser.getText().toString().trim();
            password = mAcetRegisterPwd.getText().toString().trim();
            identifyCode = mAcetRegisterIdentify.getText().toString().trim();
            // The checks run in order (phone, code, third field empty, third field is a phone
            // number), and only the first failure is shown.
            if (!ListUtils.isPhoneNumber(phone)) {
                till = mTilRegisterUser;
                toastInfo = getString(R.string.input_number);
                showLayoutError(till, toastInfo);
            } else if (TextUtils.isEmpty(identifyCode)) {
                till = mTilRegisterIdentify;
                toastInfo = getString(R.string.input_identify);
                showLayoutError(till, toastInfo);
            } else if (TextUtils.isEmpty(password)) {
                till = mTilRegisterPwd;
                toastInfo = getString(R.string.password_not_null);
                showLayoutError(till, toastInfo);
            } else if (ListUtils.isPhoneNumber(password)) {
                if (identifyCountDown != null) {
                    identifyCountDown.cancel();
                }
                SMSSDK.submitVerificationCode("86", phone, identifyCode);
            } else {
                till = mTilRegisterPwd;
                toastInfo = "请输入正确需要绑定的手机号";
                showLayoutError(till, toastInfo);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_bindphone);
        ButterKnife.bind(this);
        initView();
        registerSmsCallback();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterAllEventHandler drops every handler registered with SMSSDK, not only this
        // screen's.
        if (smsEventRegistered) {
            SMSSDK.unregisterAllEventHandler();
        }
        mHandler.removeCallbacksAndMessages(null);
        cancelCountDown();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int id = v.getId();

        if (id == R.id.acet_register_user) {
            clearLayoutError(mTilRegisterUser);
        } else if (id == R.id.acet_register_identify) {
            clearLayoutError(mTilRegisterIdentify);
        } else if (id == R.id.acet_register_pwd) {
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软件盘
        View focused = getCurrentFocus();
        boolean eaten = focused != null && imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        return eaten;
    }
}
