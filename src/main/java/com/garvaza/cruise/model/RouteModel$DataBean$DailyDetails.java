package com.garvaza.cruise.model;

import java.io.Serializable;

/**
 * One day of a route's schedule, kept in the dailyDetails list of the route bean. It is
 * serializable so it can travel with that bean, so any field added here must be serializable too.
 */
public class RouteModel$DataBean$DailyDetails implements Serializable {
	private String daily_city;
	/**
	 * Number and rate are held as text, so any arithmetic on them needs parsing first.
	 */
	private String daily_city_number;
	private String daily_city_rate;
	private boolean daily_dock;
	private String daily_entry;
	private String daily_info;
	private String daily_leave;
	/**
	 * Int and boolean fields stay 0 or false when never set, so a zero order or a false dock flag
	 * cannot be told apart from a missing value.
	 */
	private int daily_order;
	private String daily_photo;
	private String daily_port_photo;
	private String daily_port_remark;
	private String daily_remark;
	private String daily_theme;
	private String daily_times;
	private int ident;

	public String getDaily_city() {
		return daily_city;
	}

	public String getDaily_city_number() {
		return daily_city_number;
	}

	public String getDaily_city_rate() {
		return daily_city_rate;
	}

	/**
	 * This boolean getter uses the get prefix, unlike the is-prefixed boolean getters of the
	 * sibling beans. Renaming it changes the accessor that callers use.
	 */
	public boolean getDaily_dock() {
		return daily_dock;
	}

	public String getDaily_entry() {
		return daily_entry;
	}

	public String getDaily_info() {
		return daily_info;
	}

	public String getDaily_leave() {
		return daily_leave;
	}

	public int getDaily_order() {
		return daily_order;
	}

	public String getDaily_photo() {
		return daily_photo;
	}

	public String getDaily_port_photo() {
		return daily_port_photo;
	}

	public String getDaily_port_remark() {
		return daily_port_remark;
	}

	public String getDaily_remark() {
		return daily_remark;
	}

	public String getDaily_theme() {
		return daily_theme;
	}

	public String getDaily_times() {
		return daily_times;
	}

	public int getIdent() {
		return ident;
	}

	public void setDaily_city(String daily_city) {
		this.daily_city = daily_city;
	}

	public void setDaily_city_number(String daily_city_number) {
		this.daily_city_number = daily_city_number;
	}

	public void setDaily_city_rate(String daily_city_rate) {
		this.daily_city_rate = daily_city_rate;
	}

	public void setDaily_dock(boolean daily_dock) {
		this.daily_dock = daily_dock;
	}

	public void setDaily_entry(String daily_entry) {
		this.daily_entry = daily_entry;
	}

	public void setDaily_info(String daily_info) {
		this.daily_info = daily_info;
	}

	public void setDaily_leave(String daily_leave) {
		this.daily_leave = daily_leave;
	}

	public void setDaily_order(int daily_order) {
		this.daily_order = daily_order;
	}

	public void setDaily_photo(String daily_photo) {
		this.daily_photo = daily_photo;
	}

	public void setDaily_port_photo(String daily_port_photo) {
		this.daily_port_photo = daily_port_photo;
	}

	public void setDaily_port_remark(String daily_port_remark) {
		this.daily_port_remark = daily_port_remark;
	}

	public void setDaily_remark(String daily_remark) {
		this.daily_remark = daily_remark;
	}

	public void setDaily_theme(String daily_theme) {
		this.daily_theme = daily_theme;
	}

	public void setDaily_times(String daily_times) {
		this.daily_times = daily_times;
	}

	public void setIdent(int ident) {
		this.ident = ident;
	}
}
