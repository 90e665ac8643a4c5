/*
 * Drives the app's login, registration, password, phone-binding, profile, complaint, browser,
 * book-order, course-order and WeChat entry screens under Robolectric, and checks both what each
 * screen shows and what the StandInServer has recorded. Each test builds its activities directly,
 * fills fields and clicks views, then uses waitFor on conditions that depend on network answers
 * and idle to run pending main-looper work. setUp starts a server for every test and puts its URL
 * in the server.url system property. tearDown removes that property, stops the server and releases
 * the SMSSDK and ARouter state. Logins are seeded through Accounts.login, and server-side results
 * are read back through getUser, lastSmsCode, carrierToken and complaints.
 */
package com.tellenix.xingtiku.user;

import static com.tellenix.hulixuehushi.testing.Views.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.tellenix.hulixuehushi.testing.MainLooper.idle;
import static com.tellenix.hulixuehushi.testing.MainLooper.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sytatia.escode.R;
import com.flyco.tablayout.CommonTabLayout;
import com.squareup.picasso.PicassoProvider;
import com.tellenix.global.UserInfoManager;
import com.tellenix.hulixuehushi.MainActivity;
import com.tellenix.hulixuehushi.wxapi.WXEntryActivity;
import com.tellenix.hulixuehushi.wxapi.WXPayEntryActivity;
import com.tellenix.util.NetUtil;
import com.tellenix.util.PasswordEncoder;
import com.tellenix.xingtiku.order.book.BuyBookActivity;
import com.tellenix.xingtiku.order.courseorder.CourseOrderFragment;
import com.tellenix.xingtiku.other.ComplaintFeedbackActivity;
import com.tellenix.xingtiku.other.EsBrowserActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tellenix.hulixuehushi.testing.Accounts;
import com.tellenix.hulixuehushi.testing.ButterKnifeClicks;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.smssdk.SMSSDK;
import cn.sharesdk.wechat.utils.WXMediaMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import server.StandInServer;

/** The account, complaint, browser, shop and WeChat screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {
    /**
     * Started by setUp before each test and stopped in tearDown; tests read users, SMS codes and
     * complaints back from it.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        ButterKnifeClicks.rearm();
        server = StandInServer.start();
        // Set before any activity is built, so code that reads server.url during the test gets
        // this server's address.
        System.setProperty("server.url", server.url());
        // PicassoProvider gives Picasso its context, so screens that load images through Picasso
        // can do so under Robolectric.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() {
        // Undoes setUp in reverse order: the property is cleared first, then the server is
        // stopped.
        System.clearProperty("server.url");
        server.stop();
        // SMSSDK handlers and the ARouter instance are process-wide, so they are released here
        // rather than left for the next test's activities.
        SMSSDK.unregisterAllEventHandler();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /**
     * Calls waitFor with the condition that lastSmsCode(phone) is non-null, then reads
     * lastSmsCode(phone) again. The result is the code the server itself generated, so the test
     * types a code the server will accept.
     */
    private String waitForCode(String phone) {
        waitFor("sms code for " + phone, () -> server.lastSmsCode(phone) != null);
        return server.lastSmsCode(phone);
    }

    /**
     * Depth-first, pre-order search: the view itself is checked before its children, and the first
     * exact, whole-text match wins. Buttons match too because Button extends TextView. Returns
     * null when nothing in the tree matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Set by openMineTab; the first test uses it to read the activity that the mine tab's header
     * starts.
     */
    private MainActivity main;

    /**
     * Builds a new MainActivity on every call. A test that calls it after logging in therefore
     * gets a screen built from the stored user rather than an old one.
     */
    private View openMineTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 0 of the tab layout holds the tab views, and index 4 below is the fifth tab. idle
        // lets the resulting fragment change run before sh_container is looked up.
        CommonTabLayout tabs = find(main.getWindow().getDecorView(), CommonTabLayout.class);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(4).performClick();
        idle();
        return main.findViewById(R.id.sh_container);
    }

    @Test
    public void passwordLoginFromTheMineTabShowsTheUserThere() {
        View mine = openMineTab();
        mine.findViewById(R.id.rl_header).performClick();
        // The header click starts SMSLoginActivity; its password link then starts Login2Activity
        // for a result.
        Intent toSms = shadowOf(main).getNextStartedActivity();
        SMSLoginActivity sms = Robolectric.buildActivity(SMSLoginActivity.class, toSms).setup().get();
        sms.passwordLoginTextView.performClick();
        ShadowActivity.IntentForResult toLogin = shadowOf(sms).getNextStartedActivityForResult();

        Login2Activity activity = Robolectric.buildActivity(Login2Activity.class, toLogin.intent).setup().get();
        ((EditText) activity.findViewById(R.id.acet_username)).setText("student01");
        ((EditText) activity.findViewById(R.id.acet_password)).setText("pass1234");
        activity.findViewById(R.id.login_btn).performClick();
        waitFor("login", activity::isFinishing);
        // Robolectric does not pass results between separately built activities, so the login's
        // result code and intent are handed to the SMS screen by hand. The assertion below
        // requires that screen to finish on receiving them.
        shadowOf(sms).receiveResult(toLogin.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());

        assertTrue(sms.isFinishing());
        // mine was captured before login, so this checks that the already-open tab updates itself,
        // without being rebuilt.
        waitFor("name on the mine tab", () -> "小林".equals(((TextView) mine.findViewById(R.id.tv_account)).getText().toString()));
    }

    @Test
    public void passwordLoginChecksItsFieldsAndRefusesAWrongPassword() {
        Login2Activity activity = Robolectric.buildActivity(Login2Activity.class).setup().get();
        activity.findViewById(R.id.login_btn).performClick();
        // With both fields empty, the username error is set at once, before any request is made.
        assertEquals("请输入正确的账号", String.valueOf(activity.mUserNameTiLayout.getError()));
        idle();

        ((EditText) activity.findViewById(R.id.acet_username)).setText("student01");
        ((EditText) activity.findViewById(R.id.acet_password)).setText("wrong99");
        activity.findViewById(R.id.login_btn).performClick();
        waitFor("error dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The dialog shows the app's own service-error string for a wrong password, not text taken
        // from the server.
        assertEquals(activity.getString(R.string.loging_notice_service_error), message.getText().toString());
        assertFalse(activity.isFinishing());
        assertFalse(UserInfoManager.getInstance().hasLogin());
    }

    @Test
    public void loginOnANewPhoneUnbindsTheOldOneAndLogsIn() {
        Login2Activity activity = Robolectric.buildActivity(Login2Activity.class).setup().get();
        ((EditText) activity.findViewById(R.id.acet_username)).setText("moved01");
        ((EditText) activity.findViewById(R.id.acet_password)).setText("moved123");
        activity.findViewById(R.id.login_btn).performClick();
        waitFor("unbind dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Both conditions are needed: the server's unbindsLeft counter can reach 0 before the
        // follow-up dialog is showing.
        waitFor("unbound", () -> server.getUser("moved01").get("unbindsLeft").getAsInt() == 0
                && ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("马上登录", done.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor("login", activity::isFinishing);
        // After confirming, the account is bound to this device's id as reported by
        // UserInfoManager.
        assertEquals(UserInfoManager.getInstance().getDeviceId(), server.getUser("moved01").get("boundDevice").getAsString());
    }

    @Test
    public void notPhoneNumberLoginChecksItsFieldsAndPointsToTheBoundPhone() {
        Login2Activity activity = Robolectric.buildActivity(Login2Activity.class).setup().get();
        // tv_voice opens NotPhoneNumberLoginDialog as a fragment; idle lets that fragment be added
        // before it is looked up by TAG.
        activity.findViewById(R.id.tv_voice).performClick();
        idle();
        NotPhoneNumberLoginDialog dialog = (NotPhoneNumberLoginDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(NotPhoneNumberLoginDialog.TAG);
        dialog.loginBtn.performClick();
        // An empty username is refused with a toast, and no request is made.
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        idle();

        dialog.mEtUserName.setText("nurse_li");
        dialog.mEtPassword.setText("li123456");
        dialog.loginBtn.performClick();
        waitFor("refusal", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // Only the ending of the refusal is fixed, so the full message is passed as the assertion
        // text to show what actually came back.
        assertTrue(message.getText().toString(), message.getText().toString().endsWith("请使用绑定手机号登录."));
        assertFalse(UserInfoManager.getInstance().hasLogin());
    }

    @Test
    public void smsLoginScreenCanBeLeftWithoutLoggingIn() {
        SMSLoginActivity activity = Robolectric.buildActivity(SMSLoginActivity.class).setup().get();
        // The toolbar's navigation button has no id, so every ImageButton child of the toolbar is
        // clicked to reach it.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
        assertFalse(UserInfoManager.getInstance().hasLogin());
    }

    @Test
    public void passwordLoginShowsTheServersRefusal() {
        // An unknown username gets a refusal dialog and leaves the screen open.
        Login2Activity activity = Robolectric.buildActivity(Login2Activity.class).setup().get();
        ((EditText) activity.findViewById(R.id.acet_username)).setText("nobody");
        ((EditText) activity.findViewById(R.id.acet_password)).setText("pass1234");
        activity.findViewById(R.id.login_btn).performClick();

        waitFor("error dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        assertFalse(UserInfoManager.getInstance().hasLogin());
    }

    @Test
    public void smsLoginRegistersANewPhoneWithTheCodeFromTheServer() {
        SMSLoginActivity activity = Robolectric.buildActivity(SMSLoginActivity.class).setup().get();
        activity.phoneNumberEdit.setText("13500135000");
        activity.codeTextView.performClick();
        String code = waitForCode("13500135000");
        // The success toast is awaited as well as the code, so the send step has finished before
        // the code is typed.
        waitFor("sent toast", () -> "获取短信验证码成功".equals(ShadowToast.getTextOfLatestToast()));

        activity.codeEdit.setText(code);
        activity.loginButton.performClick();

        waitFor("sms login", activity::isFinishing);
        assertEquals("13500135000", UserInfoManager.getInstance().getUsername());
        // A phone that has never been seen becomes a new user whose bindPhoneNumber is that phone.
        assertEquals("13500135000", server.getUser("13500135000").get("bindPhoneNumber").getAsString());
    }

    @Test
    public void smsLoginRefusesAWrongCode() {
        SMSLoginActivity activity = Robolectric.buildActivity(SMSLoginActivity.class).setup().get();
        activity.phoneNumberEdit.setText("13800138000");
        activity.codeTextView.performClick();
        String code = waitForCode("13800138000");
        waitFor("sent toast", () -> "获取短信验证码成功".equals(ShadowToast.getTextOfLatestToast()));

        // The toast count is taken before the click so that waitFor can detect any new toast,
        // whatever its text.
        int toasts = ShadowToast.shownToastCount();
        // Picks a code that surely differs from the real one: "1111" if the server sent "0000",
        // otherwise "0000".
        activity.codeEdit.setText(code.equals("0000") ? "1111" : "0000");
        activity.loginButton.performClick();
        waitFor("error toast", () -> ShadowToast.shownToastCount() > toasts);
        assertFalse(activity.isFinishing());
        assertFalse(UserInfoManager.getInstance().hasLogin());
    }

    @Test
    public void oneKeyLoginFallsBackToSmsWithoutACarrierNetworkAndLogsInWithAToken() {
        SMSLoginActivity activity = Robolectric.buildActivity(SMSLoginActivity.class).setup().get();
        // Each of the four one-key attempts waits for its own toast. After the fourth, the screen
        // announces a switch, and viewPager is on page 1.
        for (int i = 0; i < 4; i++) {
            int toasts = ShadowToast.shownToastCount();
            activity.oneKeyLoginButton.performClick();
            waitFor("one-key answer", () -> ShadowToast.shownToastCount() > toasts);
        }
        assertEquals("一键登录失败过多,切换到短信登录", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.viewPager.getCurrentItem());

        // Calls oneKeyLogin directly with a token issued by the server, so the login step runs
        // without the carrier flow.
        activity.oneKeyLogin(server.carrierToken("13800138000"));
        waitFor("one-key login", activity::isFinishing);
        assertEquals("13800138000", UserInfoManager.getInstance().getUsername());
    }

    @Test
    public void registerCreatesTheAccountOnTheServer() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        activity.mEtRegisterUser.setText("13700137000");
        activity.mIdentify.performClick();
        String code = waitForCode("13700137000");
        idle();

        activity.mEtRegisterIdentify.setText(code);
        activity.mEtRegisterPwd.setText("newpass1");
        activity.mRegisterBtn.performClick();

        waitFor("register", activity::isFinishing);
        // The result intent carries the plain password back to the caller, while the server stores
        // PasswordEncoder.encode of it.
        assertEquals("newpass1", shadowOf(activity).getResultIntent().getStringExtra("password"));
        assertEquals(PasswordEncoder.encode("newpass1"), server.getUser("13700137000").get("password").getAsString());
    }

    @Test
    public void resetPasswordStoresTheNewPassword() throws Exception {
        ModifyPasswordActivity activity = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        activity.mAcetRegisterUser.setText("13800138000");
        activity.mIdentify.performClick();
        String code = waitForCode("13800138000");
        idle();

        activity.mAcetRegisterIdentify.setText(code);
        activity.mAcetRegisterPwd.setText("changed99");
        activity.mRegisterBtn.performClick();

        // Waits on the password stored on the server rather than on the screen closing.
        waitFor("new password", () -> PasswordEncoder.encode("changed99")
                .equals(server.getUser("13800138000").get("password").getAsString()));
        // Logging in with the new password shows the change holds end to end.
        Accounts.login("13800138000", "changed99");
        assertTrue(UserInfoManager.getInstance().hasLogin());
    }

    @Test
    public void profileEditSavesTheNickname() throws Exception {
        Accounts.login("student01", "pass1234");
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The profile screen opens with the name the server holds for student01.
        assertEquals("小林", activity.mTvUserName.getText().toString());

        activity.findViewById(R.id.rl_nickname).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The nickname dialog's input is found by type because it is taken from the dialog's own
        // view tree.
        EditText input = find(dialog.getWindow().getDecorView(), EditText.class);
        input.setText("小林同学");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        activity.findViewById(R.id.rl_gender).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        idle();
        assertEquals("男", activity.mTvGender.getText().toString());
        // The submit button is expected to be visible once the profile has been changed.
        assertEquals(View.VISIBLE, activity.mBtnSubmit.getVisibility());
        activity.mBtnSubmit.performClick();

        waitFor("saved", activity::isFinishing);
        assertEquals("小林同学", server.getUser("student01").get("name").getAsString());
        // Choosing the first gender entry is stored on the server as gender 1.
        assertEquals(1, server.getUser("student01").get("gender").getAsInt());

        TextView account = openMineTab().findViewById(R.id.tv_account);
        assertEquals("小林同学", account.getText().toString());
        // getCompoundDrawables returns left, top, right and bottom, so index 2 is the icon to the
        // right of the name.
        assertEquals(R.drawable.sh_ic_male, shadowOf(account.getCompoundDrawables()[2]).getCreatedFromResId());
    }

    /**
     * Samples only the centre pixel and returns false for any non-bitmap drawable, such as a
     * placeholder. For example, pure red gives 255, 0, 0 and passes. The loose limits allow for
     * colour shifts from lossy re-encoding, since the stored avatar path ends in .jpg.
     */
    private static boolean showsRed(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) return false;
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        return Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60;
    }

    /**
     * Native graphics mode is used so that eraseColor, compress and getPixel work on real pixel
     * data.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarPickedFromTheGalleryIsUploadedAndShown() throws Exception {
        Accounts.login("student01", "pass1234");
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        activity.findViewById(R.id.rl_user_icon).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        // A 64x64 solid red PNG is registered as the content behind the picked URI, so the screen
        // reads real image bytes from the resolver.
        Bitmap red = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // Delivers the gallery result by hand, as if the user had picked that URI.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        waitFor("upload toast", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.getUser("student01").get("img").getAsString().endsWith("/avatar/student01.jpg"));
        waitFor("avatar on the profile page", () -> showsRed(activity.mUserIcon));
        View mine = openMineTab();
        // A new MainActivity is built here, so it shows the avatar now on the server, not one held
        // on screen.
        waitFor("avatar on the mine tab", () -> showsRed(mine.findViewById(R.id.user_icon)));
    }

    @Test
    public void bindPhoneIsChangedWithTheCodeFromTheServer() throws Exception {
        Accounts.login("13800138000", "phone5678");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.rl_changebindphoneNumber).performClick();
        // Built from the intent the profile screen started, so the activity receives exactly what
        // UserInfoActivity passed and shows the current phone.
        ModifyBindPhoneActivity activity = Robolectric.buildActivity(ModifyBindPhoneActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        assertEquals("13800138000", activity.mAcetRegisterUser.getText().toString());
        activity.mIdentify.performClick();
        String code = waitForCode("13800138000");
        idle();

        activity.mAcetRegisterIdentify.setText(code);
        // The field named mAcetRegisterPwd takes the new phone number on this screen.
        activity.mAcetRegisterPwd.setText("13600136000");
        activity.mRegisterBtn.performClick();

        waitFor("bound", activity::isFinishing);
        assertEquals("13600136000", server.getUser("13800138000").get("bindPhoneNumber").getAsString());
    }

    @Test
    public void bindPhoneScreenTakesATapOutsideItsFieldsRightAfterOpening() throws Exception {
        Accounts.login("13800138000", "phone5678");
        ModifyBindPhoneActivity activity = Robolectric.buildActivity(ModifyBindPhoneActivity.class).setup().get();
        // A down event at (10, 10), sent right after setup, must be handled without error and
        // return false. The MotionEvent.obtain arguments are downTime, eventTime, action, x, y and
        // metaState.
        assertFalse(activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
    }

    @Test
    public void aboutShowsTheVersion() {
        Activity activity = Robolectric.buildActivity(com.tellenix.xingtiku.other.AboutActivity.class).setup().get();
        String version = ((TextView) activity.findViewById(R.id.tv_version)).getText().toString();
        // startsWith allows text after the version name, such as a build suffix.
        assertTrue(version, version.startsWith(com.tellenix.contract.AppComponent.getInstance().getAppStaticConfig().getApkVersionName()));
    }

    @Test
    public void complaintIsStoredWithItsFieldsAndAnEmptyOneIsRefused() throws Exception {
        Accounts.login("student01", "pass1234");
        ComplaintFeedbackActivity activity = Robolectric.buildActivity(ComplaintFeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_contact_way)).setText("qq:12345");
        // Only the contact field is filled, so nothing is stored on the server and the screen
        // stays open.
        activity.findViewById(R.id.btn_submit).performClick();
        idle();
        assertTrue(server.complaints().isEmpty());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_content)).setText("题目解析有错别字");
        activity.findViewById(R.id.btn_submit).performClick();
        waitFor("stored", activity::isFinishing);
        // The refused attempt stored nothing, so the first stored complaint is this one, saved
        // together with the logged-in username.
        Map<String, String> complaint = server.complaints().get(0);
        assertEquals("qq:12345", complaint.get("contact"));
        assertEquals("题目解析有错别字", complaint.get("content"));
        assertEquals("student01", complaint.get("username"));
    }

    @Test
    public void browserLoadsTheGivenUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EsBrowserActivity.class)
                .putExtra("url", "http://www.exam-app.example/help.html");
        EsBrowserActivity activity = Robolectric.buildActivity(EsBrowserActivity.class, intent).setup().get();
        // The shadow WebView records the last URL loaded, which must be the url extra as given.
        assertEquals("http://www.exam-app.example/help.html", shadowOf(activity.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void buyBookShowsNameAndPriceUnpaid() throws Exception {
        Accounts.login("student01", "pass1234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyBookActivity.class).putExtra("id", "71");
        BuyBookActivity activity = Robolectric.buildActivity(BuyBookActivity.class, intent).setup().get();
        // The price only appears after an asynchronous load, so the search is repeated until the
        // text is there.
        waitFor("price", () -> findText(activity.getWindow().getDecorView(), "¥68.00") != null);
        findText(activity.getWindow().getDecorView(), "立即购买").performClick();
        idle();
        // The order page is fetched directly from the url extra with NetOnly, without a cache, and
        // must contain the expected title and status strings.
        String order = NetUtil.getInstance().request(NetUtil.CacheType.NetOnly,
                shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        assertTrue(order, order.contains("护理学护师考试指导") && order.contains("待支付"));
    }

    @Test
    public void courseOrdersListTheUsersOrdersUnpaid() throws Exception {
        Accounts.login("student01", "pass1234");
        // A plain AppCompatActivity hosts the fragment, and commitNow adds it at once so that
        // rv_recyclerView can be found right away.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CourseOrderFragment.newInstance()).commitNow();
        RecyclerView list = host.findViewById(R.id.rv_recyclerView);
        // Waits until exactly one order has been loaded into the adapter.
        waitFor("orders", () -> list.getAdapter().getItemCount() == 1);
        // Without measure and layout the RecyclerView creates no item views for findText to
        // search. measure(0, 0) passes UNSPECIFIED specs, and layout gives the list a 1000x2000
        // area.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertNotNull(findText(list, "护师基础护理精讲班"));
        assertNotNull(findText(list, "去支付"));
    }

    @Test
    public void wechatShowMessageIsToastedAndGetMessageOpensTheApp() {
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        WXMediaMessage message = new WXMediaMessage();
        WXAppExtendObject extend = new WXAppExtendObject();
        // The extInfo of the app-extend object is what the screen shows as a toast.
        extend.extInfo = "chapter:2010";
        message.mediaObject = extend;
        activity.onShowMessageFromWXReq(message);
        assertEquals("chapter:2010", ShadowToast.getTextOfLatestToast());

        // Even a null request opens MainActivity.
        activity.onGetMessageFromWXReq(null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wechatPayResultIsPassedOn() {
        // A one-element array lets the anonymous receiver record the value. MIN_VALUE differs from
        // getIntExtra's default of 0 and from the -2 expected below.
        int[] received = {Integer.MIN_VALUE};
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received[0] = intent.getIntExtra("wechat_paycode", 0);
            }
        }, new IntentFilter("android.intent.action.WXPAY"));
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = -2;
        // -2 is passed on unchanged as the wechat_paycode extra. idle runs the main-looper work,
        // so the receiver has run before the check.
        activity.onResp(resp);
        idle();
        assertEquals(-2, received[0]);
        assertTrue(activity.isFinishing());
    }
}
