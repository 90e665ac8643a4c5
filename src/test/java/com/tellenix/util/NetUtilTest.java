/*
 * Checks that NetUtil and the Retrofit ApiClient both send requests to server.url, with the
 * original host as the first path segment. It also checks what comes back on failure: an unknown
 * path or an unreachable server answers null for NetOnly and for post. NetFirst answers with the
 * body it kept from an earlier success, and the second test stops the server midway to reach that
 * fallback.
 */
package com.tellenix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tellenix.net.api.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.FormBody;
import server.StandInServer;

/** The one client's rules: every request (plain or Retrofit) goes to server.url; failures answer null or the kept body. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetUtilTest {

    private static final String VERSION_URL = "https://www.exam-app.example/app/version.do?productType=HUSHIHIGH";

    private StandInServer server;
    private boolean stopped;

    @Before
    public void setUp() {
        server = StandInServer.start();
        // server.url here ends with a slash; the recorded paths below show the host still lands as
        // a single first segment.
        System.setProperty("server.url", server.url() + "/");
    }

    @After
    public void tearDown() {
        System.clearProperty("server.url");
        if (!stopped) {
            server.stop();
        }
    }

    @Test
    public void requestsGoToServerUrlWithTheOriginalHostAsFirstSegment() {
        String body = NetUtil.getInstance().request(NetUtil.CacheType.NetOnly, VERSION_URL);
        // The Retrofit call is made blocking with toBlocking() so its answer can be checked in
        // line.
        String book = ApiClient.getInstance().getBookDetail("71", "student01").toBlocking().value().getDetail().getName();

        assertTrue(body, body.contains("\"versionCode\":1"));
        assertEquals("护理学护师考试指导", book);
        // Requests are recorded without their query string, so productType does not appear here.
        assertTrue(server.requests().contains("GET www.exam-app.example/app/version.do"));
        assertTrue(server.requests().contains("GET www.exam-app.example/book/detail.do"));
    }

    @Test
    public void failuresAnswerNullAndNetFirstFallsBackToTheKeptBody() {
        NetUtil net = NetUtil.getInstance();
        // The first successful NetFirst request is what later calls fall back to.
        String first = net.request(NetUtil.CacheType.NetFirst, VERSION_URL);
        // A path the server does not know gives null, not an error page.
        assertNull(net.request(NetUtil.CacheType.NetOnly, "https://www.exam-app.example/no/such.do"));

        server.stop();
        stopped = true;

        // With the server down, NetFirst answers with the body kept from the first call, through
        // both request and getString.
        assertEquals(first, net.request(NetUtil.CacheType.NetFirst, VERSION_URL));
        assertEquals(first, net.getString(NetUtil.CacheType.NetFirst, VERSION_URL));
        // NetOnly has no fallback, so the same URL now gives null.
        assertNull(net.request(NetUtil.CacheType.NetOnly, VERSION_URL));
        assertNull(net.post("https://www.exam-app.example/member/modifyUserInfo.do", new FormBody.Builder().add("name", "x")));
    }
}
