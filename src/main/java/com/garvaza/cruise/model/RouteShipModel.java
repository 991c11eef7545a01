/*
 * Carries the details of a single ship directly on the service result instead of inside a list.
 * Every field, counts and measurements included, is a String, so callers must parse numbers
 * themselves and handle null, since an unset field stays null. Getters return fields as stored and
 * setters assign without checks.
 */
package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

public class RouteShipModel extends ServiceResult {
	/**
	 * ident is a String here while RouteModel.DataBean keeps ident as an int, so code moving
	 * values between the two must convert.
	 */
	private String ident;
	private String ident_store;
	private String ship_alias;
	private String ship_broadness;
	private String ship_cruises;
	/**
	 * ship_first_voyage, ship_highness, ship_passenger and ship_route_count are ints in
	 * RouteModel.DataBean but Strings here, so a value such as "12" must go through
	 * Integer.parseInt, which throws on null or non-numeric text.
	 */
	private String ship_first_voyage;
	private String ship_highness;
	private String ship_longness;
	private String ship_name;
	private String ship_passenger;
	private String ship_photo;
	private String ship_remark;
	private String ship_room_capacity;
	private String ship_route_count;
	private String ship_speed;
	/**
	 * ship_stars exists only in this model; RouteModel.DataBean has no matching field.
	 */
	private String ship_stars;
	private String ship_tonnage;

	public String getIdent() {
		return ident;
	}

	public String getIdent_store() {
		return ident_store;
	}

	public String getShip_alias() {
		return ship_alias;
	}

	public String getShip_broadness() {
		return ship_broadness;
	}

	public String getShip_cruises() {
		return ship_cruises;
	}

	public String getShip_first_voyage() {
		return ship_first_voyage;
	}

	public String getShip_highness() {
		return ship_highness;
	}

	public String getShip_longness() {
		return ship_longness;
	}

	public String getShip_name() {
		return ship_name;
	}

	public String getShip_passenger() {
		return ship_passenger;
	}

	public String getShip_photo() {
		return ship_photo;
	}

	public String getShip_remark() {
		return ship_remark;
	}

	public String getShip_room_capacity() {
		return ship_room_capacity;
	}

	public String getShip_route_count() {
		return ship_route_count;
	}

	public String getShip_speed() {
		return ship_speed;
	}

	public String getShip_stars() {
		return ship_stars;
	}

	public String getShip_tonnage() {
		return ship_tonnage;
	}

	/**
	 * Setters store the given value as is; passing null clears a field.
	 */
	public void setIdent(String ident) {
		this.ident = ident;
	}

	public void setIdent_store(String ident_store) {
		this.ident_store = ident_store;
	}

	public void setShip_alias(String ship_alias) {
		this.ship_alias = ship_alias;
	}

	public void setShip_broadness(String ship_broadness) {
		this.ship_broadness = ship_broadness;
	}

	public void setShip_cruises(String ship_cruises) {
		this.ship_cruises = ship_cruises;
	}

	public void setShip_first_voyage(String ship_first_voyage) {
		this.ship_first_voyage = ship_first_voyage;
	}

	public void setShip_highness(String ship_highness) {
		this.ship_highness = ship_highness;
	}

	public void setShip_longness(String ship_longness) {
		this.ship_longness = ship_longness;
	}

	public void setShip_name(String ship_name) {
		this.ship_name = ship_name;
	}

	public void setShip_passenger(String ship_passenger) {
		this.ship_passenger = ship_passenger;
	}

	public void setShip_photo(String ship_photo) {
		this.ship_photo = ship_photo;
	}

	public void setShip_remark(String ship_remark) {
		this.ship_remark = ship_remark;
	}

	public void setShip_room_capacity(String ship_room_capacity) {
		this.ship_room_capacity = ship_room_capacity;
	}

	public void setShip_route_count(String ship_route_count) {
		this.ship_route_count = ship_route_count;
	}

	public void setShip_speed(String ship_speed) {
		this.ship_speed = ship_speed;
	}

	public void setShip_stars(String ship_stars) {
		this.ship_stars = ship_stars;
	}

	public void setShip_tonnage(String ship_tonnage) {
		this.ship_tonnage = ship_tonnage;
	}
}
