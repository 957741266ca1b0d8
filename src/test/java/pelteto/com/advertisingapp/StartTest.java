/*
 * Checks which screen the app opens from its start: startApp() must give Signin when no login is
 * saved and Dashboard once saveLogin() has stored one.
 */
package pelteto.com.advertisingapp;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pelteto.com.advertisingapp.activities.Dashboard;
import pelteto.com.advertisingapp.activities.Signin;

public class StartTest extends AppTest {

    @Test
    public void splashOpensSigninWithoutSavedLogin() {
        assertTrue(startApp() instanceof Signin);
    }

    @Test
    public void splashOpensDashboardWithSavedLogin() {
        saveLogin();
        assertTrue(startApp() instanceof Dashboard);
    }
}
