package com.selvatra.cristo.module;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvatra.cristo.R;
import com.selvatra.cristo.StubTest;
import com.selvatra.cristo.activity.HomeActivity;

import java.util.function.Predicate;

/**
 * Base of the tests of the birthday, institution, community, province and calendar screens: their
 * data file, and a wait for the screen the app shows next.
 */
public abstract class DirectoryTest extends StubTest {
    @Override
    protected String dataFile() {
        return "directory.json";
    }

    /** Waits until the screen shown is a fragment of that class whose view meets the condition; returns its view. */
    protected static View shown(HomeActivity home, Class<? extends Fragment> screen, Predicate<View> loaded) {
        await(() -> {
            View view = current(home, screen);
            return view != null && loaded.test(view);
        });
        idle();
        return current(home, screen);
    }

    private static View current(HomeActivity home, Class<? extends Fragment> screen) {
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment fragment = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return screen.isInstance(fragment) ? fragment.getView() : null;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
