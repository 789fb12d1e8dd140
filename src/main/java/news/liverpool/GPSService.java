/*
 * Takes one position when it is built and keeps it for the getters. The position comes from the
 * providers' last known fixes rather than a live request. GPS is preferred, and the network
 * provider is asked only when GPS is off or has no fix. canGetLocation tells whether either one
 * gave a fix; where none did, showSettingsAlert offers the location settings screen.
 */
package news.liverpool;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Reads the last known position from the GPS provider, or else the network provider.
 */
public class GPSService {

	private final Context mContext;
	private Location location;

	public GPSService(Context context) {
		mContext = context;
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		}
		// location is still null here only when GPS is disabled or had no last fix, and that is
		// the only case in which the network provider is read.
		if (location == null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
			location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
	}

	public boolean canGetLocation() {
		return location != null;
	}

	/**
	 * Precondition: canGetLocation is true, since location stays null when neither provider gave a
	 * fix.
	 */
	public double getLatitude() {
		return location.getLatitude();
	}

	public double getLongitude() {
		return location.getLongitude();
	}

	/**
	 * Asks the user to turn on a location provider in the settings.
	 */
	public void showSettingsAlert() {
		new AlertDialog.Builder(mContext)
				.setTitle("GPS settings")
				.setMessage("GPS is not enabled. Do you want to go to the settings menu?")
				.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				})
				.show();
	}
}
