/*
 * Login screen that checks the entered account and password, encodes the password and starts a
 * UserLoginTask tied to the activity's cancel-on-destroy helper. The same onAccountResult path
 * serves the login button and credentials returned by a child screen through onActivityResult. The
 * account field is prefilled from the stored last user name, then from an injected "username"
 * extra. The order in onCreate matters: ARouter injection and view binding must finish before
 * initView reads username and the bound fields. Success goes back to the caller as result code
 * 200.
 */
package com.tellenix.xingtiku.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.textfield.TextInputLayout;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.debug.IDebugFunction;
import com.tellenix.net.UserLoginTask;
import com.tellenix.net.async.InfiniteAsyncTask;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.util.PasswordEncoder;
import com.tellenix.util.ui.KeyboardUtil;
import com.sytatia.escode.R;
import com.sytatia.escode.R2;

public class Login2Activity extends BaseActivity implements AccountCallback {


    public static final String TAG = "Login2Activity";
    /**
     * Request code that onActivityResult treats as credentials handed back by a child screen;
     * combined with REQUEST_LOGIN_RESULT_OK it starts an automatic login.
     */
    public static final int REQUEST_LOGIN = 2;
    /**
     * Result code 200, sent to this screen's caller by finishWithResult and also the code expected
     * from a REQUEST_LOGIN child.
     */
    public static final int REQUEST_LOGIN_RESULT_OK = 200;
    @BindView(R2.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R2.id.acet_username)
    AppCompatEditText mEtUserName;
    @BindView(R2.id.acet_password)
    AppCompatEditText mEtPassword;
    @BindView(R2.id.til_register_pwd)
    TextInputLayout mUserNameTiLayout;
    @BindView(R2.id.til_password)
    TextInputLayout mPasswordTilLayout;
    @BindView(R2.id.ll_login_table)
    LinearLayout mLoginTable;
    @BindView(R2.id.login_btn)
    Button mLoginButton;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.scrollView_login)
    ScrollView mScrollView;
    @BindView(R2.id.tv_voice)
    TextView tvVoice;
    /**
     * Set from the "username" intent extra by ARouter.inject in onCreate; start() puts it there,
     * and initView lets it override the stored last name.
     */
    @Autowired(name = "username", desc = "手机号")
    String username;
    /**
     * Set just before onActivityResult starts a login with returned credentials; nothing in this
     * class clears it.
     */
    boolean autoLoginPending;
    private LastUserNameStore loginCache;

    /**
     * The logo gets a quick-fill account click listener, announced by a long toast, only when the
     * app component supplies a debug function; otherwise the logo stays inert.
     */
    private void setupDebugFunction() {
        final IDebugFunction debugFunction = AppComponent.obtain(this).getDebugFunction();
        if (debugFunction != null) {
            Toast.makeText(this, "测试Tips：\r\n点击logo快捷填充账号", Toast.LENGTH_LONG).show();
            mIvLogo.setOnClickListener(new DebugAccountDialogListener(this, debugFunction));
        }
    }

    /**
     * Reports success to the caller with code 200 and an empty intent, then closes the screen.
     */
    final void finishWithResult() {
        setResult(REQUEST_LOGIN_RESULT_OK, new Intent());
        finish();
    }

    /**
     * Not cancelable, so the user has to choose: cancel goes to Login2FinishDialogListener, OK
     * goes to Login2EditUserInfoListener.
     */
    final void showLoginSuccessDialog() {
        new AlertDialog.Builder(mActivity)
                .setMessage("登录成功,是否编辑个人信息?")
                .setCancelable(false)
                .setNegativeButton(android.R.string.cancel, new Login2FinishDialogListener(this))
                .setPositiveButton(android.R.string.ok, new Login2EditUserInfoListener(this))
                .show();
    }

    @Override
    public void onAccountResult(final String name, final String password) {
        loginCache.setLastUserName(name);
        final UserLoginTask.LoginRequest request = new UserLoginTask.LoginRequest(name, PasswordEncoder.encode(password));
        request.setRemember(true);

        InfiniteAsyncTask<Void, Integer, UserLoginTask.LoginResult> task =
                new UserLoginTask(Login2Activity.this, request, new Login2LoginCallback(this, name, password)).startWork();
        // Registered so the base activity's helper can cancel the task when this screen is
        // destroyed.
        getOnDestoryCencelHelper().add(task);
    }

    /**
     * Cancel only dismisses the dialog; the positive button is handled by
     * EmptyLogin2ClickListener.
     */
    final void showLoginFailure(String content) {
        new AlertDialog.Builder(this)
                .setTitle("登录失败")
                .setMessage(content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton("确定", new EmptyLogin2ClickListener(this))
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化
     */
    private void initView() {
        // Installs the toolbar as the action bar so that getSupportActionBar two lines below has
        // one to return.
        setSupportActionBar(mToolbar);
        mEtUserName.requestFocus();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationOnClickListener(new LoginCloseClickListener(this));

        // Two prefill sources: the stored name is written first, then a non-empty intent username
        // overwrites it, trimmed. For example, a stored "a" and an extra " b " leave "b" in the
        // field.
        String lastUserName = loginCache.getLastUserName();
        if (!TextUtils.isEmpty(lastUserName)) {
            mEtUserName.setText(lastUserName);
        }

        if (!TextUtils.isEmpty(username)) {
            mEtUserName.setText(username.trim());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Auto-login happens only for a REQUEST_LOGIN child that answered 200 with a non-empty
        // username and a non-empty password extra; in every other case nothing happens.
        if (requestCode == REQUEST_LOGIN && resultCode == REQUEST_LOGIN_RESULT_OK) {
            String name = data.getStringExtra("username");
            String password = data.getStringExtra("password");
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(password)) {
                autoLoginPending = true;
                onAccountResult(name, password);
            }
        }
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills username, binding fills the views, and loginCache is created, all before
        // initView reads them.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_login2);
        ButterKnife.bind(this);
        loginCache = new LastUserNameStore(this);
        initView();
        setupDebugFunction();
    }

    @OnClick(R2.id.login_btn)
    public void onLoginClick(View view) {
        KeyboardUtil.hideSoftInput(this);
        String name = mEtUserName.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        TextInputLayout textInputLayout;
        String errorMessage;
        if (TextUtils.isEmpty(name)) {
            mUserNameTiLayout.requestFocus();
            textInputLayout = mUserNameTiLayout;
            errorMessage = "请输入正确的账号";
        } else if (TextUtils.isEmpty(password)) {
            mPasswordTilLayout.requestFocus();
            textInputLayout = mPasswordTilLayout;
            errorMessage = "密码不能为空";
        } else {
            onAccountResult(name, password);
            return;
        }
        textInputLayout.setError(errorMessage);
    }

    @OnClick(R2.id.tv_voice)
    public void onNotPhoneNumberClick() {
        NotPhoneNumberLoginDialog.newInstance().showDialog(this);
    }

    public static void startForResult(Activity activity) {
        // Launches with request code 888 and no username extra.
        activity.startActivityForResult(new Intent(activity, Login2Activity.class), 888);
    }

    public static void start(Context context, @androidx.annotation.Nullable String userName) {
        // userName may be null, in which case initView keeps the stored last name.
        Intent intent = new Intent(context, Login2Activity.class);
        intent.putExtra("username", userName);
        context.startActivity(intent);
    }
}
