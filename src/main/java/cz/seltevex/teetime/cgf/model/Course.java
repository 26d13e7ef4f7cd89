/*
 * Extends CourseSimple with address, contact, map position and facility data, all as plain
 * properties with no checks. The booleans use getIs and setIs accessor names, and mainPhoto holds
 * an Image with preview and full URLs.
 */
package cz.seltevex.teetime.cgf.model;

/**
 * A course with its address, contacts, position and equipment. equipment is a bit mask of the
 * Equipments flags.
 */
public class Course extends CourseSimple {

	/**
	 * A fixed version id for serializing this class's fields.
	 */
	private static final long serialVersionUID = 1L;

	private String city;
	private String email;
	private String street;
	private String tel;
	private String zip;
	private String region;
	private int equipment;
	/**
	 * Stays 0 until set.
	 */
	private int holesCount;
	private boolean isClosed;
	private boolean isOutDoor;
	private double lat;
	/**
	 * Latitude and longitude default to 0.0, so an unset position reads as a real point.
	 */
	private double lng;
	private Image mainPhoto;

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public int getEquipment() {
		return equipment;
	}

	public void setEquipment(int equipment) {
		this.equipment = equipment;
	}

	public int getHolesCount() {
		return holesCount;
	}

	public void setHolesCount(int holesCount) {
		this.holesCount = holesCount;
	}

	/**
	 * Named getIsClosed, so bean-style property mapping sees a property called isClosed, which
	 * matches its setter.
	 */
	public boolean getIsClosed() {
		return isClosed;
	}

	public void setIsClosed(boolean isClosed) {
		this.isClosed = isClosed;
	}

	public boolean getIsOutDoor() {
		return isOutDoor;
	}

	public void setIsOutDoor(boolean isOutDoor) {
		this.isOutDoor = isOutDoor;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLng() {
		return lng;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	public Image getMainPhoto() {
		return mainPhoto;
	}

	public void setMainPhoto(Image mainPhoto) {
		this.mainPhoto = mainPhoto;
	}
}
