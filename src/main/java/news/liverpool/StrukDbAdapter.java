package news.liverpool;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class StrukDbAdapter {

    public static final String KEY_NOMER = "nomer";
    public static final String KEY_LATITUDE = "latitude";
    /**
     * The column is named "longitudes" with a trailing s, and the schema uses this constant, so
     * queries must use it and not a literal.
     */
    public static final String KEY_LONGITUDE = "longitudes";
    public static final String KEY_ALAMAT = "alamat";



    private static final String TAG = "StrukDbAdapter";

    private DatabaseHelper mDbHelper;
    private static SQLiteDatabase database;
    private SQLiteDatabase mDb;

    /**
     * Database creation sql statement
     */
    private static final String CREATE_TABLE_LOKASI =
            "create table if not EXISTS lokasi(" +
                    KEY_NOMER + " integer primary key autoincrement," +
                    KEY_LATITUDE + " double," +
                    KEY_LONGITUDE + " double," +
                    KEY_ALAMAT + " text" +
                    ");";

    private static final String DATABASE_NAME = "StrukData";
    private static final String FTS_VIRTUAL_TABLE = "StrukInfo";
    /**
     * Raising this version runs onUpgrade, which drops the table and its data.
     */
    private static final int DATABASE_VERSION = 1;

    private final Context mCtx;

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_TABLE_LOKASI);

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
                    + newVersion + ", which will destroy all old data");
            // Drops StrukInfo, a table that onCreate never creates. IF EXISTS keeps that from
            // failing.
            db.execSQL("DROP TABLE IF EXISTS " + FTS_VIRTUAL_TABLE);
            db.execSQL("DROP TABLE IF EXISTS lokasi");
            onCreate(db);

        }
    }

    /**
     * Constructor - takes the context to allow the database to be
     * opened/created
     *
     * @param ctx the Context within which to work
     */
    public StrukDbAdapter(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Open the database. If it cannot be opened, try to create a new
     * instance of the database. If it cannot be created, throw an exception to
     * signal the failure
     *
     * @return this (self reference, allowing this to be chained in an
     *         initialization call)
     * @throws SQLException if the database could be neither opened or created
     */
    public StrukDbAdapter open() throws SQLException {
        mDbHelper = new DatabaseHelper(mCtx);
        // Creates the database and the lokasi table on the first call. It throws SQLException if
        // the database cannot be opened. Every other method needs open() to have succeeded first,
        // or mDb is null.
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        if (mDbHelper != null) {
            mDbHelper.close();
        }
    }


    public void createStruk(double latitude, double longitude, String alamat) {
        ContentValues initialValue = new ContentValues();
        initialValue.put(KEY_LATITUDE, latitude);
        initialValue.put(KEY_LONGITUDE, longitude);
        initialValue.put(KEY_ALAMAT, alamat);

        // insert returns -1 on failure, and that result is discarded here.
        mDb.insert("lokasi", null, initialValue);
    }




    public boolean deleteAllCustomers() {

        // A null where-clause deletes every row and returns the count removed. It returns false
        // when the table was already empty.
        int doneDelete = mDb.delete("lokasi", null, null);
        Log.w(TAG, Integer.toString(doneDelete));
        return doneDelete > 0;

    }

    public List<Customer> ambilSemuaLokasi() {
        List<Customer> semuaLokasi = new LinkedList<Customer>();

        String query = "SELECT * FROM " + "lokasi";


        Cursor cursor = mDb.rawQuery(query, null);

        // An empty table skips the loop, so an empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                Customer lokasi = new Customer();
                // Column indexes follow the CREATE TABLE order: nomer, latitude, longitudes,
                // alamat. Changing that order breaks this mapping.
                lokasi.setNomer(cursor.getString(0));
                // parseDouble throws if the stored value is null, because getString returns null
                // for NULL.
                lokasi.setLatitude(Double.parseDouble(cursor.getString(1)));
                lokasi.setLongitude(Double.parseDouble(cursor.getString(2)));
                lokasi.setAlamat(cursor.getString(3));

                semuaLokasi.add(lokasi);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return semuaLokasi;
    }


}
