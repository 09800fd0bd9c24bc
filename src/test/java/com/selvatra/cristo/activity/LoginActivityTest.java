/*
 * Drives the login screens against auth.json as a user would, by typing into fields and clicking
 * buttons, then checks what ApplicationSettings holds and which activity opens next. Server
 * answers come back on the main looper, so each click is followed by an await on a finish, a toast
 * or a started activity. The helper login only clicks and returns, and follow consumes the
 * recorded started intent, checks its class and builds that activity from it. Settings written by
 * one step stay in place for the later steps of the same test.
 */
package com.selvatra.cristo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.selvatra.cristo.R;
import com.selvatra.cristo.StubTest;
import com.selvatra.cristo.utils.ApplicationSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends StubTest {
    @Override
    protected String dataFile() {
        return "auth.json";
    }

    /**
     * Returns right after the click; the caller must wait, because the answer is handled later on
     * the main looper.
     */
    private LoginActivity login(String username, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_username)).setText(username);
        ((EditText) activity.findViewById(R.id.edt_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    /**
     * getNextStartedActivity removes the intent from Robolectric's record, so a second call for
     * the same start gets null.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /**
     * The ids, names and role key are what auth.json holds for this user; the token is only
     * checked for being non-empty.
     */
    @Test
    public void goodLoginOpensHomeWithSessionStored() {
        HomeActivity home = signIn("joseph", "Joseph@2024");
        assertNotNull(home.findViewById(R.id.idLoginUserName));
        assertEquals("member_id", ApplicationSettings.read("user_key", ""));
        assertEquals(11, ApplicationSettings.read("memberId", 0));
        assertEquals(11, ApplicationSettings.read("userId", 0));
        assertEquals(1, ApplicationSettings.read("user_prov_id", 0));
        assertEquals(4, ApplicationSettings.read("user_comu_id", 0));
        assertEquals("Br. Joseph Mary", ApplicationSettings.read("userName", ""));
        assertTrue(ApplicationSettings.read("token", "").length() > 0);
    }

    /**
     * The empty default for token shows that the failed login stored no session.
     */
    @Test
    public void wrongPasswordShowsToastAndStays() {
        LoginActivity activity = login("joseph", "wrong@2024");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Check username & password...!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals("", ApplicationSettings.read("token", ""));
    }

    /**
     * Three logins in a row. A failed attempt with the switch on, then a success with it off, must
     * still leave isLogin false. Only the third, a success with the switch on, makes a new splash
     * route straight to HomeActivity.
     */
    @Test
    public void rememberSwitchDecidesWhetherNextLaunchSkipsLogin() {
        LoginActivity failed = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(failed, R.id.edt_username, "joseph");
        ((android.widget.CompoundButton) failed.findViewById(R.id.rememberSwitch)).setChecked(true);
        type(failed, R.id.edt_password, "wrong@2024");
        failed.findViewById(R.id.btn_login).performClick();
        await(() -> ShadowToast.getLatestToast() != null);

        LoginActivity plain = login("joseph", "Joseph@2024");
        await(plain::isFinishing);
        assertFalse(ApplicationSettings.read("isLogin", false));

        LoginActivity remembered = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(remembered, R.id.edt_username, "joseph");
        type(remembered, R.id.edt_password, "Joseph@2024");
        ((android.widget.CompoundButton) remembered.findViewById(R.id.rememberSwitch)).setChecked(true);
        remembered.findViewById(R.id.btn_login).performClick();
        await(remembered::isFinishing);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Two spaces count as an empty username. idle() runs a fixed half second rather than await,
     * because the check is that no toast ever appears.
     */
    @Test
    public void emptyUsernameIsFlaggedAndNothingSent() {
        LoginActivity activity = login("  ", "Joseph@2024");
        idle();
        assertEquals("Enter your username", ((EditText) activity.findViewById(R.id.edt_username)).getError().toString());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void forgotPasswordSetsNewPasswordThatLoginNeeds() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgetPassword).performClick();
        ForgetPasswordActivity forget = follow(login, ForgetPasswordActivity.class);
        type(forget, R.id.edt_login, "joseph");
        forget.findViewById(R.id.btn_submit).performClick();
        await(forget::isFinishing);
        MailVerificationActivity verify = follow(forget, MailVerificationActivity.class);

        // Picks a code that is sure to differ from the one the server issued: "111111" if the
        // server's code is "000000", otherwise "000000".
        type(verify, R.id.verificationCode, "000000".equals(server.verificationCode("joseph")) ? "111111" : "000000");
        verify.findViewById(R.id.btn_verfication).performClick();
        await(() -> "Please enter valid code".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the code the stub holds for this login, so the test needs no knowledge of how it
        // is made.
        type(verify, R.id.verificationCode, server.verificationCode("joseph"));
        verify.findViewById(R.id.btn_verfication).performClick();
        await(verify::isFinishing);

        NewPasswordActivity newPassword = follow(verify, NewPasswordActivity.class);
        type(newPassword, R.id.new_password, "Fresh@2025");
        type(newPassword, R.id.confirm_password, "Fresh@2025");
        newPassword.findViewById(R.id.btn_setPassword).performClick();
        await(newPassword::isFinishing);
        follow(newPassword, LoginActivity.class);

        // Waits on the exact text rather than on any toast, because the "Please enter valid code"
        // toast from earlier would already satisfy a non-null check.
        LoginActivity old = login("joseph", "Joseph@2024");
        await(() -> "Check username & password...!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(old.isFinishing());
        LoginActivity fresh = login("joseph", "Fresh@2025");
        await(fresh::isFinishing);
    }
}
