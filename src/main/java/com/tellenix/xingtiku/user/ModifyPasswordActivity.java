/*
 * Screen for setting a new password by phone: the user enters a mobile number, a code sent by SMS
 * or voice through SMSSDK, and the new password. onClick checks each field in turn and shows an
 * error under the matching TextInputLayout. When every check passes, it submits the code to
 * SMSSDK, whose events go to the handler registered in onCreate. ChangePasswordTask, started by
 * submitChange, sends the username and encoded password to the server in the background and turns
 * the returned code into a message dialog. onCreate binds the views before initView uses them, and
 * onDestroy unregisters the SMS handler, clears mHandler and cancels any running countdown.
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

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.SMSSDK;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.tellenix.bean.Code;
import com.tellenix.global.UserInfoManager;
import com.tellenix.net.async.InfiniteAsyncTask;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.util.AppLogger;
import com.tellenix.util.ListUtils;
import com.tellenix.util.NetUtil;
import com.tellenix.util.PasswordEncoder;
import com.tellenix.util.countdown.CountDownTimer;
import com.sytatia.escode.R;

import common.widget.dialog.util.DialogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements OnFocusChangeListener so that one listener, this activity, clears the errors of all
 * three edit fields.
 */
public class ModifyPasswordActivity extends BaseActivity implements View.OnFocusChangeListener {
    @BindView(R.id.acet_register_user) AppCompatEditText mAcetRegisterUser;
    @BindView(R.id.acet_register_identify) AppCompatEditText mAcetRegisterIdentify;
    @BindView(R.id.acet_register_pwd) AppCompatEditText mAcetRegisterPwd;
    @BindView(R.id.til_register_user) TextInputLayout mTilRegisterUser;
    @BindView(R.id.til_register_identify) TextInputLayout mTilRegisterIdentify;
    @BindView(R.id.til_register_pwd) TextInputLayout mTilRegisterPwd;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.scrollView) ScrollView mScrollView;

    private String username;
    @BindView(R.id.btn_identify) Button mIdentify;
    @BindView(R.id.btn_register) Button mRegisterBtn;

    /**
     * Rebuilt on each submitChange call and holds the "username" and "password" keys that
     * ChangePasswordTask reads.
     */
    private HashMap<String, String> params;

    private static final int MAX_RETRY_COUNT = 3;

    // 注册时候使用的变量
    String phone;
    /**
     * The code buttons also overwrite phone, without trimming it, while password and identifyCode
     * change only when the submit button is pressed.
     */
    String password;
    String identifyCode;

    /**
     * Starts at zero, so the 30-second limit in onClick never blocks the first voice request.
     */
    private long lastVoiceSentTime;

    static String defaultText = "";

    final Handler mHandler = new ModifyPasswordHandler(this);
    private boolean handlerRegistered;
    /**
     * Null until the identify button is first pressed, which is why cancelCountdown and the submit
     * path check it before cancelling.
     */
    private CountDownTimer countdownTimer;

    final void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    /**
     * Does nothing when no view has focus, when the focused view has no window token, or when the
     * input service is unavailable.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = this.getCurrentFocus();
        IBinder binder = null;
        if(v != null) binder = v.getWindowToken();
        if (binder == null ||imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(binder, 0);
    }

    private void registerSmsHandler() {
        SMSSDK.registerEventHandler(new ModifyPasswordSmsEventHandler(this));
        handlerRegistered = true;
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new ModifyPasswordBackClickListener(this));
    }

    /**
     * Reads the edit fields again instead of using the phone and password snapshots, so the values
     * sent are whatever the fields hold now. The task is started first and then added to
     * getOnDestoryCencelHelper().
     */
    final void submitChange() {
        // 提交修改到服务器
        username = mAcetRegisterUser.getText().toString().trim();
        params = new HashMap<>();
        params.put("username", username);
        params.put("password",  mAcetRegisterPwd.getText().toString().trim());
        InfiniteAsyncTask changePasswordTask = new ChangePasswordTask();
        // This single map becomes params[0] in doInBackground.
        changePasswordTask.startWork(new Map[]{params});
        getOnDestoryCencelHelper().add(changePasswordTask);
    }

    /**
     * When the layout has exactly two children, its second child is hidden along with the error.
     * showFieldError makes that child visible again.
     */
    private void clearFieldError(TextInputLayout textInputLayout) {
        textInputLayout.setError(null);
        if (textInputLayout.getChildCount() == 2) {
            View dropDown = textInputLayout.getChildAt(1);
            dropDown.setVisibility(View.GONE);
        }
    }

    private void showFieldError(TextInputLayout textInputLayout, String error) {
        if (textInputLayout.getChildCount() == 2) {
            View dropDown = textInputLayout.getChildAt(1);
            dropDown.setVisibility(View.VISIBLE);
        }
        textInputLayout.setError(error);
    }

    private void showSnackbar(@StringRes int resId) {
        Snackbar.make(mScrollView, resId, Snackbar.LENGTH_SHORT).show();
    }


    private void initView() {
        initToolbar();
        mAcetRegisterUser.requestFocus();
		// Pre-fills the user field only when the stored username passes the mobile-number check,
		// so other account names leave the field empty.
		if (ListUtils.isMobileNumber(UserInfoManager.getInstance().getUsername())) {
			mAcetRegisterUser.setText(UserInfoManager.getInstance().getUsername());
		}

        // 设置当Focus时清除提示信息
        mAcetRegisterIdentify.setOnFocusChangeListener(this);
        mAcetRegisterPwd.setOnFocusChangeListener(this);
        mAcetRegisterUser.setOnFocusChangeListener(this);

        mAcetRegisterPwd.addTextChangedListener(new PasswordTextWatcher(this));
    }

    /**
     * Runs the password change off the main thread and reports the server's numeric code on the
     * main thread in onPostExecute.
     */
    class ChangePasswordTask extends InfiniteAsyncTask<Map, Void, Integer> {
        final ModifyPasswordActivity activity = ModifyPasswordActivity.this;

        @Override
        protected Integer doInBackground(Map... params) {
            Object username = params[0].get("username");
            String password = String.valueOf(params[0].get("password"));
            // The username goes into the path as entered, and the password only in the form
            // returned by PasswordEncoder.encode.
            String verifyUrl = "http://www.service.example/user/" + username + "/" + PasswordEncoder.encode(password) + ".do";
            String json_verify = NetUtil.getInstance(ModifyPasswordActivity.this).request(NetUtil.CacheType.NetOnly,verifyUrl);
            // Stays 0 when the response is empty, and 0 falls through to the default "密码修改错误"
            // dialog.
            Integer code = 0;
            if(!TextUtils.isEmpty(json_verify)){
                Code codeBean = Code.jsonToObject(json_verify);
                code = codeBean.getCode();
            }
            return code;
        }

        @Override
        protected void onPostExecute(Integer code) {
            super.onPostExecute(code);
            // 1 means success, and only that dialog carries ModifyPasswordFinishRunnable. 10 is an
            // unknown user, 11 an old-password mismatch and 2 a network timeout. Any other value,
            // including 0, shows the generic error.
            switch (code){
                case 1:
                    DialogUtil.showMessage(
                            ModifyPasswordActivity.this,
                            "",
                            "密码修改成功",
                            "确定",
                            "",
                            new ModifyPasswordFinishRunnable(this));
                    break;
                case 10:
                    DialogUtil.showMessage(
                            ModifyPasswordActivity.this,
                            "",
                            "该用户名不存在，请重新注册",
                            "确定",
                            "",
                            null);
                    break;
                case 11:
                    DialogUtil.showMessage(
                            ModifyPasswordActivity.this,
                            "",
                            "题库保存的旧密码与通行证密码不一致",
                            "确定",
                            "",
                            null);
                    break;
                case 2:
                    DialogUtil.showMessage(
                            ModifyPasswordActivity.this,
                            "",
                            "网络超时，请连接网络",
                            "确定",
                            "",
                            null);
                    break;

                default:
                    DialogUtil.showMessage(
                            ModifyPasswordActivity.this,
                            "",
                            "密码修改错误",
                            "确定",
                            "",
                            null);
                    break;
            }
        }
    }

    /**
     * Starts the screen with no extras, because everything it needs comes from user input or
     * UserInfoManager.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ModifyPasswordActivity.class);
        context.startActivity(intent);
    }

    /**
     * Handles three views: submit, the SMS code button and the voice code link. Each branch
     * returns after at most one action or one field error.
     */
    @OnClick({R.id.btn_register, R.id.btn_identify, R.id.tv_voice})
    public void onClick(View v) {
        TextInputLayout textInputLayout;
        switch (v.getId()) {
            case R.id.btn_register:
                hideKeyboard();
                phone = mAcetRegisterUser.getText().toString().trim();
                password = mAcetRegisterPwd.getText().toString().trim();
                identifyCode = mAcetRegisterIdentify.getText().toString().trim();
                // The checks run in a fixed order and stop at the first failure. For example, a
                // valid phone, code "1234" and password "abc" reach the length check and set
                // place_holder_register_password on the password layout.
                if (ListUtils.isMobileNumber(phone)) {
                    if (!TextUtils.isEmpty(identifyCode)) {
                        if (!TextUtils.isEmpty(password)) {
                            // Accepts trimmed passwords of 6 to 20 characters inclusive. With 5 or
                            // 21 characters, nothing is submitted.
                            if (password.length() >= 6 && password.length() <= 20) {
                                // 取消倒计时任务
                                if (countdownTimer != null) {
                                    countdownTimer.cancel();
                                }
                                // The countdown is cancelled before the code is verified. The
                                // verification result arrives asynchronously through the SMSSDK
                                // event handler, not here.
                                SMSSDK.submitVerificationCode("86", phone, identifyCode);
                                return;
                            } else {
                                textInputLayout = mTilRegisterPwd;
                                showFieldError(textInputLayout, getString(R.string.place_holder_register_password));
                                return;
                            }
                        } else {
                            textInputLayout = mTilRegisterPwd;
                            showFieldError(textInputLayout, getString(R.string.password_not_null));
                            return;
                        }
                    } else {
                        textInputLayout = mTilRegisterIdentify;
                        showFieldError(textInputLayout, getString(R.string.input_identify));
                        return;
                    }
                } else {
                    textInputLayout = mTilRegisterUser;
                    showFieldError(textInputLayout, getString(R.string.input_number));
                    return;
                }
            case R.id.tv_voice:
                hideKeyboard();
                long current = System.currentTimeMillis();
                // Integer division gives whole seconds since the last voice request. A press 29.9
                // s later gives 29, which is still blocked, while 30.0 s passes.
                long seconds = (current - lastVoiceSentTime) / 1000L;
                if (seconds < 30L) {
                    textInputLayout = mTilRegisterIdentify;
                    showFieldError(textInputLayout, getString(R.string.input_frequency));
                    return;
                }
                // The mobile-number check runs on the untrimmed text, and only the number passed
                // to SMSSDK is trimmed.
                phone = mAcetRegisterUser.getText().toString();
                if (ListUtils.isMobileNumber(phone)) {
                    AppLogger.log("verification phone ==>>", phone);
                    SMSSDK.getVoiceVerifyCode("86", phone.trim());
                    // The time is recorded after the request is issued, so a rejected number never
                    // restarts the 30-second wait.
                    lastVoiceSentTime = System.currentTimeMillis();
                    textInputLayout = mTilRegisterIdentify;
                    // Uses the error slot of the code field to show a "please wait" notice, not an
                    // actual error.
                    showFieldError(textInputLayout, getString(R.string.please_wait));
                    return;
                } else {
                    textInputLayout = mTilRegisterUser;
                    showFieldError(textInputLayout, getString(R.string.input_number));
                    return;
                }
            case R.id.btn_identify:
                phone = mAcetRegisterUser.getText().toString();
                if (ListUtils.isMobileNumber(phone)) {
                    SMSSDK.getVerificationCode("86", phone.trim());// 获取短信验证码
                    // Each press creates a new timer bound to the identify button and keeps it in
                    // countdownTimer, so later cancels affect only the latest timer.
                    countdownTimer = new CountDownTimer(mIdentify, getString(R.string.get_again), 35, 1);
                    countdownTimer.start();
                    return;
                } else {
                    textInputLayout = mTilRegisterUser;
                    showFieldError(textInputLayout, getString(R.string.input_number));
                    return;
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and the binding must happen before
        // initView touches the bound fields.
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);
        initView();
        registerSmsHandler();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if registerSmsHandler ran, which the handlerRegistered flag tracks.
        if (handlerRegistered) {
            SMSSDK.unregisterAllEventHandler();
        }
        // 清除所有未处理的消息
        mHandler.removeCallbacksAndMessages(null);
        cancelCountdown();
    }

    /**
     * Runs on both gaining and losing focus, so leaving a field also clears its error.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        TextInputLayout textInputLayout;
        int id = v.getId();
        if (id == R.id.acet_register_user) {
            textInputLayout = mTilRegisterUser;
        } else if (id == R.id.acet_register_identify) {
            textInputLayout = mTilRegisterIdentify;
        } else if (id == R.id.acet_register_pwd) {
            textInputLayout = mTilRegisterPwd;
        } else {
            return;
        }
        clearFieldError(textInputLayout);
    }

    /**
     * A touch outside the inputs hides the keyboard. It returns true only if a keyboard was
     * actually hidden, and returns false when nothing has focus.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = getCurrentFocus();
        if (currentFocus == null) {
            return false;
        }
        return inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }
}
