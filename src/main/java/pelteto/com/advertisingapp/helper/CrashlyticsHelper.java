/*
 * Starts Fabric with a Crashlytics kit for the given context; crash reporting is only active after
 * setUp runs.
 */
package pelteto.com.advertisingapp.helper;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class CrashlyticsHelper {



    public static void setUp(Context context)
    {
        Fabric.with(context, new Crashlytics());
    }
}
