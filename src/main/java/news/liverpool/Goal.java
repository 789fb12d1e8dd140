package news.liverpool;

import android.app.Activity;
import android.os.Bundle;

import news.liverpool.util.LoadRSSFeed;

/**
 * Content of the "Goal" tab: loads that site's feed, which opens the feed list.
 */
public class Goal extends Activity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This activity sets no layout; it only starts the load, which shows a toast on failure.
		new LoadRSSFeed(this, "http://www.goal.com/id/feeds/news?fmt=rss").execute();
	}
}
