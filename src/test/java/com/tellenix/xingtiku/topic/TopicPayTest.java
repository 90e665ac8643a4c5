/*
 * Drives the VIP purchase page under Robolectric against a per-test local server whose address is
 * published through the server.url system property. One test checks three things: the price loaded
 * from the server appears, tapping pay starts an activity whose url extra points at an order, and
 * that order stays pending until the server itself marks it paid. The other test feeds WeChat pay
 * responses through WXPayEntryActivity and checks how the open pay page reacts. Each test logs in
 * first. Teardown undoes the property, the server and ARouter so the next test starts fresh.
 */
package com.tellenix.xingtiku.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.tellenix.hulixuehushi.testing.MainLooper.idle;
import static com.tellenix.hulixuehushi.testing.MainLooper.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sytatia.escode.R;
import com.tellenix.global.UserInfoManager;
import com.tellenix.hulixuehushi.testing.Accounts;
import com.tellenix.hulixuehushi.testing.ButterKnifeClicks;
import com.tellenix.hulixuehushi.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tellenix.util.NetUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import server.StandInServer;

/** Buying the question-bank VIP: the price comes from the server, paying opens the order page, nothing is paid. */
@RunWith(RobolectricTestRunner.class)
public class TopicPayTest {
    private StandInServer server;

    @Before
    public void setUp() {
        ButterKnifeClicks.rearm();
        server = StandInServer.start();
        System.setProperty("server.url", server.url());
    }

    @After
    public void tearDown() {
        // Cleared before the server stops, so nothing later picks up the address of a server that
        // is gone.
        System.clearProperty("server.url");
        server.stop();
        // ARouter's destroy only takes effect in debug mode, so debug is switched on first; this
        // lets the next test initialise ARouter again.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void payingForTheVipOpensTheOrderAndLeavesTheUserUnpaid() throws Exception {
        Accounts.login("student01", "pass1234");
        Application app = RuntimeEnvironment.getApplication();
        TopicPayActivity activity = Robolectric.buildActivity(TopicPayActivity.class).setup().get();
        // The price arrives asynchronously, so the test polls until the pay button shows the
        // server's amount instead of asserting at once.
        waitFor("the price", () -> activity.findViewById(R.id.tv_pay) != null
                && ((TextView) activity.findViewById(R.id.tv_pay)).getText().toString().contains("102.40"));
        assertTrue(((TextView) activity.findViewById(R.id.tv_pay_content)).getText().toString().contains("题库VIP"));

        activity.findViewById(R.id.tv_pay).performClick();
        idle();
        Intent order = shadowOf(app).getNextStartedActivity();
        String url = order.getStringExtra("url");
        assertTrue(url, url.contains("order"));
        assertTrue(url, url.contains("101"));
        // Starting the order does not grant VIP locally, and the pay page stays open waiting for
        // the result.
        assertFalse(UserInfoManager.getInstance().isVip());
        assertFalse(activity.isFinishing());
        // The order page is fetched directly with NetOnly, bypassing any cache, so its status
        // reflects the server: pending here, and paid only after markPaid.
        assertTrue(NetUtil.getInstance().request(NetUtil.CacheType.NetOnly, url).contains("待支付"));
        server.markPaid("student01", "vip");
        assertTrue(NetUtil.getInstance().request(NetUtil.CacheType.NetOnly, url).contains("已支付"));
    }

    /**
     * Builds a fresh WXPayEntryActivity, hands it a PayResp with the given errCode, then drains
     * the main looper so any dialog or finish it triggers has already happened.
     */
    private static void wechatPays(int code) {
        WXPayEntryActivity wechat = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = code;
        wechat.onResp(resp);
        idle();
    }

    @Test
    public void aPaymentWechatReportsDoneClosesThePayPageAndACancelledOneDoesNot() throws Exception {
        Accounts.login("student01", "pass1234");
        ActivityController<TopicPayActivity> page = Robolectric.buildActivity(TopicPayActivity.class).setup();
        TopicPayActivity activity = page.get();
        waitFor("the price", () -> activity.findViewById(R.id.tv_pay) != null
                && ((TextView) activity.findViewById(R.id.tv_pay)).getText().toString().contains("102.40"));
        activity.findViewById(R.id.tv_pay).performClick();
        idle();

        // -2 is the WeChat SDK's user-cancel code: no dialog appears and the pay page stays open.
        wechatPays(-2);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());

        // 0 is the success code: a confirmation dialog appears, and confirming it finishes the pay
        // page, while the local VIP flag still reads false.
        wechatPays(0);
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("题库VIP购买成功", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertFalse(UserInfoManager.getInstance().isVip());
        page.pause().stop().destroy();
    }
}
