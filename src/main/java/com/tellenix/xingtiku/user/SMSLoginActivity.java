/*
 * Runs a login screen whose ViewPager holds two pages, one-key login and SMS code login, switched
 * through a segment tab. On the SMS page the phone and code fields show floating hints that slide
 * in and out, and the login button dims until the phone number is valid and a code is entered.
 * Requesting a text or voice code shows a loading dialog until its callback runs, and a countdown
 * drives the code text view. Login requests run as async tasks registered with the on-destroy
 * cancel helper. onCreate must set loginPresenter, phoneNumberStore and username before initView
 * reads them.
 */
package com.tellenix.xingtiku.user;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SegmentTabLayout;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.oblelio.views.LoadingDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellenix.contract.AppComponent;
import com.tellenix.net.OneKeyLoginTask;
import com.tellenix.net.SMSLoginTask;
import com.tellenix.net.async.InfiniteAsyncTask;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.util.ListUtils;
import com.tellenix.util.countdown.CountDownTimer;

import java.util.Arrays;

/**
 * 短信登录
 */
@Route(path = "/user_/smslogin", name = "短信登录页面")
public class SMSLoginActivity extends BaseActivity {

    /**
     * A child activity started with this request code that returns result 200 makes this screen
     * finish too; see onActivityResult.
     */
    public static final int REQUEST_CODE = 888;

    Toolbar toolbar;
    ViewPager viewPager;
    SegmentTabLayout tabLayout;
    EditText phoneNumberEdit;
    EditText codeEdit;
    TextView codeTextView;
    TextView serviceTextView;
    QMUIRoundButton loginButton;
    TextView passwordLoginTextView;

    TextView voiceTextView;

    QMUIRoundButton oneKeyLoginButton;

    /**
     * Created in onCreate; sends text and voice codes, and its handler is unregistered in
     * onDestroy.
     */
    SmsVerifyManager loginPresenter;

    int tabIndex = 0;

    /**
     * Username taken from the intent extra; when non-empty it overrides the stored last phone
     * number in the field.
     */
    String username;

    private InputMethodManager inputMethodManager = null;

    /**
     * Null whenever no countdown is running, because cancelCountDown clears it after cancelling.
     */
    private CountDownTimer countDownTimer;

    /**
     * Remembers the last phone number: written on every smsLogin call and read in initView to
     * prefill the field.
     */
    private LastUserNameStore phoneNumberStore;

    /**
     * Pages are set in the order oneKeyView then smsView, so page 0 is one-key login and page 1 is
     * SMS login, matching the tab titles.
     */
    private ListPagerAdapter pagerAdapter = new ListPagerAdapter();

    View phoneNumberHint;
    View codeHint;

    private View oneKeyView;
    private View smsView;

    OneKeyLoginManager oneKeyAuthHelper;

    /**
     * Does nothing when no timer exists, so it can run before starting a new countdown and again
     * in onDestroy.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    final void updatePhoneHintVisibility() {

        // The hint shows while the field has focus or holds text; an unfocused, empty field gives
        // GONE.
        int visibility = phoneNumberEdit.isFocused() || !TextUtils.isEmpty(phoneNumberEdit.getText()) ? View.VISIBLE : View.GONE;
        // Returning early keeps repeated focus and text events from restarting the animation when
        // the state is already right.
        if (phoneNumberHint.getVisibility() == visibility) return;
        // Measured explicitly because a GONE view has not been laid out; the 10000 AT_MOST bound
        // lets the hint take its natural height.
        phoneNumberHint.measure(View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        int height = phoneNumberHint.getMeasuredHeight();

        if (visibility == View.VISIBLE) {
            // Made visible before animating so the slide is drawn; with a height of 40 the
            // animator runs from -40 to 0 over 300 ms.
            phoneNumberHint.setVisibility(visibility);
            ValueAnimator animator = ValueAnimator.ofInt(-height, 0).setDuration(300);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(new ScaleInUpdateListener(SMSLoginActivity.this));
            animator.start();
        } else {
            // The hide path runs from 0 to -height with the view still visible; the target
            // visibility goes to VisibilityAnimatorListener, so the change is applied through that
            // listener and not here.
            ValueAnimator animator = ValueAnimator.ofInt(0, -height).setDuration(300);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(new ScaleOutUpdateListener(SMSLoginActivity.this));
            animator.addListener(new VisibilityAnimatorListener(SMSLoginActivity.this, visibility));
            animator.start();
        }
    }

    final void updateCodeHintVisibility() {

        // Follows the same show and hide rules as the phone hint, with the code hint's own
        // listener classes.
        int visibility = codeEdit.isFocused() || !TextUtils.isEmpty(codeEdit.getText()) ? View.VISIBLE : View.GONE;
        if (codeHint.getVisibility() == visibility) return;
        codeHint.measure(View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        int height = codeHint.getMeasuredHeight();

        if (visibility == View.VISIBLE) {
            codeHint.setVisibility(visibility);
            ValueAnimator animator = ValueAnimator.ofInt(-height, 0).setDuration(300);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(new CodeHintScaleInListener(SMSLoginActivity.this));
            animator.start();
        } else {
            ValueAnimator animator = ValueAnimator.ofInt(0, -height).setDuration(300);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(new CodeHintScaleOutListener(SMSLoginActivity.this));
            animator.addListener(new CodeHintVisibilityListener(SMSLoginActivity.this, visibility));
            animator.start();
        }
    }

    final void updateLoginButtonState() {
        // Only alpha changes here: full opacity needs ListUtils.isPhoneNumber to accept the field
        // text and a non-empty code; anything else gives 0.5.
        if (ListUtils.isPhoneNumber(phoneNumberEdit.getText().toString()) && !TextUtils.isEmpty(codeEdit.getText())) {
            loginButton.setAlpha(1.0f);
        } else {
            loginButton.setAlpha(0.5f);
        }
    }

    final String getPhoneNumber() {
        return phoneNumberEdit.getText().toString().trim();
    }

    final String getCode() {
        return codeEdit.getText().toString().trim();
    }

    final void smsLogin() {

        // The number is stored before the task starts, so it is remembered even when the login
        // fails.
        phoneNumberStore.setLastUserName(getPhoneNumber());

        // Params are built from the trimmed phone number and flagged as an SMS login; the result
        // is delivered to SMSLoginTaskCallback.
        SMSLoginTask.LoginParams params = new SMSLoginTask.LoginParams(getPhoneNumber());
        params.setSmsLogin(true);

        InfiniteAsyncTask<Void, Integer, SMSLoginTask.LoginResult> task = new SMSLoginTask(this, params, new SMSLoginTaskCallback(SMSLoginActivity.this)).startWork();

        // Registering the task with the on-destroy cancel helper ties the running request to this
        // activity's lifetime.
        getOnDestoryCencelHelper().add(task);
    }

    final void oneKeyLogin(String token) {
        // The same token goes into the request params and into the callback.
        InfiniteAsyncTask<Void, Integer, OneKeyLoginTask.LoginResult> task = new OneKeyLoginTask(this, new OneKeyLoginTask.LoginParams(token), new OneKeyLoginCallback(this, token)).startWork();
        getOnDestoryCencelHelper().add(task);
    }

    final void requestSmsCode(String phoneNumber) {
        // The loading dialog is shown before the request and handed to the callback, which
        // receives the response.
        LoadingDialog loadingDialog = LoadingDialog.show(SMSLoginActivity.this);
        loginPresenter.sendVerifyCode(phoneNumber, new SmsCodeCallback(this, loadingDialog));
    }

    final void verifySmsCode(String phoneNumber) {
        LoadingDialog loadingDialog = LoadingDialog.show(SMSLoginActivity.this);
        // Requests a voice code through sendVoiceVerifyCode, in the same way requestSmsCode
        // requests a text code.
        loginPresenter.sendVoiceVerifyCode(phoneNumber, new VoiceCodeCallback(this, loadingDialog));
    }

    final void showLoginError(String message) {
        // The cancel button only closes the dialog, because its listener is null; the confirm
        // button goes to SMSLoginEmptyClickListener.
        new AlertDialog.Builder(SMSLoginActivity.this).setTitle("登录失败").setMessage(message).setNegativeButton(android.R.string.cancel, null).setPositiveButton("确定", new SMSLoginEmptyClickListener(this)).show();
    }

    /**
     * 初始化怎么数据
     */
    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        viewPager = findViewById(R.id.view_papger);
        tabLayout = findViewById(R.id.segment_tablayout);

        // Pages are inflated with no parent because the pager adapter attaches them, so their
        // children must be looked up on oneKeyView and smsView, not on the activity.
        oneKeyView = getLayoutInflater().inflate(R.layout.user_layout_onekey_login, null);
        smsView = getLayoutInflater().inflate(R.layout.user_layout_sms_login, null);
        oneKeyLoginButton = oneKeyView.findViewById(R.id.btn_onekey_login);//一键登陆按钮
        phoneNumberEdit = smsView.findViewById(R.id.et_phonenum);
        codeEdit = smsView.findViewById(R.id.et_code);
        codeTextView = smsView.findViewById(R.id.tv_code);
        serviceTextView = smsView.findViewById(R.id.user_service);
        loginButton = smsView.findViewById(R.id.btn_login);
        passwordLoginTextView = smsView.findViewById(R.id.tv_pwd_login);
        voiceTextView = smsView.findViewById(R.id.tv_voice);

        phoneNumberHint = smsView.findViewById(R.id.tv_phone_number_hint);
        codeHint = smsView.findViewById(R.id.tv_code_hint);
        smsView.findViewById(R.id.phonenumber_container).setOnClickListener(new FocusClickListener(SMSLoginActivity.this));
        smsView.findViewById(R.id.code_container).setOnClickListener(new FocusPhoneClickListener(SMSLoginActivity.this));
        // The stored last number is applied first and a non-empty intent username is applied after
        // it, so the intent value wins.
        final String userName = phoneNumberStore.getLastUserName();
        if (!TextUtils.isEmpty(userName)) {
            phoneNumberEdit.setText(userName);
        }
        if (!TextUtils.isEmpty(username)) {
            phoneNumberEdit.setText(username.trim());
        }

        oneKeyLoginButton.setOnClickListener(new SmsLoginCallbackClickListener(this));
        codeTextView.setOnClickListener(new SendCodeClickListener(SMSLoginActivity.this));
        serviceTextView.setOnClickListener(new VoiceLoginClickListener(SMSLoginActivity.this));
        loginButton.setOnClickListener(new LoginClickListener(SMSLoginActivity.this));
        voiceTextView.setOnClickListener(new PhoneConfirmClickListener(SMSLoginActivity.this));
        passwordLoginTextView.setOnClickListener(new OpenLogin2ClickListener(SMSLoginActivity.this));

        /**
         * 添加监听
         */
        phoneNumberEdit.addTextChangedListener(new PhoneTextWatcher(SMSLoginActivity.this));

        phoneNumberEdit.setOnFocusChangeListener(new SmsLoginFocusListener(SMSLoginActivity.this));

        codeEdit.addTextChangedListener(new CodeTextWatcher(SMSLoginActivity.this));

        codeEdit.setOnFocusChangeListener(new CodeFocusListener(SMSLoginActivity.this));
        //用于设置两个选择项的文字
        tabLayout.setTabData(new String[]{"一键登录", "短信登录"});
        // The tab titles are in the same order as the pager pages, so tab index and page index
        // match.
        tabLayout.setOnTabSelectListener(new SmsLoginTabListener(SMSLoginActivity.this));

        /**
         * 填充ViewPager
         */
        viewPager.setAdapter(pagerAdapter);
        // The page list order here fixes which page each tab shows.
        pagerAdapter.setViews(Arrays.asList(oneKeyView, smsView));
        viewPager.addOnPageChangeListener(new SmsLoginPageListener(SMSLoginActivity.this));

        // Runs last because the one-key setup comes after every view and listener on both pages
        // exists.
        initOneKeyLogin();
    }

    /**
     * 开始倒计时
     */
    final void startCountDown() {
        // Cancelling first means at most one timer drives codeTextView, so a repeated request
        // restarts the count instead of stacking timers.
        cancelCountDown();
        countDownTimer = new CountDownTimer(codeTextView, getString(com.sytatia.escode.R.string.get_again), 35, 1);
        countDownTimer.setCallback(new SmsLoginEmptyCallback(this));
        countDownTimer.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is a result code of this app, not RESULT_OK (-1), so a child that returns RESULT_OK
        // does not close this screen.
        if (requestCode == REQUEST_CODE && resultCode == 200) {
            finish();
        }
    }

    private void initOneKeyLogin() {
        // The agreement page is chosen from the static app config: a remote page for non-matching
        // products, otherwise the service page bundled in assets.
        final String serviceUrl = AppComponent.obtain(this).getAppStaticConfig().isNotTellenixProduct() ? "http://www.partner.example/service/app.html" : "file:///android_asset/service.html";
        // The privacy state is set to true while its checkbox and the switch-account entry are
        // hidden, so the one-key page shows just the login button and agreement link.
        AuthUIConfig uiConfig = new AuthUIConfig.Builder()
                .setNavText("一键登录/注册")
                .setLogoImgPath("ic_launcher")
                .setNavColor(Color.parseColor("#297be8"))
                .setAppPrivacyOne("用户协议", serviceUrl)
                .setLogBtnText("一键登录/注册")
                .setPrivacyState(true)
                .setSwitchAccHidden(true)
                .setCheckboxHidden(true)
                .create();
        //初始化一键登录
        oneKeyAuthHelper = new OneKeyLoginManager(this, uiConfig);
        // Both callbacks receive this activity so that the one-key results can lead back to its
        // methods.
        oneKeyAuthHelper.setTokenCallback(new SmsLoginTokenCallback(this));
        oneKeyAuthHelper.setFallbackCallback(new OneKeyTooManyFailuresListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this);
        // setStatusBarColor exists only from Lollipop (API 21), so older devices keep their
        // default bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.setStatusBarColor(Color.parseColor("#FFFFFF"));
        }
        setContentView(R.layout.user_activity_smslogin);
        // The presenter, the store and username must exist before initView, which prefills the
        // phone field and runs initOneKeyLogin.
        loginPresenter = new SmsVerifyManager(SMSLoginActivity.this);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        phoneNumberStore = new LastUserNameStore(SMSLoginActivity.this);

        username = getIntent().getStringExtra("username");

        initView();
    }

    @Override
    protected void onDestroy() {
        // The one-key helper is released before super.onDestroy; the presenter handler and the
        // countdown are released after it.
        oneKeyAuthHelper.destroy();
        super.onDestroy();
        loginPresenter.unregisterHandler();
        cancelCountDown();
    }

    /**
     * 屏蔽回退键
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An activity gets only touches that no view consumed, so a tap on empty space closes the
        // soft keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // hideSoftInputFromWindow needs the focused view's window token, so nothing is hidden
            // when focus or token is missing.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Username may be null; the extra is then null and initView skips it, because
     * TextUtils.isEmpty treats null as empty.
     */
    public static void start(Context context, @androidx.annotation.Nullable String username) {
        Intent intent = new Intent(context, SMSLoginActivity.class);
        intent.putExtra("username", username);
        context.startActivity(intent);
    }
}
