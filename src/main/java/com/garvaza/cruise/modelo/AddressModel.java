/*
 * Holds one address record as plain fields: a three-level region split into index and name pairs,
 * a free-text address, a contact name and phone, coordinates, and an error message with a success
 * flag. Every setter stores its argument unchanged and every getter returns the stored field, so
 * no method checks or derives a value.
 */
package com.garvaza.cruise.modelo;

public class AddressModel {
	
	/**
	 * Each region level keeps an int index beside its String name; nothing here ties the two
	 * together, so a caller that changes one must change the other itself.
	 */
	private int AreaIndex;
	private String AreaName;
	private int CityIndex;
	private String CityName;
	private int ProviceIndex;
	private String ProviceName;
	private int ID;
	private String Address;
	private String UserPhone;
	private String UserName;
	/**
	 * Latitude and Longitude default to 0.0, so a getter cannot tell an unset coordinate from a
	 * real 0.0.
	 */
	private double Latitude;
	private double Longitude;
	private String error;
	private boolean success;
	
	/**
	 * Error() and Success() drop the get prefix the other accessors use; error is null and success
	 * false until their setters run.
	 */
	public String Error() {
		return error;
	}

	public boolean Success() {
		return success;
	}
	
	public String getAddress() {
		return Address;
	}

	public int getAreaIndex() {
		return AreaIndex;
	}

	public String getAreaName() {
		return AreaName;
	}

	public int getCityIndex() {
		return CityIndex;
	}

	public String getCityName() {
		return CityName;
	}

	public int getID() {
		return ID;
	}

	public double getLatitude() {
		return Latitude;
	}

	public double getLongitude() {
		return Longitude;
	}

	public int getProviceIndex() {
		return ProviceIndex;
	}
	
	public String getProviceName() {
		return ProviceName;
	}

	public String getUserName() {
		return UserName;
	}

	public String getUserPhone() {
		return UserPhone;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public void setAreaIndex(int areaIndex) {
		AreaIndex = areaIndex;
	}

	public void setAreaName(String areaName) {
		AreaName = areaName;
	}

	public void setCityIndex(int cityIndex) {
		CityIndex = cityIndex;
	}

	public void setCityName(String cityName) {
		CityName = cityName;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setID(int id) {
		ID = id;
	}

	public void setLatitude(double latitude) {
		Latitude = latitude;
	}

	public void setLongitude(double longitude) {
		Longitude = longitude;
	}

	public void setProviceIndex(int laneIndex) {
		ProviceIndex = laneIndex;
	}
	
	public void setProviceName(String proviceName) {
		ProviceName = proviceName;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public void setUserPhone(String userPhone) {
		UserPhone = userPhone;
	}
}
