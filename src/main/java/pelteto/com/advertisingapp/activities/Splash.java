/*
 * Shows a full-screen splash layout and starts crash reporting, then after one second opens
 * Dashboard if the stored login flag is set, or Signin otherwise, and finishes itself.
 */
package pelteto.com.advertisingapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.crashlytics.android.Crashlytics;

import pelteto.com.advertisingapp.R;
import pelteto.com.advertisingapp.databinding.SplashInject;
import pelteto.com.advertisingapp.utility.SharedPref;

import io.fabric.sdk.android.Fabric;

public class Splash extends AppCompatActivity {
    SplashInject inject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        // Title removal must be requested before the content view is set, which is why it comes
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        inject= DataBindingUtil.setContentView(this,R.layout.activity_splash);

        // The Handler uses this thread's looper, so the delayed code runs on the UI thread after
        // 1000 ms; finish keeps back from returning to the splash.
        new Handler().postDelayed(() -> {
            if (SharedPref.isAppLoggedIn(this)) {
                startActivity(new Intent(this, Dashboard.class));
            } else {
                startActivity(new Intent(this, Signin.class));
            }
            finish();
        },1000);
    }
}
