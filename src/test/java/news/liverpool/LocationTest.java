/*
 * Tests location_page under Robolectric with a shadowed Geocoder that turns every position into
 * ADDRESS. position turns on exactly one provider and gives it a last known fix, and it runs
 * before open builds the page in each test. click presses a button and drains the main looper
 * before the list is read. The tests cover saving with the page's address, rows kept for a newly
 * opened page, clearing with the hapus button, and the settings alert when no provider is on.
 */
package news.liverpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCloseGuard;

/**
 * The saved-locations screen, with Robolectric's location provider and a geocoder that finds one
 * address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationTest.AnfieldGeocoder.class)
public class LocationTest {

	private static final String ADDRESS = "Anfield Road Liverpool L4 0TH United Kingdom";

	/** The geocoder that location_page makes finds this address for any position. */
	@Implements(Geocoder.class)
	public static class AnfieldGeocoder {
		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			Address address = new Address(Locale.UK);
			String[] lines = ADDRESS.split(" (?=[LU])");
			for (int i = 0; i < lines.length; i++) {
				address.setAddressLine(i, lines[i]);
			}
			return Collections.singletonList(address);
		}
	}

	private static void position(String provider) {
		LocationManager locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
		// Both providers are set on every call so that only the named one is on, and a test can
		// make the network path run by naming it.
		shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, provider.equals(LocationManager.GPS_PROVIDER));
		shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, provider.equals(LocationManager.NETWORK_PROVIDER));
		Location location = new Location(provider);
		location.setLatitude(53.43);
		location.setLongitude(-2.96);
		shadowOf(locationManager).setLastKnownLocation(provider, location);
	}

	private static location_page open() {
		return Robolectric.buildActivity(location_page.class).setup().get();
	}

	/** Clicks, then lets the list lay itself out, as the next frame on the device would. */
	private static ListView click(location_page page, int button) {
		page.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return (ListView) page.findViewById(R.id.listView1);
	}

	private static String row(ListView list, int position) {
		// Builds a row with no view to recycle and reads it as a TextView, so each row's layout
		// must be a single TextView.
		return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
	}

	@Test
	public void savesThePositionWithItsAddress() {
		position(LocationManager.GPS_PROVIDER);
		location_page page = open();
		assertEquals(ADDRESS + " (53.43,-2.96).", ((TextView) page.findViewById(R.id.alamat)).getText().toString());

		// Two saves of the same position must give two rows; duplicates are not merged.
		click(page, R.id.save);
		ListView list = click(page, R.id.save);
		assertEquals(2, list.getChildCount());
		assertEquals(ADDRESS, row(list, 1));

		// A newly built page shows both rows again, so they were stored, not only held in the
		// first page's list.
		ListView again = (ListView) open().findViewById(R.id.listView1);
		assertEquals(2, again.getAdapter().getCount());
		assertEquals(ADDRESS, row(again, 0));
		// Each load reads the rows through a cursor that it must close.
		for (Throwable open : ShadowCloseGuard.getErrors()) {
			// Robolectric's close guard records objects dropped without being closed; any entry
			// naming AbstractCursor fails the test.
			assertFalse(open.getMessage(), open.getMessage().contains("AbstractCursor"));
		}
	}

	@Test
	public void deleteEmptiesListAndTable() {
		position(LocationManager.NETWORK_PROVIDER);
		location_page page = open();
		assertEquals(ADDRESS, row(click(page, R.id.save), 0));
		// hapus must empty both the shown list and the stored table, which is checked through a
		// fresh StrukDbAdapter.
		assertEquals(0, click(page, R.id.hapus).getAdapter().getCount());
		assertTrue(new StrukDbAdapter(page).open().ambilSemuaLokasi().isEmpty());
	}

	@Test
	public void withoutAProviderTheSettingsAlertShows() {
		LocationManager locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
		shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		// With both providers off there is no fix, so opening the page must show the settings
		// alert, and its positive button must start the location settings screen.
		location_page page = open();
		AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dialog delivers the button's click through the main looper, so the click has run
		// only after this.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());
	}
}
