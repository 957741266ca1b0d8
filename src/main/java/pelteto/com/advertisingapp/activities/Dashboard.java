/*
 * The home screen. After BaseActivity sets the layout, ButterKnife binds the views and the drawer
 * toggle and menu are wired. Capture is a chain of steps: the click checks camera and fine
 * location permissions, then the GPS provider, then launches the camera. onActivityResult then
 * takes the thumbnail bitmap, reads the last GPS fix and writes the photo as a JPEG in the cache
 * directory. It posts that file as multipart form parts, with the member's saved name, person
 * name, mobile and coordinates. A blocking progress dialog stays up until the asynchronous reply
 * or failure arrives, and a toast reports the outcome.
 */
package pelteto.com.advertisingapp.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;

import pelteto.com.advertisingapp.ESIPromotions;
import pelteto.com.advertisingapp.R;
import pelteto.com.advertisingapp.adapter.CustomPopUp;
import pelteto.com.advertisingapp.model.bannerpost.ResponseDataModel;
import pelteto.com.advertisingapp.rest.UtilsApiAll;
import pelteto.com.advertisingapp.utility.SharedPref;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen: a drawer that leads to TNC, the task list, and the capture of a banner photo that
 * is posted with the member's details and the device's location.
 */
public class Dashboard extends BaseActivity {

    /**
     * Request code shared by the permission request and the camera launch; onActivityResult acts
     * only on this code.
     */
    private static final int REQUEST_CAPTURE = 1;
    /**
     * Both permissions are requested together; if either one is missing, the whole array is asked
     * for again.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};

    @BindView(R.id.drawer_layout) DrawerLayout drawer;
    @BindView(R.id.nav_view) NavigationView navigationView;
    @BindView(R.id.idLink) TextView link;
    @BindView(R.id.toolbars) Toolbar toolbars;

    /**
     * Created anew for each post and dismissed by the callback; it is a field so the anonymous
     * callback can reach it.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate, since the views exist only after BaseActivity has
        // set the layout.
        ButterKnife.bind(this);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbars, R.string.drawer_open, R.string.drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState makes the toggle icon match the drawer's current open or closed state.
        toggle.syncState();
        // Any item closes the drawer, but only the terms item opens a screen; returning true marks
        // the item as handled.
        navigationView.setNavigationItemSelectedListener(item -> {
            drawer.closeDrawers();
            if (item.getItemId() == R.id.nav_tnc) {
                startActivity(new Intent(this, TNC.class));
            }
            return true;
        });
    }

    @OnClick(R.id.idLink)
    public void onLinkClick(View v) {
        // Also lets links inside the text be tapped; the click itself always opens the link
        // resource in a viewer.
        link.setMovementMethod(LinkMovementMethod.getInstance());
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.link_original)));
        startActivity(myIntent);
    }

    @OnClick(R.id.idTaskList)
    public void onTaskClick(View v) {
        startActivity(new Intent(this, Tasklist.class));
    }

    @OnClick(R.id.idCapture)
    public void onCaptureTask(View v) {
        // Returns at the first permission that is not granted, so capture starts only on a later
        // click once both are granted.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_CAPTURE);
                return;
            }
        }
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // With GPS off, the popup offers the location settings action instead of opening the
        // camera.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            CustomPopUp.alert(this, "Location is switched off. Turn it on to post a task.", "Settings", "Cancel",
                    Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            return;
        }
        // No output extra is given, so the camera returns only a small bitmap in the result's
        // "data" extra, which is what onActivityResult reads.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures, other request codes and empty results are dropped silently.
        if (requestCode != REQUEST_CAPTURE || resultCode != RESULT_OK || data == null) {
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Uses the last cached GPS fix instead of asking for a new one; null means no fix has been
        // recorded yet, and nothing is posted.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            ESIPromotions.showToastMessage(this, "Location not found, please try again");
            return;
        }
        // The same file name is used every time, so each capture overwrites the previous photo in
        // the cache.
        File photo = new File(getCacheDir(), "banner.jpg");
        // JPEG at quality 90 of 100; try-with-resources closes the stream before the upload reads
        // the file.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ESIPromotions.showToastMessage(this, getString(R.string.error));
            return;
        }
        // Neither back nor an outside touch can cancel it, so the screen stays blocked until a
        // callback dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Posting your task, please wait…");
        progressDialog.show();
        // The form part is named "image" and carries the file as image/jpeg; every other field
        // goes as a text/plain part.
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", photo.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), photo));
        // Part order is user name, person name, mobile, latitude, longitude, key, then image;
        // String.valueOf turns 18.25 into "18.25". enqueue runs the call off the main thread and
        // delivers the callback on it.
        UtilsApiAll.getAPIService(this).doBannerPost(text(SharedPref.getUserName(this)),
                text(SharedPref.getUserPName(this)), text(SharedPref.getUserMobile(this)),
                text(String.valueOf(location.getLatitude())), text(String.valueOf(location.getLongitude())),
                text("YOUR_API_KEY"), image).enqueue(new Callback<ResponseDataModel>() {
            @Override
            public void onResponse(@NonNull Call<ResponseDataModel> call, @NonNull Response<ResponseDataModel> response) {
                // A 2xx reply shows the server's message; any other status shows the generic error
                // string.
                progressDialog.dismiss();
                ESIPromotions.showToastMessage(Dashboard.this, response.isSuccessful()
                        ? response.body().getMessage() : getString(R.string.error));
            }

            @Override
            public void onFailure(@NonNull Call<ResponseDataModel> call, @NonNull Throwable t) {
                // Network failures, such as an unreachable server, end the same way as an error
                // status.
                progressDialog.dismiss();
                ESIPromotions.showToastMessage(Dashboard.this, getString(R.string.error));
            }
        });
    }

    /**
     * Wraps a plain value as a text/plain form part.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_dashboard;
    }
}
