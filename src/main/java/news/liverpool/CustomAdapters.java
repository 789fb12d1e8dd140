/*
 * Shows a list with one text row per entry in a list of string maps, using each map's value under
 * the location_page.data_alamat key. The row count is the list size, and every row is inflated
 * fresh from list_single.
 */
package news.liverpool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomAdapters extends BaseAdapter {


	LinearLayout lindata_;
	ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();


	private LayoutInflater inflater;
	private location_page locationPage;

	/**
	 * Holds the caller's list itself, not a copy; the page also serves as the Context that
	 * supplies the inflater.
	 */
	public CustomAdapters(location_page locationPage, ArrayList<HashMap<String, String>> data){
		this.data = data;
		this.locationPage = locationPage;

	}


	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		inflater = (LayoutInflater)locationPage.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// convertView is ignored, so each call builds a new row view.
		View vi = inflater.inflate(R.layout.list_single, null);
		TextView txtdata = (TextView)vi.findViewById(R.id.dataalamat);

		// A map without that key gives null from get.
		HashMap<String, String> row = data.get(position);

		txtdata.setText(row.get(location_page.data_alamat));


		return vi;
	}

}
