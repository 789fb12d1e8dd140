package news.liverpool.util;

import android.content.Context;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps an object in a file of the app's private storage.
 */
public class WriteObjectFile {

	private final Context context;

	public WriteObjectFile(Context context) {
		this.context = context;
	}

	/**
	 * @return whether the object was written
	 */
	public boolean writeObject(Object object, String fileName) {
		// MODE_PRIVATE replaces any earlier file of that name; an object that is not Serializable
		// makes this return false.
		try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE))) {
			out.writeObject(object);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * @return the object, or null where there is no readable file
	 */
	public Object readObject(String fileName) {
		try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(fileName))) {
			return in.readObject();
		} catch (Exception e) {
			// A missing file, unreadable data or an unknown class all give null alike.
			return null;
		}
	}
}
