/*
 * Runs in two stages. doInBackground fetches the address and parses it off the main thread.
 * onPostExecute, back on the main thread, then records the address as the feed on show, caches the
 * feed and starts ListActivity.
 */
package news.liverpool.util;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URL;

import news.liverpool.ListActivity;
import news.liverpool.parser.RSSFeed;
import news.liverpool.parser.RSSParser;
import news.liverpool.parser.RSSUtil;

/**
 * Fetches and parses a feed off the main thread, then caches it and opens the feed list.
 */
public class LoadRSSFeed extends AsyncTask<Void, Void, RSSFeed> {

	private final Context context;
	private final String address;

	public LoadRSSFeed(Context context, String address) {
		this.context = context;
		this.address = address;
	}

	protected RSSFeed doInBackground(Void... params) {
		try (InputStream in = new URL(address).openStream()) {
			return RSSParser.parse(in);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	protected void onPostExecute(RSSFeed feed) {
		if (feed == null) {
			Toast.makeText(context, "Could not load the feed " + address, Toast.LENGTH_LONG).show();
			return;
		}
		// Set before getFeedName, which derives the cache file name from this address; the list
		// opens only if that write succeeds.
		RSSUtil.RSSFEEDURL = address;
		if (new WriteObjectFile(context).writeObject(feed, RSSUtil.getFeedName())) {
			context.startActivity(new Intent(context, ListActivity.class));
		}
	}
}
