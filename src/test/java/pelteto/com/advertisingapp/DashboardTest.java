/*
 * Dashboard tests start from a saved login, so startApp lands on the dashboard. They check the
 * buttons, the drawer and the terms screen, then the capture flow. Shadow permissions, the shadow
 * GPS provider and a shadow location steer onCaptureTask, and a faked camera result holding a
 * small bitmap drives onActivityResult. Uploads go to the test server, and the posted task is read
 * back through the task list call.
 */
package pelteto.com.advertisingapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import pelteto.com.advertisingapp.activities.TNC;
import pelteto.com.advertisingapp.activities.Tasklist;
import pelteto.com.advertisingapp.model.tasklist.TastListResponse;
import pelteto.com.advertisingapp.rest.UtilsApiAll;

public class DashboardTest extends AppTest {

    /**
     * A toolbar holds its navigation button as an ImageButton child, so clicking every ImageButton
     * presses the drawer toggle or the back arrow.
     */
    static void clickNavigation(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void buttonsAndDrawerLeadToTheirScreens() {
        saveLogin();
        Activity dashboard = startApp();
        click(dashboard, R.id.idTaskList);
        // getNextStartedActivity removes the intent it returns, so the link check that follows
        // sees only its own intent.
        assertEquals(Tasklist.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        SigninTest.assertLinkOpens(dashboard);

        // A one-element array so the anonymous listener can write into it.
        int[] drawerState = {DrawerLayout.STATE_IDLE};
        ((DrawerLayout) dashboard.findViewById(R.id.drawer_layout)).addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                drawerState[0] = newState;
            }
        });
        clickNavigation(dashboard.findViewById(R.id.toolbars));
        // Settling means the drawer has started to animate open, which shows the toggle reacted.
        assertEquals(DrawerLayout.STATE_SETTLING, drawerState[0]);
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_tnc, 0);
        Activity tnc = next(dashboard);
        assertTrue(tnc instanceof TNC);
        SigninTest.assertLinkOpens(tnc);
        clickNavigation(tnc.findViewById(R.id.toolbar));
        // The back arrow's listener finishes the terms screen.
        assertTrue(tnc.isFinishing());
    }

    private static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static ShadowLocationManager location(Activity dashboard) {
        return shadowOf((LocationManager) dashboard.getSystemService(Activity.LOCATION_SERVICE));
    }

    /**
     * Permissions are granted before the app starts, while the provider state is set afterwards on
     * the dashboard's own LocationManager.
     */
    private static Activity signedInWithLocation(boolean providerEnabled, boolean permissions) {
        saveLogin();
        if (permissions) {
            grantPermissions();
        }
        Activity dashboard = startApp();
        location(dashboard).setProviderEnabled(LocationManager.GPS_PROVIDER, providerEnabled);
        return dashboard;
    }

    private static void answerCamera(Activity dashboard) {
        // The camera intent is the last one started; the test checks it is the capture action
        // before faking a result.
        Intent camera = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A 40 by 30 blue bitmap, put in the "data" extra where Dashboard reads the camera
        // thumbnail.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        shadowOf(dashboard).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
    }

    @Test
    public void capturedBannerIsPostedAsAPendingTask() throws Exception {
        Activity dashboard = signedInWithLocation(true, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(18.25);
        location.setLongitude(73.5);
        // Gives the shadow a last known GPS fix, which getLastKnownLocation then returns as 18.25,
        // 73.5.
        location(dashboard).simulateLocation(location);
        click(dashboard, R.id.idCapture);
        answerCamera(dashboard);
        // The post is asynchronous, so the test waits for its toast.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Task posted, waiting for approval", ShadowToast.getTextOfLatestToast());

        // Reads the member's tasks synchronously from the same server; the new task is last, and
        // the list must hold five entries once it is added.
        List<TastListResponse> tasks = UtilsApiAll.getAPIService(dashboard).getTaskListData("ESI10001").execute().body().getTastListResponse();
        TastListResponse posted = tasks.get(tasks.size() - 1);
        assertEquals(5, tasks.size());
        // The coordinates come back as the strings String.valueOf made, "18.25" and "73.5", and a
        // new task reads "Pending".
        assertArrayEquals(new String[]{"Asha Verma", "9800000001", "18.25", "73.5", "Pending"},
                new String[]{posted.getName(), posted.getMobileNo(), posted.getLat(), posted.getLang(), posted.getStatus()});
    }

    @Test
    public void captureAsksForPermissionsLocationAndAKnownPlaceAndReportsAFailedPost() throws Exception {
        // Starts with neither permissions nor GPS, so each later click gets one step further as
        // the test clears one obstacle at a time.
        Activity dashboard = signedInWithLocation(false, false);
        click(dashboard, R.id.idCapture);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(dashboard).getLastRequestedPermission().requestedPermissions);
        shadowOf(dashboard).getNextStartedActivity(); // the permission request, and no camera after it
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        grantPermissions();
        click(dashboard, R.id.idCapture);
        // With permissions now granted, the GPS check fails next and shows the popup.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        // The positive button opens the location settings action.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(dashboard).getNextStartedActivity().getAction());

        location(dashboard).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        click(dashboard, R.id.idCapture);
        answerCamera(dashboard);
        // The provider is on but no fix is recorded yet, so the result is dropped with a toast
        // right away and nothing is sent.
        assertEquals("Location not found, please try again", ShadowToast.getTextOfLatestToast());

        // A default fix at 0, 0 is enough to pass the null check.
        location(dashboard).simulateLocation(new Location(LocationManager.GPS_PROVIDER));
        // With the server stopped, the upload fails and onFailure shows the generic error;
        // resetting the toast makes the wait see only the new one.
        server.stop();
        ShadowToast.reset();
        click(dashboard, R.id.idCapture);
        answerCamera(dashboard);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(dashboard.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }
}
