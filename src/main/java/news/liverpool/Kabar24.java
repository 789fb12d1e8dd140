package news.liverpool;

import android.app.Activity;
import android.os.Bundle;

import news.liverpool.util.LoadRSSFeed;

/**
 * Content of the "Kabar 24" tab: loads that site's feed, which opens the feed list.
 */
public class Kabar24 extends Activity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No layout is set; the screen only starts the fetch of this feed.
		new LoadRSSFeed(this, "http://kabar24.bisnis.com/rss").execute();
	}
}
