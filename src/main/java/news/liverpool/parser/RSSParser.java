/*
 * Pulls through the document once. It opens an RSSItem at each item start tag, fills it from the
 * child elements it knows, and adds it to the feed at the item's end tag, so items keep document
 * order.
 */
package news.liverpool.parser;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads an RSS document into an RSSFeed, one RSSItem per item element.
 */
public class RSSParser {

	public static RSSFeed parse(InputStream in) throws XmlPullParserException, IOException {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(in, null);
		// The first tag must be rss; an HTML error page, for example, fails here with
		// XmlPullParserException.
		if (parser.nextTag() != XmlPullParser.START_TAG || !parser.getName().equals("rss")) {
			throw new XmlPullParserException("not an RSS document");
		}
		RSSFeed feed = new RSSFeed();
		RSSItem item = null;
		for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event == XmlPullParser.END_TAG && parser.getName().equals("item")) {
				feed.addItem(item);
				item = null;
			} else if (event == XmlPullParser.START_TAG && parser.getName().equals("item")) {
				item = new RSSItem();
			} else if (event == XmlPullParser.START_TAG && item != null) {
				switch (parser.getName()) {
					case "title": item.setTitle(parser.nextText()); break;
					case "link": item.setURL(parser.nextText()); break;
					case "description": item.setDescription(parser.nextText()); break;
					case "pubDate": item.setDate(parser.nextText()); break;
					case "author": case "creator": item.setAuthor(parser.nextText()); break;
					// Thumbnails come from the element's url attribute, not its text, so the thumb
					// is null where that attribute is missing.
					case "thumbnail": case "enclosure": item.setThumb(parser.getAttributeValue(null, "url")); break;
				}
			}
		}
		return feed;
	}
}
