// Stand-in for the Crashlytics kit (a crash-reporting service, not served by a registry here).
package com.crashlytics.android;

/**
 * An empty class: none of the kit's members exist here.
 */
public class Crashlytics {
}
