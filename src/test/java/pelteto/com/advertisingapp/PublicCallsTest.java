/*
 * Tests of public calls outside the user flows: the splash binding's inflate and bind, reverse
 * geocoding through a shadowed Geocoder, and ButterKnife unbinding on each screen.
 */
package pelteto.com.advertisingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import pelteto.com.advertisingapp.activities.Dashboard;
import pelteto.com.advertisingapp.activities.Signin;
import pelteto.com.advertisingapp.activities.TNC;
import pelteto.com.advertisingapp.activities.Tasklist;
import pelteto.com.advertisingapp.activities.TermsAndConditions;
import pelteto.com.advertisingapp.databinding.SplashInject;
import pelteto.com.advertisingapp.utility.GeocoderReverseAddress;

public class PublicCallsTest extends AppTest {

    @Test
    public void splashBindingInflatesAndBindsTheLogo() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        // attachToParent is true, so the inflated root is added to the frame, and the binding's
        // field must be the same view a lookup in the parent finds.
        SplashInject inflated = SplashInject.inflate(LayoutInflater.from(context), parent, true);
        assertSame(parent.findViewById(R.id.idLogoSlide), inflated.idLogoSlide);
        // Binding the already inflated root again must find the same view.
        assertSame(inflated.idLogoSlide, SplashInject.bind(parent.getChildAt(0)).idLogoSlide);
    }

    /** A geocoder that knows one place, given as a whole address on line 0, as Android gives it. */
    @Implements(Geocoder.class)
    public static class OnePlaceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Latitudes below 18, such as 0, get an empty list, which exercises the no-result
            // path.
            if (latitude < 18) {
                return Collections.emptyList();
            }
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, "12 Lake Road, Pune");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = OnePlaceGeocoder.class)
    public void reverseGeocodingGivesTheAddressLine() {
        assertEquals("12 Lake Road, Pune", GeocoderReverseAddress.getAddessFromLatlng(RuntimeEnvironment.getApplication(), 18.52, 73.85));
        assertNull(GeocoderReverseAddress.getAddessFromLatlng(RuntimeEnvironment.getApplication(), 0, 0));
    }

    @Test
    public void unbindReleasesEachScreensClicksOnce() {
        saveLogin();
        // With no active network, isInternetAvailable reports offline for every screen built
        // below.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Each screen is built fresh and checked on its own, and each must have an idLink view.
        for (Class<? extends Activity> screen : Arrays.asList(Signin.class, TermsAndConditions.class, Dashboard.class, Tasklist.class, TNC.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // A second bind on the set-up activity; unbinding it clears the click listeners this
            // bind set, so the link view ends up with none.
            Unbinder unbinder = ButterKnife.bind(activity);
            unbinder.unbind();
            assertFalse(activity.findViewById(R.id.idLink).hasOnClickListeners());
            // A second unbind on the same unbinder throws IllegalStateException.
            assertThrows(IllegalStateException.class, unbinder::unbind);
        }
    }
}
