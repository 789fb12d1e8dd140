package news.liverpool;

import android.app.Activity;
import android.os.Bundle;

import news.liverpool.util.LoadRSSFeed;

/**
 * Content of the "Antara News" tab: loads that site's feed, which opens the feed list.
 */
public class Antara extends Activity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starts a fresh load at each creation; the list opens only once the feed is fetched and
		// cached.
		new LoadRSSFeed(this, "http://www.antaranews.com/rss/terkini").execute();
	}
}
