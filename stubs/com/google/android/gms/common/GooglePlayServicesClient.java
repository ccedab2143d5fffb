/*
 * Stand-in for Google Play services' GooglePlayServicesClient, which no registry here serves: the
 * listeners a client reports its connection to. Only the members that the app implements.
 */
package com.google.android.gms.common;

import android.os.Bundle;

/**
 * Declares no connect or disconnect, unlike Play services.
 */
public interface GooglePlayServicesClient {

	interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onDisconnected();
	}

	interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}
}
