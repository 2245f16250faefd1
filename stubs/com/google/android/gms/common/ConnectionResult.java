// Stand-in for Google Play services' sign-in, which no registry here serves.
package com.google.android.gms.common;

/** Why a connection failed; this stand-in's connections never fail. */
public final class ConnectionResult {
    private ConnectionResult() {
    }
}
