/*
 * Holds a location: three region levels as name and index pairs, coordinates, an address string,
 * an IsLoc flag, and the error and success pair. It repeats the region, coordinate and address
 * fields of the address model, but has no id or contact fields and adds IsLoc.
 */
package com.garvaza.cruise.modelo;

public class LocationModel {
	
	private String ProviceName;
	private int ProviceIndex;
	private String CityName;
	private int CityIndex;
	private String AreaName;
	private int AreaIndex;
	/**
	 * Coordinates default to 0.0, so a getter cannot tell an unset coordinate from a real 0.0.
	 */
	private double Latitude;
	private double Longitude;
	private String Address;
	/**
	 * IsLoc defaults to false, and getIsLoc returns it exactly as stored.
	 */
	private boolean IsLoc;
	private String error;
	private boolean success;
	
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
	
	public boolean getIsLoc() {
		return IsLoc;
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
	
	public void setIsLoc(boolean isLoc) {
		IsLoc = isLoc;
	}

	public void setLatitude(double latitude) {
		Latitude = latitude;
	}

	public void setLongitude(double longitude) {
		Longitude = longitude;
	}

	public void setProviceIndex(int proviceIndex) {
		ProviceIndex = proviceIndex;
	}

	public void setProviceName(String proviceName) {
		ProviceName = proviceName;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
}
