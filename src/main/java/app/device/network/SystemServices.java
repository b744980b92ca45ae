/*
 * Returns Android system managers for connectivity, telephony and Wi-Fi, and turns a missing
 * permission or a null service lookup into an UnsupportedOperationException, so these methods
 * never return null. The connectivity and Wi-Fi lookups check their permission through
 * Utils.hasPermission first, while the telephony lookup checks none. Every method is static and
 * keeps no state.
 */
package app.device.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import common.util.Utils;

/**
 * Accesses system services reducing boilerplate code.
 */
public final class SystemServices {

	/**
	 * Requires ACCESS_NETWORK_STATE permission.
	 */
	public static ConnectivityManager getConnectivityManager(Context context) throws UnsupportedOperationException {
		// The permission is checked before the lookup, so a missing grant fails with its own
		// message before any manager is fetched.
		if (!Utils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
			throw new UnsupportedOperationException("Missing permission ACCESS_NETWORK_STATE");
		}

		ConnectivityManager connectivityManager =  (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			throw new UnsupportedOperationException("Unable to get ConnectivityManager");
		}

		return connectivityManager;
	}

	public static TelephonyManager getTelephonyManager(Context context) throws UnsupportedOperationException{
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (telephonyManager == null) {
			throw new UnsupportedOperationException("Cannot retrieve TelephonyManager");
		}
		return telephonyManager;
	}
	/**
	 * Requires ACCESS_WIFI_STATE permission.
	 */
	public static WifiManager getWifiManager(Context context) throws UnsupportedOperationException {
		if (!Utils.hasPermission(context, "android.permission.ACCESS_WIFI_STATE")) {
			throw new UnsupportedOperationException("Missing permission ACCESS_WIFI_STATE");
		}

		// Looked up through the application context rather than the passed context, so the manager
		// is not tied to a short-lived component.
		WifiManager wifiManager =  (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		if (wifiManager == null) {
			throw new UnsupportedOperationException("Unable to get WifiManager");
		}

		return wifiManager;
	}

}
