/*
 * Builds a four-tab screen where each tab runs its own activity, plus an about button that opens
 * the About screen. The layout is set first because both the button lookup and getTabHost depend
 * on it. Each TabSpec gets a tag, a label and an intent before it is added.
 */
package news.liverpool;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;

public class HalamanTab extends TabActivity {
	Button bt_about;
	
	public void onCreate(Bundle savedInstanceState)
	    {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		bt_about =(Button)findViewById(R.id.about);
		bt_about.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				Intent about = new Intent(HalamanTab.this,About.class);
				startActivity(about);
			}
		});
		
			
    		// getTabHost depends on activity_main containing the tab host view that TabActivity
    		// expects.
    		TabHost tabHost = getTabHost();
    		
    		//Kabar24 Tab
    		TabHost.TabSpec tbkabar24 = tabHost.newTabSpec("Kabar 24");
    		tbkabar24.setIndicator("Kabar 24",null);
    		Intent kabar24 = new Intent(this, Kabar24.class);
    		tbkabar24.setContent(kabar24);
    		 
    		//Okezone Tab
    		TabHost.TabSpec tbokezone = tabHost.newTabSpec("Calendar");
    		// This tab's tag is "Calendar" and its label is "Okezone"; lookups by tag must use
    		// "Calendar".
    		tbokezone.setIndicator("Okezone",null);
    		Intent okezone = new Intent(this, activity_cal_tab.class);
    		tbokezone.setContent(okezone);
    		
    		//Goal Tab
    		TabHost.TabSpec tbgoal=tabHost.newTabSpec("Task");
    		// Same split here: the tag is "Task" and the label is "Goal".
    		tbgoal.setIndicator("Goal",null);
    		Intent goal = new Intent(this, Goal.class);
    		tbgoal.setContent(goal);

			//Antara News Tab
				TabHost.TabSpec tbantara=tabHost.newTabSpec("Antara News");
				tbantara.setIndicator("Antara News",null);
				Intent antara = new Intent(this, Antara.class);
				tbantara.setContent(antara);

			// The order of the addTab calls sets the tab order, and the first tab added, Kabar 24,
			// is the one selected at start.
			tabHost.addTab(tbkabar24);
    		tabHost.addTab(tbokezone);
    		tabHost.addTab(tbgoal);
    		tabHost.addTab(tbantara);
    	}
}
