package news.liverpool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start on this host, where Robolectric plays the device: finds the app's launcher entries,
 * starts each one and prints its label and the text on its screen. Asserts nothing.
 * Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		PackageManager packages = context.getPackageManager();
		// setPackage limits the query to this app's own launcher entries.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
		for (ResolveInfo entry : packages.queryIntentActivities(launcher, 0)) {
			System.out.println("== " + entry.loadLabel(packages) + " (" + entry.activityInfo.name + ")");
			// The launcher intent aimed at the entry's class, as the device would start it.
			Intent intent = new Intent(launcher).setClassName(context, entry.activityInfo.name);
			// setup runs create, start and resume, so the screen's views exist before printing.
			Activity screen = Robolectric.buildActivity(Class.forName(entry.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
			if (screen instanceof TabActivity) {
				// The host starts no tab's activity here; the tabs are listed as recorded.
				List<TabHost.TabSpec> tabs = ReflectionHelpers.getField(shadowOf(((TabActivity) screen).getTabHost()), "tabSpecs");
				for (TabHost.TabSpec tab : tabs) {
					System.out.println("  [tab] " + shadowOf(tab).getIndicatorLabel());
				}
			}
			print(screen.getWindow().getDecorView());
		}
	}

	private static void print(View view) {
		// isShown skips texts that are hidden themselves or inside a hidden parent.
		if (view instanceof TextView && view.isShown()) {
			TextView text = (TextView) view;
			// A hint, where set, follows the text in brackets, so empty fields still print
			// something.
			System.out.println("  " + text.getText() + (text.getHint() != null ? " [" + text.getHint() + "]" : ""));
		}
		// Depth first in child order, so lines follow the view tree from top to bottom.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
