/*
 * Dialog fragment that asks for a username and password and hands them to the host activity, which
 * must implement AccountCallback. onAttach checks the host and stores it as listener. onCreateView
 * styles the dialog window and binds the views, onViewCreated wires the toolbar and the password
 * focus listener, and onDestroyView releases the binding. onLoginClick passes both values to the
 * listener only when neither is empty; otherwise it shows a toast.
 */
package com.tellenix.xingtiku.user;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.tellenix.ui.dialog.BaseDialogFragment;
import com.tellenix.util.NumberFormatter;
import com.tellenix.contract.util.ToastUtil;
import com.sytatia.escode.R;

/**
 * <pre>
 *     desc   : 非手机号登录界面
 * </pre>
 */
public class NotPhoneNumberLoginDialog extends BaseDialogFragment {
    /**
     * Set in onAttach from the host activity and used only by onLoginClick.
     */
    private AccountCallback listener;
    public static final String TAG = "NotPhoneNumberLoginDialog";
    Unbinder unbinder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.acet_username)
    AppCompatEditText mEtUserName;
    @BindView(R.id.til_register_pwd)
    TextInputLayout tilRegisterPwd;
    @BindView(R.id.acet_password)
    AppCompatEditText mEtPassword;
    @BindView(R.id.til_password)
    TextInputLayout tilPassword;
    @BindView(R.id.login_btn)
    Button loginBtn;

    /**
     * Uses the username field's window token. getContext is non-null only while the fragment is
     * attached.
     */
    final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtUserName.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * When visible is true, enables the visibility toggle and removes the left icon. When it is
     * false, disables the toggle and shows ic_password_blue on the left.
     */
    final void setPasswordVisible(boolean visible) {
        tilPassword.setPasswordVisibilityToggleEnabled(visible);
        int drawableLeft = !visible ? R.drawable.ic_password_blue : 0;
        mEtPassword.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, 0, 0, 0);
    }

    /**
     * The arguments bundle is empty, so the fragment needs no construction parameters.
     */
    public static NotPhoneNumberLoginDialog newInstance() {
        Bundle args = new Bundle();
        NotPhoneNumberLoginDialog fragment = new NotPhoneNumberLoginDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void showDialog(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checks the activity rather than the passed context. A host that does not implement
        // AccountCallback fails at attach time instead of on the first login click.
        if (!(getActivity() instanceof AccountCallback))
            throw new RuntimeException("activity must implements " + AccountCallback.class.getName());
        listener = (AccountCallback) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the title. Window.requestFeature must be called before the window's content is
        // set, which is why it sits here before the dialog shows.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setWindowAnimations(R.style.PopupAnimation);
        View rootView = inflater.inflate(R.layout.dialog_not_phone_number_login, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null, and a second unbind call on the same binder
        // throws.
        unbinder.unbind();
    }

    @OnClick({R.id.login_btn})
    public void onLoginClick() {
        // Both values are trimmed. A password of only spaces becomes "" and is rejected as empty.
        String username = getUsername();
        String password = getPassword();
        String errorMsg = null;
        // The username is checked first. For example, an empty username with an empty password
        // shows only "用户名不能为空".
        if (NumberFormatter.isEmpty(username))
            errorMsg = "用户名不能为空";
        else if (TextUtils.isEmpty(password))
            errorMsg = "密码不能为空";
        else {
            // Returns straight after the callback, so the error toast is skipped and the dialog is
            // not dismissed here.
            listener.onAccountResult(username, password);
            return;
        }
        ToastUtil.show(errorMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied on every start, after super.onStart has run.
        setupDialogWindow();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setNavigationOnClickListener(new NotPhoneLoginClickListener(this));

        // 设置编辑框的事件
        mEtPassword.setOnFocusChangeListener(new NotPhoneNumberFocusListener(this));
    }

    /**
     * Both getters read the live field text, so they can be called only while the view is bound.
     */
    public String getPassword() {
        return mEtPassword.getText().toString().trim();
    }

    public String getUsername() {
        return mEtUserName.getText().toString().trim();
    }

}
