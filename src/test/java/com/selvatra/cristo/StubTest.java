package com.selvatra.cristo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.selvatra.cristo.activity.HomeActivity;
import com.selvatra.cristo.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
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
        // A device creates the manifest's content providers at start; Robolectric does not.
        Robolectric.setupContentProvider(TedPermissionProvider.class);
        server = StubServer.start(Path.of("src/test/resources/data", dataFile()), StubServer.DEFAULT_PORT);
    }

    @After
    public void stopStub() {
        server.stop();
    }

    /** Runs the main looper, its clock going with real time, until the condition holds (or fails after 15 s). */
    protected static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in time");
            }
            ShadowLooper.shadowMainLooper().idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.shadowMainLooper().idle();
    }

    /** Runs the main looper, with its delayed tasks, for half a second of its clock. */
    protected static void idle() {
        ShadowLooper.shadowMainLooper().idleFor(java.time.Duration.ofMillis(500));
    }

    /** Waits until the activity's progress view (the spinner over the screen) is hidden. */
    protected static void awaitIdleSpinner(Activity activity) {
        await(() -> activity.findViewById(R.id.progressView).getVisibility() == View.GONE);
    }

    /** Waits until the home screen's own loads are done: its news ticker holds news and the spinner is hidden. */
    protected static void awaitHomeLoaded(HomeActivity home, String news) {
        await(() -> ((TextView) home.findViewById(R.id.push_message)).getText().toString().contains(news));
        awaitIdleSpinner(home);
    }

    /** Logs in on LoginActivity as a user does and returns the HomeActivity it opens. */
    protected static HomeActivity signIn(String login, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_username)).setText(login);
        ((EditText) activity.findViewById(R.id.edt_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }
}
