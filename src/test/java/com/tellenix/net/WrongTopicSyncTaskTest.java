/*
 * Checks the wrong-question book sync against a local StandInServer. logInAs stores a minimal user
 * and sends the login notice. A BOTH sync then uploads the local row and pulls down the server's,
 * leaving both sides with the union. A second user whose upload the server refuses shows that
 * sync() returns false and the local row stays.
 */
package com.tellenix.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tellenix.bean.db.TopicWrongBean;
import com.tellenix.global.UserInfo;
import com.tellenix.global.UserInfoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import core.data.db.repository.WrongTopicRepository;
import server.StandInServer;

/** The wrong-question book sync: local rows go up and are dropped only after the server's 200; the server's come down. */
@RunWith(RobolectricTestRunner.class)
public class WrongTopicSyncTaskTest {

    private StandInServer server;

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

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Saves a user with only a username, then announces the login; the idle lets main-thread login
     * listeners run before the sync reads the user.
     */
    private static void logInAs(String username) {
        UserInfo info = new UserInfo();
        info.setUsername(username);
        UserInfoManager.getInstance(app()).saveUserInfo(info);
        UserInfoManager.getInstance(app()).notifyLogin(true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void syncMergesTheLocalBookWithTheServersAndKeepsRowsTheServerRefused() {
        logInAs("student01");
        // The local book is emptied first, so it holds only the row added next.
        WrongTopicRepository.clear();
        WrongTopicRepository.saveWrongBean(new TopicWrongBean(20011, 1, 0));

        assertTrue(new WrongTopicSyncTask(app(), SyncDataTask.SyncType.BOTH).sync());
        // The server already held 20002; after the upload it holds both ids for this user and
        // product.
        assertEquals(Arrays.asList(20002, 20011), server.wrongsOf("student01", "HUSHIHIGH"));
        // 20002 came down from the server into the local book during the same sync.
        assertNotNull(WrongTopicRepository.getWrongBean(20002));
        assertNotNull(WrongTopicRepository.getWrongBean(20011));

        logInAs("nobody");
        WrongTopicRepository.saveWrongBean(new TopicWrongBean(20021, 1, 0));
        // The server refuses an upload for "nobody", so sync() returns false.
        assertFalse(new WrongTopicSyncTask(app(), SyncDataTask.SyncType.UPLOAD).sync());
        // The refused row is still present locally, because rows are dropped only after a
        // successful upload.
        assertNotNull(WrongTopicRepository.getWrongBean(20021));
    }
}
