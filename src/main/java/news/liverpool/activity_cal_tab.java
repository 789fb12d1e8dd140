package news.liverpool;

import android.app.Activity;
import android.os.Bundle;

import news.liverpool.util.LoadRSSFeed;

/**
 * Content of the "Okezone" tab: loads that site's feed, which opens the feed list.
 */
public class activity_cal_tab extends Activity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The address is also the cache key: getFeedName derives the file name from it.
		new LoadRSSFeed(this, "http://sindikasi.okezone.com/index.php/rss/0/RSS2.0").execute();
	}
}
