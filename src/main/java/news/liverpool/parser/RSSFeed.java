package news.liverpool.parser;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * RSSFeed class that contains all of 
 * the feed Items and can add or get items.
 */
public class RSSFeed implements Serializable 
{
	private static final long serialVersionUID = 1L;

	/**
	 * Kept equal to itemList.size(), since addItem is the only place either changes.
	 */
	private int itemCount = 0;

	private List <RSSItem> itemList;

	public RSSFeed()
	{
		super();
		itemList = new Vector <RSSItem>(0);
	}	

	void addItem(RSSItem item) 
	{
		itemList.add(item);
		itemCount++;
	}	

	public RSSItem getItem(int location) 
	{
		// Throws for an index outside 0 to getItemCount() - 1.
		return itemList.get(location);
	}	

	public int getItemCount() 
	{
		return itemCount;
	}
}
