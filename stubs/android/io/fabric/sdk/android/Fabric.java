// Stand-in for Fabric's crash-reporting SDK (a service, not served by a registry here): starting
// it with its kits does nothing more.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static Fabric with(Context context, Object... kits) {
        // Ignores the context and kits and starts nothing, whereas the real SDK initialises each
        // kit.
        return new Fabric();
    }
}
