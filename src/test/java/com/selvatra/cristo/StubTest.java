package com.selvatra.cristo;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import stub.StubServer;

/**
 * Base of the app's tests: starts the stub backend with a data file of src/test/resources/data
 * before each test and waits for Volley's answers on the main looper.
 */
public abstract class StubTest {
    protected StubServer server;

    /** The data file's name under src/test/resources/data. */
    protected abstract String dataFile();

    @Before
    public void startStub() throws Exception {
        server = StubServer.start(Path.of("src/test/resources/data", dataFile()), StubServer.DEFAULT_PORT);
    }

    @After
    public void stopStub() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (or fails after 15 s). */
    protected static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in time");
            }
            ShadowLooper.shadowMainLooper().idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.shadowMainLooper().idle();
    }

    protected static void idle() {
        ShadowLooper.shadowMainLooper().idleFor(java.time.Duration.ofMillis(500));
        ShadowLooper.idleMainLooper();
        assert Looper.getMainLooper() != null;
    }
}
