/*
 * Backs a list view with an RSSFeed: the count and items come straight from the feed, each row's
 * id is its position, and each row is a feed_list_item layout with the item's title and date
 * filled in.
 */
package news.liverpool;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import news.liverpool.parser.RSSFeed;
import news.liverpool.parser.RSSItem;

/**
 * Adapter that shows one feed item per row, with its title and date.
 */
public class CustomAdapter extends BaseAdapter {

	private final Activity activity;
	private final RSSFeed feed;

	public CustomAdapter(Activity activity, RSSFeed feed) {
		this.activity = activity;
		this.feed = feed;
	}

	@Override
	public int getCount() {
		return feed.getItemCount();
	}

	@Override
	public Object getItem(int position) {
		return feed.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused and only its two texts are replaced; a new row is inflated
		// without attaching it, because the list adds the returned row to parent itself.
		View row = convertView != null ? convertView
				: activity.getLayoutInflater().inflate(R.layout.feed_list_item, parent, false);
		RSSItem item = feed.getItem(position);
		((TextView) row.findViewById(R.id.title)).setText(item.getTitle());
		((TextView) row.findViewById(R.id.date)).setText(item.getDate());
		return row;
	}
}
