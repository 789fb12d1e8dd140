package news.liverpool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ScrollView;

import news.liverpool.parser.RSSFeed;
import news.liverpool.parser.RSSUtil;
import news.liverpool.util.WriteObjectFile;

public class OfflineActivity extends Activity {
		
		// the feed itself
		private RSSFeed feed;
		
		//web view
		private WebView browser;
		
		@SuppressLint({ "NewApi" })
		protected void onCreate(Bundle savedInstanceState) {
			
			// default create
			super.onCreate(savedInstanceState);
			setContentView(R.layout.offline_reading);
			
			// allow faded edges
	    	((ScrollView)findViewById(R.id.scrollview)).setVerticalFadingEdgeEnabled(true);
			
			// get feed 
			feed = (RSSFeed)new WriteObjectFile(this).readObject(RSSUtil.getFeedName());
			
			// get the position
			int position = getIntent().getExtras().getInt("pos");
			
			// set the title
			setTitle(feed.getItem(position).getTitle());
			
			// get the webview 
			browser = (WebView)findViewById(R.id.browser);
			
			// and transparent
			browser.setBackgroundColor(Color.TRANSPARENT);
			
			// get settings for dynamic
			WebSettings browserSettings = browser.getSettings();
			
			// set the LayoutAlgorithm to SINGLE COLUMN
			browserSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			
			// turn off the plugin
			browserSettings.setPluginState(WebSettings.PluginState.OFF);
			
			// disable java script
			browserSettings.setJavaScriptEnabled(false);

			// render HTML
			browser.loadDataWithBaseURL("http://blog.sample-host.example/", (feed.getItem(position).getDescription()), "text/html", "UTF-8", null);
			
		}
		
		/**
		 * Go back to List Activity
		 */
		public void onBackPressed() {
			// super.onBackPressed() finishes this activity first. ListActivity is then started
			// fresh rather than the previous instance being resumed.
			super.onBackPressed();
			startActivity(new Intent(OfflineActivity.this, ListActivity.class));
			finish();
		} 
		
		/**
		 * Takes Care Of Creating The Action Bar
		 * Buttons Dependant On Whether Device Is Honeycomb Or Not
		 */
		@SuppressLint({ "InlinedApi", "NewApi" })
		public boolean onCreateOptionsMenu(Menu menu) {
			
			// default
			super.onCreateOptionsMenu(menu);
			
			// add the back button
			MenuItem back = menu.add(0, 0, 0, "BACK");
			
			// if is Honeycomb or greater always show it in the action bar
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				back.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			
			return true;
			
		} 
		
		/**
		 * If One Of The Options Is Pressed Take Action
		 */
		public boolean onOptionsItemSelected(MenuItem item) {
			
			boolean returnval = true;

			switch (item.getItemId()) {
			
				// when item is pressed take appropriate action
				case 0:
					// Id 0 matches the BACK item added in onCreateOptionsMenu.
					onBackPressed();
					break;
	
				// if not handled by that, then handle as usual
				default:
					returnval = super.onOptionsItemSelected(item);
				
			}
			
			// return
			return returnval;
			
		} 

}
