/*
 * Base for the app's Robolectric tests: each test gets a fresh API server, started before it and
 * stopped after it, plus helpers that drive the app the way a user would. Tests start the app
 * through Splash and follow each started intent by building the activity it names. They click
 * views and idle the main looper, and poll until asynchronous network replies have been delivered.
 * Login state lives in shared preferences, which saveLogin fills directly so a test can skip the
 * sign-in screen.
 */
package pelteto.com.advertisingapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.Glide;
import com.sun.net.httpserver.HttpExchange;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import pelteto.com.advertisingapp.activities.Splash;
import pelteto.com.advertisingapp.utility.SharedPref;
import stubserver.ApiServer;

/**
 * Runs the app as its users do: from Splash, against the servers' stand-in in stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Protected so a test can stop it partway through to make later calls fail.
     */
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startAsProxy();
    }

    @After
    public void stopServer() throws IOException {
        server.stop();
        // Clears Glide's singleton so its image loading state does not carry into the next test.
        Glide.tearDown();
    }

    /** Saves the login that Signin saves for member ESI10001. */
    protected static void saveLogin() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPref.setLoginResponse("{}", context);
        SharedPref.setUserName("ESI10001", context);
        SharedPref.setUserMobile("9800000001", context);
        SharedPref.setUserPName("Asha Verma", context);
    }

    /** Points the app at a server that answers every call with the given HTTP status. */
    protected static ApiServer serverAnswering(int status) throws IOException {
        return new ApiServer(0) {
            @Override
            protected void handle(HttpExchange exchange) throws IOException {
                // A length of -1 sends no body, so every reply is an empty response with only the
                // status.
                exchange.sendResponseHeaders(status, -1);
                exchange.close();
            }
        }.asProxy();
    }

    /** Launches Splash, lets its delay pass and returns the screen it opens. */
    protected static Activity startApp() {
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Advances the paused main looper by one second so the splash's delayed task runs; the
        // assert then checks that the splash has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        return next(splash);
    }

    /** Starts the activity that the given one started last. */
    protected static Activity next(Activity from) {
        // Takes the most recently started intent; the activity class comes from its component
        // name, and the intent is passed along so its extras reach the new screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Runs whatever the click posted to the main looper, such as a startActivity or a toast,
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until a server reply has been handled. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of 10 ms, about ten seconds. Each round idles the main looper so
        // callbacks posted from Retrofit's threads run; the final assert fails if the condition
        // never holds.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
