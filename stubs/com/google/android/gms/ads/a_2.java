/*
 * Stand-in for the ad SDK's ad listener base class, under its shrunk name. There is no ad
 * service here: every callback does nothing until a subclass overrides it.
 */
package com.google.android.gms.ads;

public class a_2 {
    /* the ad was closed */
    public void a() {
    }

    /* the ad failed to load with the given error code */
    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
