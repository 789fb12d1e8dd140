/*
 * Shows the device's current position with its geocoded address and keeps a saved list of
 * positions in a database. onCreate wires the buttons, loads every stored location into al_lokasi
 * through getdatabase("panggil"), then reads the position once through gps(). The save button
 * stores the last read latitude, longitude and address and reloads the list with
 * getdatabase("simpan"); the delete button empties the table and the list. struk_adapter is the
 * one open database handle, reopened on each save and closed in onDestroy, so
 * getdatabase("panggil") must run before any button handler or onDestroy uses it.
 */
package news.liverpool;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class location_page extends Activity
{
	Button bt_save,back, btnShowLocation,bt_hapus;
	ListView lv_lokasi;
	private StrukDbAdapter struk_adapter;
	CustomAdapters adapter;
	TextView _alamat;
	List<Customer> listLokasi;
	/**
	 * Backing list for the ListView, one map per stored location under the three static keys
	 * below; the attached adapter wraps this same list, so clearing or refilling it changes what
	 * the view shows.
	 */
	ArrayList<HashMap<String,String>> al_lokasi=new ArrayList<HashMap<String,String>>(); 
	public static String 
	data_latitude = "data_latitude",
	data_longitude = "data_longitude",
	data_alamat = "data_alamat";
	GPSService gps;
	/**
	 * Last position read by gps(); both stay 0.0 if no location was available, and these are the
	 * values the save button stores.
	 */
	double latitude,longitude;
	Geocoder geocoder;
    List<Address> addresses;
    /**
     * Set only when geocoding returns a result; stays null if gps() found no address, and is then
     * saved as null.
     */
    private String alamatfix;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location_page);
		
		back = (Button) findViewById(R.id.btn_back);
		back.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				finish();
			}
		});
		_alamat=(TextView)findViewById(R.id.alamat);
		lv_lokasi = (ListView) findViewById(R.id.listView1);
		bt_hapus = (Button) findViewById(R.id.hapus);
		bt_save = (Button) findViewById(R.id.save);
		// Opens the database and fills the list before any handler can run, because the handlers
		// and onDestroy all use struk_adapter.
		getdatabase("panggil");
		
		bt_hapus.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				struk_adapter.deleteAllCustomers();
				// Clearing the shared list and notifying the attached adapter empties the view
				// without reading the database again.
				al_lokasi.clear();
				((BaseAdapter) lv_lokasi.getAdapter()).notifyDataSetChanged();
			}
		});
		
		bt_save.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				
				// The handle is closed and reopened before inserting; the insert uses the values
				// gps() read at creation, not a fresh fix.
				struk_adapter.close();
				struk_adapter=new StrukDbAdapter(location_page.this);
				struk_adapter.open();
				struk_adapter.createStruk(latitude, longitude, alamatfix);
				getdatabase("simpan");
				Toast.makeText(location_page.this,"Data Saved", Toast.LENGTH_SHORT).show();
				
			}
		});
		
		gps();
	}
	@Override
	protected void onDestroy()
	{
		struk_adapter.close();
		super.onDestroy();
	}
	/**
	 * Reads one fix from GPSService and reverse-geocodes it to at most one address; if geocoding
	 * throws, the exception is printed, addresses stays null and the label is left unchanged.
	 */
	public void gps()
	{
	    gps = new GPSService(this);
	        if(gps.canGetLocation())
	        {
	            latitude = gps.getLatitude();
	            longitude = gps.getLongitude();
	            geocoder = new Geocoder(this, Locale.getDefault());
	            try 
	            {
	                addresses = geocoder.getFromLocation(latitude,longitude,1);
	            } 
	            catch (IOException e) 
	            {
	                e.printStackTrace();
	            }
	            // geocoding may fail or find no address for the position
	            if (addresses != null && !addresses.isEmpty())
	            {
	                String address = addresses.get(0).getAddressLine(0);
	                String city = addresses.get(0).getAddressLine(1);
	                String zipcode = addresses.get(0).getAddressLine(2);
	                String country = addresses.get(0).getAddressLine(3);
	                // Joins the first four address lines with spaces; lines A, B, C, D at 1.5,
	                // 2.25 display as "A B C D (1.5,2.25).".
	                alamatfix=address+" "+city+" "+zipcode+" "+country;
	                _alamat.setText(alamatfix+" ("+latitude + "," + longitude+").");
	            }
	        }
	        else
	        {
	            // can't get location
	            // GPS or Network is not enabled
	            // Ask user to enable GPS/network in settings
	            gps.showSettingsAlert();
	        }
	}
	/**
	 * Loads every stored location into al_lokasi: "panggil" opens the database and attaches a new
	 * adapter, "simpan" clears the list and reopens the handle first, and any other value does
	 * nothing.
	 */
	public void getdatabase(String keterangan)
	{
		if (keterangan.equals("panggil"))
		{
			struk_adapter=new StrukDbAdapter(this);
			struk_adapter.open();
			listLokasi = struk_adapter.ambilSemuaLokasi();
			// This branch does not clear al_lokasi, so it depends on the list starting empty, as
			// it does on first load.
			for(int i=0; i<listLokasi.size();i++)
			{
				Customer lokasi = listLokasi.get(i);
				HashMap <String, String> hm_lokasi = new HashMap <String, String>();
				
				hm_lokasi.put(data_latitude, String.valueOf(lokasi.getLatitude()));
				hm_lokasi.put(data_longitude, String.valueOf(lokasi.getLongitude()));
				hm_lokasi.put(data_alamat, String.valueOf(lokasi.getAlamat()));
				

				al_lokasi.add(hm_lokasi);
			}
			adapter=new CustomAdapters(location_page.this,al_lokasi);
			adapter.notifyDataSetChanged();
			lv_lokasi.setAdapter(adapter);
		}
		else if(keterangan.equals("simpan"))
		{
			// Clearing before refilling keeps the rows already listed from appearing twice after a
			// save.
			al_lokasi.clear();
			((BaseAdapter) lv_lokasi.getAdapter()).notifyDataSetChanged();
			struk_adapter.close();
			struk_adapter=new StrukDbAdapter(this);
			struk_adapter.open();
			listLokasi = struk_adapter.ambilSemuaLokasi();
			
			for(int i=0; i<listLokasi.size();i++)
			{
				Customer lokasi = listLokasi.get(i);
				
				HashMap <String, String> hm_lokasi = new HashMap <String, String>();
				hm_lokasi.put(data_latitude, String.valueOf(lokasi.getLatitude()));
				hm_lokasi.put(data_longitude, String.valueOf(lokasi.getLongitude()));
				hm_lokasi.put(data_alamat, String.valueOf(lokasi.getAlamat()));

				al_lokasi.add(hm_lokasi);
			}
					
			// The new adapter is never attached; the list view keeps showing al_lokasi
			// through the adapter set at first load.
			adapter=new CustomAdapters(location_page.this,al_lokasi);
			adapter.notifyDataSetChanged();
			
		}
	}
}
