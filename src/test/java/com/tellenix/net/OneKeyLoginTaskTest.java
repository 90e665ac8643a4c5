/*
 * Drives the SMS and carrier one-key login tasks against a local StandInServer and checks what the
 * app saves. Each helper clears a shared outcome buffer, blocks on the task's future, then idles
 * the main looper so posted callbacks have run before the buffer is read. The SMS test registers a
 * new phone, then relogs after the server marks it paid. The one-key test uses a single carrier
 * token twice, and only the first use may succeed.
 */
package com.tellenix.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tellenix.global.UserInfo;
import com.tellenix.global.UserInfoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import server.StandInServer;

/** The phone logins (SMS and carrier one-key): the account comes from the server, VIP only when the server says paid. */
@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginTaskTest {

    private StandInServer server;
    /**
     * Shared by both helpers and by the field callback; each run clears it first, so every result
     * reflects one login only.
     */
    private final StringBuilder outcome = new StringBuilder();

    /**
     * One callback instance is reused for every one-key run; onStart records nothing, so the
     * buffer holds only the final outcome.
     */
    private final OneKeyLoginTask.OneKeyLoginCallback callback = new OneKeyLoginTask.OneKeyLoginCallback() {
        @Override
        public void onSuccess() {
            outcome.append("success");
        }

        @Override
        public void onError(OneKeyLoginTask.LoginResult result, String errorMesssage) {
            outcome.append(result).append(' ').append(errorMesssage);
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFailure() {
            outcome.append("failure");
        }
    };

    @Before
    public void setUp() {
        server = StandInServer.start();
        System.setProperty("server.url", server.url());
    }

    @After
    public void tearDown() {
        System.clearProperty("server.url");
        server.stop();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    private String run(OneKeyLoginTask task) throws Exception {
        outcome.setLength(0);
        // Waits at most 10 s for the background work; the callbacks may still be queued on the
        // main thread, hence the idle that follows.
        task.startWork().get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return outcome.toString();
    }

    private String smsLogin(String phone) throws Exception {
        outcome.setLength(0);
        new SMSLoginTask(RuntimeEnvironment.getApplication(), new SMSLoginTask.LoginParams(phone), new SMSLoginTask.LoginCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                outcome.append("success");
            }

            @Override
            public void onError(String boundPhone) {
                // The SMS task reports an error together with the phone bound to the account.
                outcome.append("error ").append(boundPhone);
            }

            @Override
            public void onFailure() {
                outcome.append("failure");
            }
        }).startWork().get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return outcome.toString();
    }

    private static UserInfo savedUser() {
        // Reads back what the login persisted, not what the server holds.
        return UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).getUserInfo();
    }

    @Test
    public void smsLoginRegistersANewPhoneAndOnlyAPaidAccountIsVip() throws Exception {
        assertEquals("success", smsLogin("13700137000"));
        assertNotNull(server.getUser("13700137000"));
        assertEquals("13700137000", savedUser().getBindPhoneNumber());
        // An unpaid new account is saved with VIP level "0".
        assertEquals("0", savedUser().getVIPLevel());

        server.markPaid("13700137000", "vip");
        assertEquals("success", smsLogin("13700137000"));
        // After markPaid the same phone logs in again, and the saved level becomes "9".
        assertEquals("9", savedUser().getVIPLevel());

        // The five-digit "12345" ends in onFailure rather than success or an error.
        assertEquals("failure", smsLogin("12345"));
    }

    @Test
    public void oneKeyLoginTradesTheCarrierTokenForThePhonesAccountOnce() throws Exception {
        // The server issues a token for this phone; the task must trade it for that phone's
        // account.
        String token = server.carrierToken("13800138000");

        assertEquals("success", run(new OneKeyLoginTask(RuntimeEnvironment.getApplication(), new OneKeyLoginTask.LoginParams(token), callback)));
        assertEquals("王护士", savedUser().getName());

        // Reusing the same token is refused, so a token works only once.
        assertEquals("ERROR_ONEKEY_LOGIN_ERROR 一键登录失败,请切换其他登录方式",
                run(new OneKeyLoginTask(RuntimeEnvironment.getApplication(), new OneKeyLoginTask.LoginParams(token), callback)));
    }
}
