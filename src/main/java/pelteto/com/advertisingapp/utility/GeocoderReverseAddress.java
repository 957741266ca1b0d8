/*
 * Turns a latitude and longitude into the first address line of the first Geocoder match, or null
 * when the lookup fails or finds nothing. The lookup runs synchronously and blocks the calling
 * thread until it returns.
 */
package pelteto.com.advertisingapp.utility;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GeocoderReverseAddress {

    public static String getAddessFromLatlng(Context context, double lat,double lng)
    {

        System.out.println("<<<<<<<^^^^^^^ "+lat+"   "+lng);
        Geocoder geocoder;
        List<Address> addresses = null;
        geocoder = new Geocoder(context, Locale.getDefault());
        try {
            // Asks for at most one result. Only IOException is caught, which leaves addresses null
            // so the method returns null.
            addresses = geocoder.getFromLocation(lat, lng, 1);

        }catch (IOException e)
        {

            e.printStackTrace();
        }

        String address=null;

        if (addresses != null && !addresses.isEmpty()) {
            address = addresses.get(0).getAddressLine(0);
        }
        return address;
    }
}
