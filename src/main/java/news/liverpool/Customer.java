/*
 * Plain holder for one saved location: its nomer, its alamat text and its latitude and longitude,
 * set field by field, with nothing checked or derived.
 */
package news.liverpool;

/**
 * One saved location, a row of the lokasi table.
 */
public class Customer {

	private String nomer, alamat;
	private double latitude, longitude;

	public void setNomer(String nomer) {
		this.nomer = nomer;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setAlamat(String alamat) {
		this.alamat = alamat;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getAlamat() {
		return alamat;
	}
}
