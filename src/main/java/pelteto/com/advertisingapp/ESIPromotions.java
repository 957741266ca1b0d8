/*
 * Static helpers for the screens: a network check that needs an active and connected network, a
 * short toast, and a test that a string holds some non-whitespace text.
 */
package pelteto.com.advertisingapp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class ESIPromotions {

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // A null active network, as when none is up, counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean isValidString(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
