/*
 * Brings the app up in Robolectric as a launch would, against the stub backend, and reports what
 * the first real screen shows. The splash is built only to read the intent it starts, and that
 * intent is used to build the named activity so its extras arrive as on a device. The view tree is
 * then walked depth first for its text and drawn into a bitmap the size of the laid-out window.
 */
package com.selvatra.cristo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selvatra.cristo.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.nio.file.Path;

import stub.StubServer;

/**
 * The start command (see README): runs the stub backend with stubs/sample-data.json, launches
 * SplashActivity, follows it to the screen it routes to, prints that screen's text and writes it
 * to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Started before any activity exists so the splash's first requests reach it; the finally
        // block stops it even when a later step throws.
        StubServer server = StubServer.start(Path.of("stubs/sample-data.json"), StubServer.DEFAULT_PORT);
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
            // If the splash started nothing, next is null and this line throws; asSubclass throws
            // ClassCastException for a class that is not an Activity.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // visible() attaches the window so the decor view is given a real size; a zero width
            // or height would make createBitmap throw.
            Activity activity = Robolectric.buildActivity(screen, next).setup().visible().get();
            ShadowLooper.idleMainLooper();
            System.out.println("Screen: " + screen.getSimpleName());
            print(activity.getWindow().getDecorView());
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/start-screen.png");
        } finally {
            server.stop();
        }
    }

    /**
     * EditText is checked before TextView because it is one, so a field prints its hint in
     * brackets whatever it holds. A hidden view returns before the loop, so none of its children
     * print either.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            System.out.println("  [" + ((EditText) view).getHint() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
