// Stand-in for Google Play services (GoogleApiClient's sign-in, which no registry here serves):
// only what this project uses.
package com.google.android.gms.common;

/** Why a connection failed; this stand-in's connections never fail. */
public final class ConnectionResult {
    private ConnectionResult() {
    }
}
