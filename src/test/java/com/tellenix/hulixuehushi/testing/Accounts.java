/*
 * Signs an account in by running the app's own UserLoginTask synchronously and failing the calling
 * test if the server refuses. The password is encoded the same way the login page sends it.
 */
package com.tellenix.hulixuehushi.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tellenix.net.UserLoginTask;
import com.tellenix.util.PasswordEncoder;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/** Signs a stand-in server's account in through the app's own login task, as the login page does. */
public final class Accounts {
    private Accounts() {
    }

    /**
     * Blocks for at most 10 s on the task's future; a timeout there throws from get() and ends the
     * test.
     */
    public static void login(String username, String password) throws Exception {
        new UserLoginTask(RuntimeEnvironment.getApplication(),
                new UserLoginTask.LoginRequest(username, PasswordEncoder.encode(password)),
                new UserLoginTask.LoginCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(UserLoginTask.LoginResult result, String failureInfo) {
                        // Any login error fails the calling test with the result and the server's
                        // message.
                        fail(result + " " + failureInfo);
                    }
                }).startWork().get(10, TimeUnit.SECONDS);
        // Runs callbacks the task posted to the main thread, so the login is complete before the
        // caller builds any screen.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
