/*
 * Holds the text fields of one feed item; the setters are package-private, so only classes in the
 * parser package fill it, while the getters are public.
 */
package news.liverpool.parser;

import java.io.Serializable;

/**
 * RSSItem class that contains a single feed 
 * item and all properties that belong to that item.
 */
public class RSSItem implements Serializable 
{
	/**
	 * A fixed version id keeps serialized items readable as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String 
	
	title, 
	
	author,
	
	date,
	
	description,
	
	URL,
	
	Thumb;

	void setTitle(String nTitle) 
	{
		this.title = nTitle;
	}	

	void setAuthor(String nAuthor) 
	{
		this.author = nAuthor;
	}	

	void setURL(String nURL) 
	{
		this.URL = nURL;
	}	

	void setDescription(String nDescription)
	{
		this.description = nDescription;
	}	

	void setDate(String nDate) 
	{
		this.date = nDate;
	}	

	void setThumb(String nThumb)
	{
		this.Thumb = nThumb;
	}

	public String getTitle() 
	{
		return title;
	}

	public String getDescription()
	{
		return description;
	}

	public String getDate() 
	{
		return date;
	}

	public String getThumb()
	{
		return Thumb;
	}	

	public String getAuthor()
	{
		return author;
	}	

	public String getURL() 
	{
		return URL;
	}
}
