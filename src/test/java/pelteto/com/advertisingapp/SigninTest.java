/*
 * Sign-in tests drive the real Signin screen, reached from startApp with no saved login: they type
 * credentials, click, and wait for the toast that ends each attempt. They check what a successful
 * login saves to shared preferences, and how the terms screen's checkbox gates accept and decline.
 * They also cover refused and failed logins and the form checks that run before any call is sent.
 * assertLinkOpens is shared with the dashboard tests.
 */
package pelteto.com.advertisingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import pelteto.com.advertisingapp.activities.Dashboard;
import pelteto.com.advertisingapp.activities.Signin;
import pelteto.com.advertisingapp.activities.TermsAndConditions;
import pelteto.com.advertisingapp.utility.SharedPref;

public class SigninTest extends AppTest {

    private static String signIn(Activity signin, String user, String password) throws InterruptedException {
        // Clears the last toast so the wait cannot match one left over from an earlier attempt.
        ShadowToast.reset();
        ((EditText) signin.findViewById(R.id.idUsername)).setText(user);
        ((EditText) signin.findViewById(R.id.idPassword)).setText(password);
        click(signin, R.id.idSignin);
        // Both server replies and the local form checks end in a toast, so one wait covers every
        // outcome.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void memberSignsInAcceptsTermsAndIsRememberedOnNextStart() throws Exception {
        Activity signin = startApp();
        assertEquals("Welcome Asha Verma", signIn(signin, "ESI10001", "saffron123"));
        assertEquals("ESI10001", SharedPref.getUserName(signin));
        assertEquals("9800000001", SharedPref.getUserMobile(signin));
        assertEquals("Asha Verma", SharedPref.getUserPName(signin));
        // Signin finishes after a successful login, leaving the terms screen on top.
        assertTrue(signin.isFinishing());

        Activity terms = next(signin);
        assertTrue(terms instanceof TermsAndConditions);
        // Until the checkbox is ticked only decline is enabled; ticking it swaps the two.
        assertFalse(terms.findViewById(R.id.idAccept).isEnabled());
        assertTrue(terms.findViewById(R.id.idDecline).isEnabled());
        click(terms, R.id.idCheckbox);
        assertTrue(terms.findViewById(R.id.idAccept).isEnabled());
        assertFalse(terms.findViewById(R.id.idDecline).isEnabled());
        assertLinkOpens(terms);
        click(terms, R.id.idAccept);
        assertTrue(next(terms) instanceof Dashboard);

        // A second start goes straight to the dashboard because the login stays saved.
        assertTrue(startApp() instanceof Dashboard);
    }

    @Test
    public void declineClearsTheLoginAndReturnsToSignin() throws Exception {
        saveLogin();
        Activity terms = Robolectric.buildActivity(TermsAndConditions.class).setup().get();
        click(terms, R.id.idDecline);
        assertFalse(SharedPref.isAppLoggedIn(terms));
        // Decline leaves the user name as an empty string rather than null.
        assertEquals("", SharedPref.getUserName(terms));
        assertTrue(next(terms) instanceof Signin);
    }

    @Test
    public void refusedLoginsShowTheirMessageAndSaveNothing() throws Exception {
        Activity signin = startApp();
        // Server messages are shown as they are, and no login is saved after either refusal.
        assertEquals("You are not the Authorized user..", signIn(signin, "ESI10003", "silver123"));
        assertEquals("Wrong password", signIn(signin, "ESI10001", "wrong"));
        assertFalse(SharedPref.isAppLoggedIn(signin));
        // Stopping the server turns the next call into a failure, shown as the generic error
        // string, with no screen started.
        server.stop();
        assertEquals(signin.getString(R.string.error), signIn(signin, "ESI10001", "saffron123"));
        assertFalse(SharedPref.isAppLoggedIn(signin));
        assertNull(shadowOf(signin).getNextStartedActivity());
        assertLinkOpens(signin);
    }

    @Test
    public void formRulesStopTheCallBeforeItIsSent() throws Exception {
        Activity signin = startApp();
        // The server is stopped, so each case must be rejected before any request is sent;
        // otherwise the toast would be the error string.
        server.stop();
        assertEquals("Enter Username", signIn(signin, "  ", "pwd"));
        // Four characters are rejected and so are 21 on the next line, while 5 ("abcde") and 20
        // pass, so the accepted length runs from 5 to 20.
        assertEquals("Please enter a valid Username", signIn(signin, "abcd", "pwd"));
        assertEquals("Please enter a valid Username", signIn(signin, "abcdefghijklmnopqrstu", "pwd"));
        assertEquals("Enter Password", signIn(signin, "abcde", " "));
        // The lengths now pass, so connectivity is the last check; a null active network makes
        // isInternetAvailable false.
        shadowOf((ConnectivityManager) signin.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("No Internet", signIn(signin, "abcdefghijklmnopqrst", "pwd"));
    }

    static void assertLinkOpens(Activity screen) {
        click(screen, R.id.idLink);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // getDataString returns the link resource as it was parsed by Uri.parse, compared as text.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(screen.getString(R.string.link_original), intent.getDataString());
    }
}
