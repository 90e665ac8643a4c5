/*
 * Shows the signed-in user's profile and lets the user edit the nickname and gender, replace the
 * avatar, or open the password and bound-phone screens. Pending edits live in the activity's
 * nickname and gender fields, and updateSubmitButton shows the submit button only while they
 * differ from the values stored in UserInfoManager. Submitting posts both fields from a background
 * task and, only when the server accepts them, saves them into the stored user info and closes the
 * screen. Avatar upload is a separate task that JPEG-encodes and Base64-encodes the picked bitmap,
 * posts it and saves the returned URL. A listener is registered with UserInfoManager in initView
 * and removed in onDestroy, tying its lifetime to this activity.
 */
package com.tellenix.xingtiku.user;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.picasso.Picasso;
import com.tellenix.bean.Code;
import com.tellenix.contract.user.UserModule;
import com.tellenix.func.image.ImageSelectionDialog;
import com.tellenix.global.UserInfo;
import com.tellenix.global.UserInfoManager;
import com.tellenix.net.api.NetRequestBuilder;
import com.tellenix.net.async.InfiniteAsyncTask;
import com.tellenix.net.async.ProgressAsyncTask;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.util.AppLogger;
import com.tellenix.util.NetUtil;
import com.tellenix.util.NumberFormatter;
import com.tellenix.contract.util.ToastUtil;
import com.oblelio.views.LoadingDialog;
import com.tellenix.util.ui.KeyboardUtil;
import com.sytatia.escode.R;

import common.widget.dialog.util.DialogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import okhttp3.FormBody;

import org.json.JSONObject;

/**
 * 个人信息Activity
 */
@Route(path = "/user/modify", name = "用户信息")
public class UserInfoActivity extends BaseActivity implements ImageSelectionDialog.Callback {

    @BindView(R.id.toolbar_userinfo)
    Toolbar mToolbarUserinfo;
    @BindView(R.id.rl_user_icon)
    RelativeLayout mRlUserIcon;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.rl_account)
    RelativeLayout mRlAccount;
    @BindView(R.id.tv_username)
    TextView mTvUserName;
    @BindView(R.id.rl_nickname)
    RelativeLayout mRlNickname;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.rl_gender)
    RelativeLayout mRlGender;
    @BindView(R.id.rl_update_password)
    RelativeLayout mRlUpdatePassword;

    @BindView(R.id.user_icon)
    ImageView mUserIcon;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.btn_submit)
    View mBtnSubmit;
    @BindView(R.id.ll_main)
    LinearLayout mLlMain;

    /**
     * 用户名
     */
    String nickname;
    /**
     * 性别
     */
    int gender;
    @BindView(R.id.rl_changebindphoneNumber)
    RelativeLayout mRlChangeBindPhoneNumber;

    /**
     * Starts the screen without extras; everything it shows is read from UserInfoManager.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * One dispatcher for every bound click, chosen by view id; an id with no branch below is
     * ignored.
     */
    @OnClick({R.id.rl_user_icon, R.id.rl_account, R.id.rl_nickname, R.id.rl_gender, R.id.rl_update_password,
            R.id.btn_submit, R.id.rl_changebindphoneNumber})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_user_icon) {// 用户头像
            // The picked image comes back through onImageSelected, which starts the upload.
            ImageSelectionDialog.newInstance(300, 300).show(getSupportFragmentManager(), "image_selection");
        } else if (id == R.id.rl_nickname) {// 用户名
            showNicknameDialog();
        } else if (id == R.id.rl_gender) {// 性别
            showGenderDialog();
        } else if (id == R.id.rl_update_password) {// 修改密码
            // The user module is resolved through ARouter; the null name does not matter here,
            // since UserModuleImpl's startModifyPassword does not use it.
            ARouter.getInstance().navigation(UserModule.class).startModifyPassword(this, null);
        } else if (id == R.id.btn_submit) {// 确认保存信息
            submitChanges();
        } else if (id == R.id.rl_changebindphoneNumber) {
            startModifyBindPhone();
        }
    }

    private void startModifyBindPhone() {
        ModifyBindPhoneActivity.start(this);
    }

    /**
     * Must be re-run after nickname or gender changes. TextUtils.equals counts two nulls as equal,
     * so a null nickname on both sides is unchanged. Example: with stored gender 1, choosing 0
     * shows the button and choosing 1 again hides it, provided the nickname matches.
     */
    final void updateSubmitButton() {
        if (gender == UserInfoManager.getInstance(this).getGender()
                && TextUtils.equals(nickname, UserInfoManager.getInstance(this).getNickname()))
            mBtnSubmit.setVisibility(View.GONE);
        else
            mBtnSubmit.setVisibility(View.VISIBLE);
    }

    private void submitChanges() {
        // The task reads the nickname and gender fields when it runs, so it posts whatever the
        // dialogs last set.
        InfiniteAsyncTask<String, Integer, Integer> task = new ModifyUserInfoTask().startWork();
        getOnDestoryCencelHelper().add(task);
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserInfo() {
        // Overwrites the pending edits with the stored values, discarding unsaved changes; a blank
        // nickname is shown as the "请添加" placeholder while the field keeps the blank value.
        UserInfoManager manager = UserInfoManager.getInstance(this);
        this.nickname = manager.getNickname();
        this.gender = manager.getGender();
        mTvAccount.setText(manager.getUsername());
        mTvGender.setText(manager.getGenderType().getDesc());
        mTvUserName.setText(TextUtils.isEmpty(manager.getNickname()) ? "请添加" : manager.getNickname());
    }

    /**
     * 显示一个输入昵称的对话框
     */
    private void showNicknameDialog() {
        final EditText input = new EditText(this);
        input.setSingleLine();
        input.setText(nickname);
        // Limits the nickname to 20 characters, whether typed or pasted.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        input.setBackgroundColor(Color.TRANSPARENT);
        // The spacing around the input is converted from dp: 30 left, 10 top, 20 right and 10
        // bottom.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(input, KeyboardUtil.dpToPx(this, 30.0F),
                        KeyboardUtil.dpToPx(this, 10.0F), KeyboardUtil.dpToPx(this, 20.0F),
                        KeyboardUtil.dpToPx(this, 10.0F)).setMessage("请输入新的昵称")
                .setPositiveButton("修改", null).setNegativeButton(R.string.cancle, null).show();
        // The button exists only after show(). Setting its click listener directly bypasses the
        // builder's automatic dismiss, so closing is left to UsernameConfirmListener, which is
        // given the dialog.
        Button btnConfirm = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        btnConfirm.setOnClickListener(new UsernameConfirmListener(this, input, dialog));
    }

    /**
     * 显示一个选择性别的dialog
     */
    public void showGenderDialog() {
        // The list order fixes the indices, 0 and 1, that GenderDialogListener receives.
        final CharSequence[] items = new CharSequence[]{"男", "女"};
        new AlertDialog.Builder(this).setTitle("性别")
                .setItems(items, new GenderDialogListener(this)).show();
    }

    /**
     * 加载用户头像
     */
    final void loadUserIcon() {
        // With no avatar URL, any pending Picasso load into this view is cancelled first so a late
        // result cannot replace the default image.
        String userIcon = UserInfoManager.getInstance(this).getAvatarUrl();
        if (TextUtils.isEmpty(userIcon)) {
            Picasso.get().cancelRequest(mUserIcon);
            mUserIcon.setImageResource(R.drawable.user_head_icon);
            return;
        }
        // The default head image is shown both while loading and when the load fails.
        Picasso.get().load(userIcon).placeholder(R.drawable.user_head_icon)
                .error(R.drawable.user_head_icon).into(mUserIcon);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView so the views exist, and initView must follow
        // bind because it uses the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mToolbarUserinfo.setTitle(NumberFormatter.getColoredText("个人信息", Color.BLACK));
        setSupportActionBar(mToolbarUserinfo);
        mToolbarUserinfo.setNavigationOnClickListener(new FinishClickListener(this));
        // userInfoListener is set by its field initializer when the activity is constructed, so it
        // is non-null here and is the same instance removed in onDestroy.
        UserInfoManager.getInstance(this).addListener(userInfoListener);
        refreshUserInfo();
        loadUserIcon();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserInfoManager.getInstance(this).removeListener(userInfoListener);
    }

    /**
     * One instance per activity, created at construction, so add and remove refer to the same
     * object.
     */
    UserInfoManager.UserInfoListener userInfoListener = new UserInfoChangeListener(this);

    /**
     * Static, so it holds no implicit reference to the activity and reaches app state only through
     * mContext.
     */
    static class UploadUserIconTask extends ProgressAsyncTask<Void, Void, Boolean> {
        public static final String TAG = "UploadUserIconTask2";

        private final ImageSelectionDialog.SelectedImage imageProvider;

        public UploadUserIconTask(Context context, ImageSelectionDialog.SelectedImage imageProvider) {
            super(context, "上传中...");
            this.imageProvider = imageProvider;
        }

        /**
         * Compresses at JPEG quality 100 in memory and Base64-encodes with Base64.DEFAULT, which
         * inserts line breaks. Returns null for a null bitmap or an IOException. The finally block
         * closes the stream a second time.
         */
        private String encodeBitmap(Bitmap bitmap) {
            ByteArrayOutputStream outputStream = null;
            if (bitmap != null) {
                String requestParams;
                try {
                    outputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                    requestParams = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.flush();
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return requestParams;
            }
            return null;
        }


        @Override
        protected Boolean doWork(Void... params) {
            try {
                // Any exception from encoding, the form, the network call or JSON parsing ends in
                // the catch below and makes the task report false.
                String requestParams = encodeBitmap(imageProvider.getBitmap());
                Context context = UploadUserIconTask.this.mContext.getApplicationContext();

                UserInfoManager userInfoManager = UserInfoManager.getInstance(context);
                FormBody.Builder formBuilder = new FormBody.Builder();
                formBuilder.add("username", userInfoManager.getUsername())
                        .add("phoneId", userInfoManager.getPhoneId())
                        .add("imageStr", requestParams)
                        .add("filename", "a.jpg");

                // Blocking post on the task's worker thread; the reply must be a JSON object with
                // a "url" string, or getString throws and the upload counts as failed.
                String resultStr = NetUtil.getInstance(context)
                        .post("https://www.exam-app.example/member/uploadAvatar.do", formBuilder);

                JSONObject jsonObject = new JSONObject(resultStr);
                String userIcon = jsonObject.getString("url");
                AppLogger.log(TAG, jsonObject.toString());

                // Only the image field of the stored user info changes before it is saved back.
                UserInfoManager manager = UserInfoManager.getInstance(UploadUserIconTask.this.mContext.getApplicationContext());
                UserInfo userInfo = manager.getUserInfo();
                userInfo.setImg(userIcon);
                manager.saveUserInfo(userInfo);
                AppLogger.info("头像上传成功", "userIcon url:" + userIcon);
                return true;
            } catch (Exception e) {
                AppLogger.error(TAG, e);
            }
            return false;
        }

        @Override
        protected void onWorkFinished(Boolean result) {
            // Boolean.TRUE.equals counts a null result as failure.
            if (Boolean.TRUE.equals(result)) {
                ToastUtil.show("上传成功", Toast.LENGTH_SHORT);
            } else {
                DialogUtil.showMessage(mContext, "上传错误，请稍后重试");
            }
        }
    }

    @Override
    public void onImageSelected(@NonNull ImageSelectionDialog.SelectedImage imageProvider) {
        // Every selection starts a new upload task with its own progress message.
        new UploadUserIconTask(this, imageProvider).startWork();
    }

    /**
     * An inner class, so it reads the activity's nickname and gender and calls finish,
     * refreshUserInfo and updateSubmitButton directly.
     */
    public class ModifyUserInfoTask extends InfiniteAsyncTask<String, Integer, Integer> {

        LoadingDialog progressDialog;

        @Override
        protected Integer doInBackground(String[] params) {
            try {
                FormBody.Builder builder = new FormBody.Builder();
                UserInfoManager userInfoManager = UserInfoManager.getInstance(mActivity);

                // The gender goes out as its decimal string, so 1 is sent as "1".
                builder.add("username", userInfoManager.getUsername())
                        .add("phoneId", userInfoManager.getPhoneId())
                        .add("gender", "" + gender)
                        .add("name", nickname);

                String url = NetRequestBuilder.getModifyUserInfoUrl();
                String result = NetUtil.getInstance(mActivity).post(url, builder);
                AppLogger.debug(UserInfoActivity.class, result);
                // Code.getCode is given -1 as its fallback, and an exception also returns -1, so
                // -1 stands for any failure.
                return Code.getCode(result, -1);
            } catch (Exception e) {
                AppLogger.error(UserInfoActivity.class, e);
                return -1;
            }
        }

        @Override
        protected void onPostExecute(Integer code) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            String msg;
            // Replaces a null code before the int comparisons below unbox it.
            if (code == null)
                code = -1;
            // The edits are saved locally only after the server returns 1; the screen then closes.
            if (code == 1) {
                UserInfoManager manager = UserInfoManager.getInstance(mActivity);
                UserInfo userInfo = manager.getUserInfo();
                userInfo.setGender(gender);
                userInfo.setName(nickname);
                manager.saveUserInfo(userInfo);
                finish();
                return;
            }
            // Code 19 gets the duplicate-nickname message; every other code, including -1, gets
            // the generic retry message.
            if (code != 19)
                msg = "修改失败，请稍候再试";
            else
                msg = "昵称重复，请更换昵称后重试";
            ToastUtil.show(msg, Toast.LENGTH_SHORT);
            // Trace on failure: refreshUserInfo copies the stored values into nickname and gender,
            // so updateSubmitButton finds them equal and hides the button again.
            refreshUserInfo();
            updateSubmitButton();
        }

        @Override
        protected void onPreExecute() {
            // Created before the background work starts and dismissed in onPostExecute.
            progressDialog = new LoadingDialog(mActivity);
            progressDialog.showMessage("正在修改...");
        }
    }

}
