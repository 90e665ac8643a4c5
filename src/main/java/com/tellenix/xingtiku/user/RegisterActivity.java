/*
 * Phone-number registration screen: the user enters a mobile number, requests an SMS or voice
 * verification code through SMSSDK, then submits that code with a password. onCreate injects the
 * username extra, binds views with ButterKnife, wires focus and text listeners in initView, and
 * registers an SMSSDK event handler. onDestroy unregisters that handler and cancels the countdown.
 * Sending a code shows a loading dialog and starts a countdown on the code button. Submitting
 * checks the three fields in order and shows a loading dialog before asking SMSSDK to verify the
 * code. finishWithResult hands the username and password back to the caller under RESULT_REGISTER.
 */
package com.tellenix.xingtiku.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.oblelio.views.LoadingDialog;
import com.tellenix.contract.AppComponent;
import com.tellenix.ui.activity.WebViewLauncher;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.ui.dialog.ChatWithServiceDialog;
import com.tellenix.util.ListUtils;
import com.tellenix.util.countdown.CountDownTimer;
import com.tellenix.util.ui.KeyboardUtil;
import com.sytatia.escode.R;

@Deprecated
public class RegisterActivity extends BaseActivity {
    public static final String COUNTRY_CODE = "86";
    public static final int RESULT_REGISTER = 200;

    /**
     * 倒计时器
     */
    private CountDownTimer countDownTimer;

    /**
     * Kept so that onDestroy can unregister the same instance from SMSSDK; it stays null until
     * registerSmsHandler runs.
     */
    private EventHandler eventHandler;
    @BindView(R.id.acet_register_user)
    AppCompatEditText mEtRegisterUser;
    @BindView(R.id.til_register_user)
    TextInputLayout mTilRegisterUser;
    @BindView(R.id.acet_register_identify)
    AppCompatEditText mEtRegisterIdentify;
    @BindView(R.id.til_register_identify)
    TextInputLayout mTilRegisterIdentify;
    @BindView(R.id.acet_register_pwd)
    AppCompatEditText mEtRegisterPwd;
    @BindView(R.id.til_register_pwd)
    TextInputLayout mTilRegisterPwd;
    @BindView(R.id.btn_register)
    Button mRegisterBtn;
    @BindView(R.id.btn_identify)
    Button mIdentify;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    /**
     * Filled by ARouter injection from the "username" extra and used only to prefill the number
     * field when it passes ListUtils.isMobileNumber.
     */
    @Autowired(name = "username", desc = "手机号")
    String username;
    /**
     * Replaced each time a code is sent or a registration is submitted, so only the most recent
     * dialog is referenced here.
     */
    LoadingDialog loadingDialog;

    /**
     * Counts clicks on the SMS button only; voice-code clicks never change it.
     */
    private int sendCount = 0;

    /**
     * Trimmed so that surrounding spaces neither fail the mobile-number check nor reach SMSSDK.
     */
    final String getUsername() {
        return mEtRegisterUser.getText().toString().trim();
    }

    final String getPassword() {
        return mEtRegisterPwd.getText().toString().trim();
    }

    private String getIdentifyCode() {
        return mEtRegisterIdentify.getText().toString().trim();
    }

    /**
     * Needs the bound views and the injected username, which is why onCreate calls it only after
     * ARouter.inject and ButterKnife.bind.
     */
    private void initView() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new NavigationClickListener(this));

        mEtRegisterUser.requestFocus();

        if (ListUtils.isMobileNumber(username)) {
            mEtRegisterUser.setText(username.trim());
        }
        //获取焦点清除错误
        mEtRegisterUser.setOnFocusChangeListener(new UsernameFocusListener(this));

        mEtRegisterUser.addTextChangedListener(new UsernameTextWatcher(this));

        //获取焦点清除错误
        mEtRegisterIdentify.setOnFocusChangeListener(new RegisterIdentifyFocusListener(this));
        mEtRegisterIdentify.addTextChangedListener(new IdentifyTextWatcher(this));

        //获取焦点清除错误
        mEtRegisterPwd.setOnFocusChangeListener(new PasswordFocusListener(this));
        mEtRegisterPwd.addTextChangedListener(new PasswordTextWatcher(this));
    }

    /**
     * SMSSDK reports the outcome of code requests and submissions to registered EventHandlers, so
     * this must run before any send or submit.
     */
    private void registerSmsHandler() {
        eventHandler = new RegisterSmsEventHandler(this);
        // 注册回调监听接口
        SMSSDK.registerEventHandler(eventHandler);
    }

    /**
     * 点击获取验证码
     */
    @OnClick({R.id.btn_identify, R.id.tv_voice})
    public void onSendVerifyCodeClick(View view) {
        //隐藏软键盘
        KeyboardUtil.hideSoftKeyboard(this);

        final String username = getUsername();

        // An invalid number sets the error and sends nothing, so neither the countdown nor
        // sendCount changes.
        if (!ListUtils.isMobileNumber(username)) {
            mTilRegisterUser.setError(getString(R.string.input_number));
            return;
        }

        // Both the SMS button and the voice text view are routed here by the binding, so the
        // branch picks the channel by view id.
        int viewId = view.getId();
        if (viewId == R.id.tv_voice) {
            sendCode(username, true);
        } else if (viewId == R.id.btn_identify) {
            // Trace: clicks 1 and 2 send SMS (sendCount 0 and 1), click 3 shows the voice-code
            // dialog instead (sendCount 2 becomes 3), and clicks 4 onward send SMS again.
            if (sendCount == 2) {
                showVoiceCodeDialog();
            } else {
                sendCode(username, false);
            }
            sendCount++;
        }

    }

    /**
     * Because the dialog is not cancelable, the user must pick cancel, which does nothing, or OK,
     * which hands over to RetryRegisterListener.
     */
    final void showVoiceCodeDialog() {
        new AlertDialog.Builder(mActivity).setCancelable(false).setMessage("短信验证码收不到？试试语音验证码").setNegativeButton(android.R.string.cancel,
                null).setPositiveButton(android.R.string.ok, new RetryRegisterListener(this)).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection and binding must come before initView, which reads username and the bound
        // views.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initView();
        registerSmsHandler();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.help, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if onCreate failed before registerSmsHandler ran.
        if (eventHandler != null) {
            // 注销回调接口
            SMSSDK.unregisterEventHandler(eventHandler);
        }
        // Cancels a running timer so it stops updating the code button after the screen is gone.
        stopCountDown();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_help) {
            ChatWithServiceDialog.newInstance().show(getSupportFragmentManager());
        }
        return true;
    }

    @OnClick(R.id.btn_register)
    public void onRegisterClick(View view) {
        //隐藏软键盘
        KeyboardUtil.hideSoftKeyboard(this);

        String username = getUsername();
        String password = getPassword();
        String identifyCode = getIdentifyCode();

        // The checks run in this order and stop at the first failure, so only one field gets focus
        // and an error message at a time.
        if (!ListUtils.isMobileNumber(username)) {
            mEtRegisterUser.requestFocus();
            mTilRegisterUser.setError(getString(R.string.input_number));
            return;
        }

        if (TextUtils.isEmpty(identifyCode)) {
            mEtRegisterIdentify.requestFocus();
            mTilRegisterIdentify.setError(getString(R.string.input_identify));
            return;
        }

        // The trimmed password must be 6 to 16 characters inclusive; for example, 5 or 17
        // characters fails and sets the error.
        if (TextUtils.isEmpty(password) || password.length() < 6 || password.length() > 16) {
            mEtRegisterPwd.requestFocus();
            mTilRegisterPwd.setError(getString(R.string.place_holder_register_password));

        } else {

            // Nothing is sent to a server here; SMSSDK checks the code and reports the result to
            // the registered event handler.
            loadingDialog = LoadingDialog.show(this);
            SMSSDK.submitVerificationCode(COUNTRY_CODE, username, identifyCode);
        }


    }

    /**
     * The loading dialog and the countdown start right after the request is issued, whichever
     * channel is used.
     */
    void sendCode(final String phone, boolean voice) {

        if (voice) {
            SMSSDK.getVoiceVerifyCode(COUNTRY_CODE, phone);
        } else {
            SMSSDK.getVerificationCode(COUNTRY_CODE, phone);
        }
        loadingDialog = LoadingDialog.show(this);

        //开启倒计时
        startCountDown();
    }

    private void startCountDown() {
        // Cancelling first prevents two timers from driving the same button when codes are
        // requested again.
        stopCountDown();
        countDownTimer = new CountDownTimer(mIdentify, getString(R.string.get_again),
                35, 1);
        countDownTimer.setCallback(new VoiceCountdownCallback(this));
        countDownTimer.start();
        // The voice option stays disabled while the countdown runs; whether it is re-enabled
        // depends on VoiceCountdownCallback.
        tvVoice.setEnabled(false);
    }

    private void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * The caller receives RESULT_REGISTER together with the username and password extras in its
     * activity result.
     */
    final void finishWithResult(String username, String password) {
        Intent intent = new Intent();
        intent.putExtra("username", username);
        intent.putExtra("password", password);
        setResult(RESULT_REGISTER, intent);
        finish();
    }

    /**
     * An indefinite Snackbar stays on screen until its action is tapped.
     */
    final void showSnackbar(@StringRes int str) {
        Snackbar.make(mScrollView, str, Snackbar.LENGTH_INDEFINITE).setAction("知道了",
                new RegisterNoopClickListener(this)).show();
    }

    /**
     * Plain launch: no result comes back, so finishWithResult's data reaches no caller.
     */
    public static void start(Context context, @androidx.annotation.Nullable String username) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("username", username);
        context.startActivity(intent);
    }

    /**
     * Passing an Activity selects this more specific overload, so the screen is started for a
     * result and its RESULT_REGISTER data reaches the caller.
     */
    public static void start(Activity activity, @androidx.annotation.Nullable String username) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("username", username);
        activity.startActivityForResult(intent, 2);
    }

    @OnClick(R.id.user_service)
    public void onUserRuleClick() {
        // When isNotTellenixProduct() is true a remote terms page opens, otherwise the copy
        // bundled in assets.
        String middleUrl = AppComponent.obtain(this).getAppStaticConfig().isNotTellenixProduct() ?
                "http://www.partner.example/service/app.html" : "file:///android_asset/service.html";
        WebViewLauncher.launch(this, middleUrl);
    }
}
