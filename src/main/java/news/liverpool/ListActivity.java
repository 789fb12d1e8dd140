package news.liverpool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import news.liverpool.parallax.ParallaxListView;
import news.liverpool.parser.RSSFeed;
import news.liverpool.parser.RSSUtil;
import news.liverpool.util.LoadRSSFeed;
import news.liverpool.util.WriteObjectFile;

public class ListActivity extends Activity {

		// the RSS feed
		private RSSFeed feed;
		Button bt_about;
		Button back;
		
		// for the refresh menu item
		private boolean isRefresh = false;

		// the adapter and list
		private ListView list;
		private ListAdapter adapter;
		
		@SuppressLint("NewApi")
		protected void onCreate(Bundle savedInstanceState) {
			
			// default create
			super.onCreate(savedInstanceState);
			setContentView(R.layout.feed_list);
			bt_about = (Button)findViewById(R.id.about);
			bt_about.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View v) {
					Intent about = new Intent(ListActivity.this,About.class);
					startActivity(about);
				}
			});
			back =(Button)findViewById(R.id.btn_back);
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ListActivity.this.finish();
				}
			});

				// read the cached feed
				feed = (RSSFeed)new WriteObjectFile(this).readObject(RSSUtil.getFeedName());
							
				// get the list
				
					ParallaxListView list = (ParallaxListView)findViewById(R.id.list_view);

				// create the adapter for the list
				CustomAdapter adapter = new CustomAdapter(this, feed);
				// This local list and adapter shadow the fields of the same names, which stay
				// unassigned.
				list.setAdapter(adapter);
				
				// set for input
				list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						
						{
						
							// open the OfflineActivity for that post
							startActivity(new Intent(getBaseContext(), OfflineActivity.class).putExtra("pos", position));
							
						} 
						
					} 
					
				}); 
			
		} 
		
		/**
		 * Takes Care Of Creating The Action Bar
		 * Buttons Dependant On Whether Device Is Honeycomb Or Not
		 */
		@SuppressLint({ "InlinedApi", "NewApi" })
		public boolean onCreateOptionsMenu(Menu menu) {
			
			// default
			super.onCreateOptionsMenu(menu);
			
			// add the change feed button
			MenuItem changeFeed = menu.add(0, 0, 0, "CHANGE FEED");
			
			// add the reload button
			MenuItem reload = menu.add(0, 1, 0, "RELOAD");
			
			// if is Honeycomb or greater always show them in the action bar
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				// Menu item ids 0 and 1 set here are the values that onOptionsItemSelected
				// switches on.
				changeFeed.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
				reload.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			}
			
			return true;
			
		} 

		public boolean onOptionsItemSelected(MenuItem item) {
			
			boolean returnval = true;
			// isRefresh is set before the switch, so it becomes true for any selected item,
			// including ones handled by the default branch.
			isRefresh = true;

			
			// take action upon button press
			switch (item.getItemId()) {
			
				case 0:
					RSSUtil.changeFeed(isRefresh, this);
					break;
				case 1:
					// Reload always fetches RSSUtil.RSSFEEDURL. It runs as an AsyncTask, so the
					// list is not updated within this call.
					new LoadRSSFeed(this, RSSUtil.RSSFEEDURL).execute();
					break;
					
				// if none are found just do the default
				default:
					returnval = super.onOptionsItemSelected(item);
				
			} 
			
			// return it
			return returnval;
			
		} 
		
		public void onDestroy() {
			
			// destroy it
			super.onDestroy();
			
		} 
		
}
