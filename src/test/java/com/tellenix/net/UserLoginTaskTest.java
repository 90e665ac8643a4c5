/*
 * Runs the account-name login through the app's net layer against a local StandInServer and
 * records each outcome as text. login() builds the request with the encoded password, blocks up to
 * 10 s, and idles the main looper so the callback has written the outcome. The tests cover a saved
 * successful login, each server rule mapped to its LoginResult, an unreachable server, and a
 * server that answers with HTML.
 */
package com.tellenix.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.tellenix.global.UserInfoManager;
import com.tellenix.util.PasswordEncoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import server.StandInServer;

/** The account-name login through the app's net layer, sent by server.url to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserLoginTaskTest {

    private StandInServer server;
    /**
     * Set when a test stops the server itself, so tearDown does not stop it a second time.
     */
    private boolean stopped;
    private final StringBuilder outcome = new StringBuilder();

    @Before
    public void setUp() {
        server = StandInServer.start();
        System.setProperty("server.url", server.url());
    }

    @After
    public void tearDown() {
        System.clearProperty("server.url");
        if (!stopped) {
            server.stop();
        }
    }

    private void login(String username, String password) throws Exception {
        UserLoginTask.LoginRequest request = new UserLoginTask.LoginRequest(username, PasswordEncoder.encode(password));
        UserLoginTask task = new UserLoginTask(RuntimeEnvironment.getApplication(), request, new UserLoginTask.LoginCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                outcome.append("success");
            }

            @Override
            public void onError(UserLoginTask.LoginResult result, String failureInfo) {
                outcome.append(result).append(' ').append(failureInfo);
            }
        });
        task.startWork().get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void seededUserLogsInAndIsSaved() throws Exception {
        login("student01", "pass1234");

        assertEquals("success", outcome.toString());
        assertEquals("小林", UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).getUserInfo().getName());
        // The server logs requests as method plus original host and path, which shows the host was
        // carried over to server.url.
        assertTrue(server.requests().contains("GET mobile.exam-app.example/mobileUser/login.do"));
        // The login binds the account to this install's device id on the server.
        assertEquals(UserInfoManager.getInstance().getDeviceId(), server.getUser("student01").get("boundDevice").getAsString());
    }

    @Test
    public void serverRulesReachTheCallback() throws Exception {
        login("student01", "wrong");
        assertEquals("ERROR_SERVICE_ERROR 密码错误", outcome.toString());

        outcome.setLength(0);
        login("nobody", "pass1234");
        // Only the result name is checked here, not the message that follows it.
        assertTrue(outcome.toString().startsWith("ERROR_USER_NOT_EXISTS"));

        outcome.setLength(0);
        login("moved01", "moved123");
        // An account bound to another device reports ERROR_NEED_UNBIND with its username.
        assertEquals("ERROR_NEED_UNBIND moved01", outcome.toString());

        outcome.setLength(0);
        login("nurse_li", "li123456");
        // An account that must log in by phone reports the bound phone number.
        assertEquals("ERRPR_SHOULD_USE_BINDPHONENUMER 13900139000", outcome.toString());
    }

    @Test
    public void noServerIsANetErrorAndAnAnswerThatIsNotJsonAServiceError() throws Exception {
        // With nothing listening, the task reports a net error with no message.
        server.stop();
        stopped = true;
        login("student01", "pass1234");
        assertEquals("ERROR_NET_ERROR null", outcome.toString());

        // Port 0 lets the system pick a free port, which is then read back for server.url.
        HttpServer portal = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        portal.createContext("/", exchange -> {
            byte[] page = "<html>portal</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        portal.start();
        // The server answers 200 with HTML; because the body is not JSON, the login reports a
        // service error rather than a net error.
        System.setProperty("server.url", "http://127.0.0.1:" + portal.getAddress().getPort());
        try {
            outcome.setLength(0);
            login("student01", "pass1234");
            assertEquals("ERROR_SERVICE_ERROR null", outcome.toString());
        } finally {
            // Stopped in finally, so the port is released even when the assertion fails.
            portal.stop(0);
        }
    }
}
