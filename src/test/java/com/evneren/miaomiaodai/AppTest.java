package com.evneren.miaomiaodai;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import server.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one replacement API server per test sandbox, which the app reaches through the
 * ConfigIp settings, and a wait that runs the main looper while an answer is on its way.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Port 0 lets the server take any free port. baseUrl and port report the one chosen.
     */
    protected static final ApiServer server = ApiServer.start(0);

    static {
        // Set in the static block, so the properties exist before any test starts the app.
        System.setProperty("mmd.api.url", server.baseUrl());
        System.setProperty("mmd.image.url", "http://127.0.0.1:" + server.port());
    }

    @Before
    public void resetServer() {
        // Cleared before each test, so changes made by one test, such as a newly bound card or a
        // pay type, do not carry into the next.
        server.reset();
    }

    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // The ten-second limit is checked after each failed poll. Each round sleeps 10 ms for
        // background work, then runs queued main-looper tasks so their results show.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
