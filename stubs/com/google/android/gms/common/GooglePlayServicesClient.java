// Stand-in for Google Play services' GooglePlayServicesClient: the callbacks a client reports its
// connection state to.
package com.google.android.gms.common;

import android.os.Bundle;

public interface GooglePlayServicesClient {

	public interface ConnectionCallbacks {

		void onConnected(Bundle connectionHint);

		void onDisconnected();
	}

	public interface OnConnectionFailedListener {

		void onConnectionFailed(ConnectionResult result);
	}
}
