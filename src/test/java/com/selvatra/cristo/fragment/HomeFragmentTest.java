/*
 * Signs in against home.json and checks the home screen: header text, the counts and institution
 * ids stored in ApplicationSettings, and the order of the news ticker. Other tests click the
 * image, side-menu, logout and back controls and check the dialogs they open, or read the password
 * kept in the stub's store. The opens helper clicks a tile, reads the destination and arguments
 * from HomeActivity's static navController, then pops back so the next call starts from the same
 * screen. The last test replaces server handlers to force errors and checks that the spinner still
 * hides.
 */
package com.selvatra.cristo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.selvatra.cristo.R;
import com.selvatra.cristo.StubTest;
import com.selvatra.cristo.activity.HomeActivity;
import com.selvatra.cristo.activity.LoginActivity;
import com.selvatra.cristo.activity.SplashActivity;
import com.selvatra.cristo.utils.ApplicationSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends StubTest {
    @Override
    protected String dataFile() {
        return "home.json";
    }

    /**
     * Reads a view's text as a plain String so it can be compared with assertEquals.
     */
    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * The ticker still reading "Greetings!!!" means news has not been applied yet, so both the
     * header name and the ticker must change before the test goes on.
     */
    private static HomeActivity loadedHome(String login, String password) {
        HomeActivity home = signIn(login, password);
        await(() -> !text(home, R.id.idLoginUserName).isEmpty() && !text(home, R.id.push_message).equals("Greetings!!!"));
        return home;
    }

    /**
     * A provincial's Community tile carries the count in brackets, here "Community (3)", and the
     * four counts land in settings.
     */
    @Test
    public void provinceUserSeesProvinceCountsHeaderAndPublishedNews() {
        HomeActivity home = loadedHome("provincial", "Prov@2024");
        assertEquals("Fr. Anthony Raj", text(home, R.id.idLoginUserName));
        assertEquals("Provincial", text(home, R.id.idLoginUserRole));
        assertEquals("Province of St. Thomas", text(home, R.id.idLoginRole));
        assertEquals("Community (3)", text(home, R.id.menuHouses));
        assertEquals(3, ApplicationSettings.read("own_members", 0));
        assertEquals(3, ApplicationSettings.read("other_members", 0));
        assertEquals(3, ApplicationSettings.read("own_institution", 0));
        assertEquals(1, ApplicationSettings.read("other_province", 0));
        // Newest first; drafts and other provinces' news left out; an undated item is kept.
        assertEquals("Retreat for all members            Jubilee celebration            Undated notice",
                text(home, R.id.push_message).trim());
    }

    /**
     * Institution ids are stored as comma-separated strings, such as "8,10". The image dialog is
     * found through appcompat's alertTitle id, so its title is the user's name.
     */
    @Test
    public void memberUserSeesOwnHeaderAndInstitutionIds() {
        HomeActivity home = loadedHome("joseph", "Joseph@2024");
        assertEquals("Br. Joseph Mary", text(home, R.id.idLoginUserName));
        assertEquals("Treasurer", text(home, R.id.idLoginUserRole));
        assertEquals("Treasurer", ApplicationSettings.read("UserRole", ""));
        assertEquals("Sacred Heart House", text(home, R.id.idLoginRole));
        assertEquals("My Profile", text(home, R.id.menuMembers));
        assertEquals(2, ApplicationSettings.read("own_members", 0));
        assertEquals(2, ApplicationSettings.read("other_members", 0));
        assertEquals("1", ApplicationSettings.read("own_institution_ids", ""));
        assertEquals("7", ApplicationSettings.read("own_institution_ids_value", ""));
        assertEquals("0", ApplicationSettings.read("oth_institution_ids", ""));
        assertEquals("8,10", ApplicationSettings.read("oth_institution_ids_value", ""));

        home.findViewById(R.id.idLoginUserImage).performClick();
        Dialog image = ShadowDialog.getLatestDialog();
        assertTrue(image.isShowing());
        assertEquals("Br. Joseph Mary", ((TextView) image.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    /**
     * Each click meets the next check in turn: empty field, weak password, then mismatch. Until
     * all pass, the stored password stays "Joseph@2024", which shows nothing was sent.
     */
    @Test
    public void changePasswordChecksFieldsThenNeedsNewPasswordAtLogin() {
        HomeActivity home = loadedHome("joseph", "Joseph@2024");
        home.findViewById(R.id.idSideMenu).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals("Br. Joseph Mary", ((TextView) menu.findViewById(R.id.userName)).getText().toString());
        menu.findViewById(R.id.changePassword).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText newPassword = dialog.findViewById(R.id.new_password);
        EditText confirm = dialog.findViewById(R.id.confirm_password);

        dialog.findViewById(R.id.btn_change_password).performClick();
        assertEquals("Enter your New Password", newPassword.getError().toString());
        newPassword.setText("short@1");
        confirm.setText("short@1");
        dialog.findViewById(R.id.btn_change_password).performClick();
        assertTrue(newPassword.getError().toString().startsWith("Passwords should contain"));
        newPassword.setText("Changed@2025");
        confirm.setText("Changed@2026");
        dialog.findViewById(R.id.btn_change_password).performClick();
        assertEquals("New password should be same as Confirm password", confirm.getError().toString());
        // res.users record 3 is this user, as its old password shows; the store is read directly,
        // not through the app.
        assertEquals("Joseph@2024", server.store().get("res.users", 3).get("password").getAsString());

        confirm.setText("Changed@2025");
        dialog.findViewById(R.id.btn_change_password).performClick();
        // peek leaves the intent in place, so the getNextStartedActivity below still finds it.
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", ApplicationSettings.read("token", ""));
        assertEquals("Changed@2025", server.store().get("res.users", 3).get("password").getAsString());
        signIn("joseph", "Changed@2025");
    }

    @Test
    public void logoutConfirmedClearsSessionAndNextLaunchStartsAtLogin() {
        HomeActivity home = loadedHome("joseph", "Joseph@2024");
        // Sets the remembered-login flag by hand so the splash check below shows logout cleared
        // it.
        ApplicationSettings.write("isLogin", true);
        home.findViewById(R.id.idLogout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to logout?", ((TextView) confirm.findViewById(R.id.txt_message)).getText().toString());
        confirm.findViewById(R.id.btn_yes).performClick();
        // A fixed half second is enough here: the dialog's yes button is handled on the main
        // looper and no server answer is awaited.
        idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", ApplicationSettings.read("token", ""));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Compares resource names, not raw ids, so a failed match reports readable destination names.
     * The argument is checked only when key is non-null. popBackStack plus idle returns to the
     * screen the click started from.
     */
    private static void opens(HomeActivity home, int button, int destination, String key, Object value) {
        home.findViewById(button).performClick();
        idle();
        androidx.navigation.NavBackStackEntry entry = HomeActivity.navController.getCurrentBackStackEntry();
        assertEquals(home.getResources().getResourceName(destination), home.getResources().getResourceName(entry.getDestination().getId()));
        if (key != null) {
            assertEquals(value, entry.getArguments().get(key));
        }
        HomeActivity.navController.popBackStack();
        idle();
    }

    @Test
    public void tilesOpenTheirScreensWithTheirBundles() {
        HomeActivity home = loadedHome("provincial", "Prov@2024");
        opens(home, R.id.idClickProvince, R.id.nav_province_fragment, "provinceType", "Own Province");
        opens(home, R.id.idClickCommunity, R.id.nav_house_community, "communityType", "Own Community");
        opens(home, R.id.idClickMembers, R.id.nav_members, "myProfile", true);
        opens(home, R.id.idClickBirthDay, R.id.nav_wishes, "title", "Birthdays/Ordinations");
        opens(home, R.id.idClickNews, R.id.nav_news, "title", "News");
        // The id name holds a non-ASCII letter and must be typed exactly as the resource declares
        // it.
        opens(home, R.id.idClickProviceCalenderṣ, R.id.nav_province_calendar, "title", "Province Calendar");
        opens(home, R.id.idClickMyInstitution, R.id.nav_institution, "instituteType", "Own Institution");
        opens(home, R.id.idClickDailyCalender, R.id.navigation_events, "title", "Daily Calendar");
    }

    /**
     * After the menus button, each popBackStack in opens returns to the menus screen, so the later
     * clicks find those entries there and not on home. The arrow back then leaves menus for home.
     */
    @Test
    public void menusEntriesOpenTheirScreens() {
        HomeActivity home = loadedHome("provincial", "Prov@2024");
        home.findViewById(R.id.idBottomMenusBtn).performClick();
        idle();
        opens(home, R.id.idClickObituary, R.id.orbituaryFragment, null, null);
        opens(home, R.id.idClickCircularMenu, R.id.circularFragment, null, null);
        opens(home, R.id.idClickNews, R.id.nav_news, "title", "News");
        opens(home, R.id.idClickCommunity, R.id.nav_house_community, "communityType", "Own Community");
        opens(home, R.id.idClickDailyCalender, R.id.navigation_events, "title", "Daily Calendar");
        opens(home, R.id.idClickProviceCalenderṣ, R.id.nav_province_calendar, "title", "Province Calendar");
        home.findViewById(R.id.idArrowBack).performClick();
        idle();
        assertEquals(R.id.navigation_home, HomeActivity.navController.getCurrentDestination().getId());
    }

    @Test
    public void menusButtonOpensMenusAndHomeButtonReturns() {
        HomeActivity home = loadedHome("provincial", "Prov@2024");
        home.findViewById(R.id.idBottomMenusBtn).performClick();
        idle();
        assertEquals(R.id.menusDashboardFragment, HomeActivity.navController.getCurrentDestination().getId());
        home.findViewById(R.id.idBottomHomeBtn).performClick();
        idle();
        assertEquals(R.id.navigation_home, HomeActivity.navController.getCurrentDestination().getId());
    }

    /**
     * The back press goes through the dispatcher as a key press would; choosing No must keep the
     * activity open.
     */
    @Test
    public void backOnHomeAsksBeforeLeaving() {
        HomeActivity home = loadedHome("provincial", "Prov@2024");
        home.getOnBackPressedDispatcher().onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertNotNull(exit);
        assertEquals("Do you want to exit?", ((TextView) exit.findViewById(R.id.txt_message)).getText().toString());
        exit.findViewById(R.id.btn_no).performClick();
        assertFalse(home.isFinishing());
    }

    /**
     * The counts call throws and the news read answers status error, so both of home's loads fail.
     * Waiting for newsAsked first proves the news request was made before the spinner is checked
     * as hidden.
     */
    @Test
    public void progressHidesWhenNewsOrPasswordChangeGetsAnError() {
        server.register("res.religious.province", "api_get_data_count", (store, args, user) -> {
            throw new IllegalStateException("no counts");
        });
        AtomicBoolean newsAsked = new AtomicBoolean();
        server.registerRead("res.news", (store, answer, user) -> {
            newsAsked.set(true);
            answer.addProperty("status", "error");
        });
        HomeActivity home = signIn("joseph", "Joseph@2024");
        // Kept from home, since the spinner belongs to the activity and also covers the dialog's
        // request.
        View progress = home.findViewById(R.id.progressView);
        await(newsAsked::get);
        awaitIdleSpinner(home);

        home.findViewById(R.id.idSideMenu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.changePassword).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.new_password)).setText("Changed@2025");
        ((EditText) dialog.findViewById(R.id.confirm_password)).setText("Changed@2025");
        JsonArray ids = new JsonArray();
        ids.add(3);
        // Removing this user's record after sign-in keeps the session, but the password write then
        // fails on the server. The spinner is visible right after the click and hides once the
        // error toast is shown.
        server.store().unlink("res.users", ids);
        dialog.findViewById(R.id.btn_change_password).performClick();
        assertEquals(View.VISIBLE, progress.getVisibility());
        awaitIdleSpinner(home);
        assertEquals("Server error please try again...!", ShadowToast.getTextOfLatestToast());
    }
}
