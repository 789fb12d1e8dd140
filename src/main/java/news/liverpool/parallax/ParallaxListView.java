package news.liverpool.parallax;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The feed list; the app adds no header views to parallax, so it scrolls as a plain list.
 */
public class ParallaxListView extends ListView {

	/**
	 * Layout inflation calls this (Context, AttributeSet) constructor; it is the only one
	 * declared.
	 */
	public ParallaxListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
