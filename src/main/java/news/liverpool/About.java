package news.liverpool;

import android.app.Activity;
import android.os.Bundle;

/**
 * Screen with the app's name and what it does.
 */
public class About extends Activity {

	/**
	 * Only inflates R.layout.about; the screen keeps no state of its own.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
