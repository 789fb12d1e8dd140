package news.liverpool.parser;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import news.liverpool.util.LoadRSSFeed;

/**
 * The feed on show, and the dialog that changes it.
 */
public class RSSUtil {

	// the address of the feed on show
	public static String RSSFEEDURL;

	/**
	 * The name of the cached file for the feed on show.
	 */
	public static String getFeedName() {
		return "feed_" + RSSFEEDURL.replaceAll("\\W+", "_");
	}

	/**
	 * Asks for a feed address; it becomes the feed on show, and is loaded at once when load is true.
	 */
	public static void changeFeed(final boolean load, final Context context) {
		final EditText address = new EditText(context);
		address.setHint("http://");
		new AlertDialog.Builder(context)
				.setTitle("CHANGE FEED")
				.setView(address)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						String url = address.getText().toString().trim();
						// A blank answer changes nothing and only shows a toast.
						if (url.length() == 0) {
							Toast.makeText(context, "No feed address given", Toast.LENGTH_SHORT).show();
							return;
						}
						// Set here even if the load below fails; LoadRSSFeed sets it again only on
						// success.
						RSSFEEDURL = url;
						if (load) {
							// The address is used as typed; without a scheme the URL is malformed
							// and the load ends in a toast.
							new LoadRSSFeed(context, url).execute();
						}
					}
				})
				.setNegativeButton("Cancel", null)
				.show();
	}
}
