/*
 * Holds a list of route records, each combining route, cruise-line and ship fields with two nested
 * lists: per-day entries and photo entries. The classes only store and return values; every getter
 * hands back the same reference the setter received, with no copying, validation or defaulting, so
 * an unset list reads as null, an unset int as 0 and an unset boolean as false. The outer class
 * and all three nested types implement Serializable so a whole route, lists included, can be
 * written with Java serialization, provided the list objects passed to the setters are
 * serializable too.
 */
package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping any field here changes it and makes previously serialized instances unreadable.
 * Fields inherited from ServiceResult are written by serialization only if ServiceResult itself
 * implements Serializable.
 */
public class RouteModel extends ServiceResult implements Serializable {
	/**
	 * Null until setData is called; unlike RouteZoneGroupModel.getRouteZones, getData does not
	 * create an empty list, so callers must check for null before iterating.
	 */
	private List<DataBean> data;

	public List<DataBean> getData() {
		return data;
	}

	public void setData(List<DataBean> data) {
		this.data = data;
	}

/**
 * Flat record mixing route, cruise-line and ship fields in one object; several ship fields share
 * names with RouteShipModel fields, but here some of them are ints where RouteShipModel keeps
 * Strings.
 */
public static class DataBean implements Serializable {
	private String cruises_alias;
	private String cruises_code;
	private String cruises_feature;
	private String cruises_logo;
	private String cruises_name;
	private String cruises_photo;
	private String cruises_tosay;
	/**
	 * Stored independently of dailyDetails; nothing keeps it equal to dailyDetails.size(), so a
	 * loop bounded by this count can run past a shorter list.
	 */
	private int dailyCount;
	/**
	 * Element order is exactly the order of the list passed to setDailyDetails; nothing here sorts
	 * by DailyDetails.daily_order.
	 */
	private List<DataBean.DailyDetails> dailyDetails;
	private int ident;
	private int ident_goods;
	private int ident_store;
	/**
	 * Like dailyCount, an independent number with no link to photoDetails.size().
	 */
	private int photoCount;
	/**
	 * May hold several entries with photo_cover set, or none; no code here picks a single cover.
	 */
	private List<DataBean.PhotoDetails> photoDetails;
	private String route_code;
	private String route_cruises;
	/**
	 * Primitive, so a missing value cannot be told apart from false.
	 */
	private boolean route_hottest;
	private String route_name;
	private String route_photo;
	private String route_port;
	private String route_port_arrival;
	private String route_port_list;
	private String route_remark;
	/**
	 * Returned as stored; nothing here builds or checks the link.
	 */
	private String route_share_link;
	private String route_ship;
	private String route_special;
	/**
	 * Same primitive default as route_hottest: an unset value reads as false.
	 */
	private boolean route_useable;
	private String route_zone;
	private String ship_alias;
	private String ship_broadness;
	private String ship_code;
	/**
	 * An int here while ship_longness and ship_broadness are Strings; changing a field's type
	 * changes its setter signature and the serialized form.
	 */
	private int ship_first_voyage;
	private int ship_highness;
	private String ship_longness;
	private String ship_name;
	private int ship_passenger;
	private String ship_photo;
	private String ship_photo_thumb;
	private String ship_remark;
	private int ship_review_album_count;
	private int ship_review_number;
	/**
	 * Kept as text, not a number, so sorting or averaging scores needs parsing by the caller, and
	 * a null score must be handled first.
	 */
	private String ship_review_score;
	private String ship_room_capacity;
	private int ship_route_count;
	private String ship_speed;
	private String ship_tonnage;

	/**
	 * Accessors here only read or write the matching field; plain getters come first, then
	 * is-getters, then setters, so a new field needs methods added in both blocks.
	 */
	public String getCruises_alias() {
		return cruises_alias;
	}

	public String getCruises_code() {
		return cruises_code;
	}

	public String getCruises_feature() {
		return cruises_feature;
	}

	public String getCruises_logo() {
		return cruises_logo;
	}

	public String getCruises_name() {
		return cruises_name;
	}

	public String getCruises_photo() {
		return cruises_photo;
	}

	public String getCruises_tosay() {
		return cruises_tosay;
	}

	public int getDailyCount() {
		return dailyCount;
	}

	/**
	 * Returns the live list, so adding or removing through the result changes this bean and
	 * anything else sharing that list.
	 */
	public List<DataBean.DailyDetails> getDailyDetails() {
		return dailyDetails;
	}

	public int getIdent() {
		return ident;
	}

	public int getIdent_goods() {
		return ident_goods;
	}

	public int getIdent_store() {
		return ident_store;
	}

	public int getPhotoCount() {
		return photoCount;
	}

	/**
	 * Same live-reference rule as getDailyDetails.
	 */
	public List<DataBean.PhotoDetails> getPhotoDetails() {
		return photoDetails;
	}

	public String getRoute_code() {
		return route_code;
	}

	public String getRoute_cruises() {
		return route_cruises;
	}

	public String getRoute_name() {
		return route_name;
	}

	public String getRoute_photo() {
		return route_photo;
	}

	public String getRoute_port() {
		return route_port;
	}

	public String getRoute_port_arrival() {
		return route_port_arrival;
	}

	public String getRoute_port_list() {
		return route_port_list;
	}

	public String getRoute_remark() {
		return route_remark;
	}

	public String getRoute_share_link() {
		return route_share_link;
	}

	public String getRoute_ship() {
		return route_ship;
	}

	public String getRoute_special() {
		return route_special;
	}

	public String getRoute_zone() {
		return route_zone;
	}

	public String getShip_alias() {
		return ship_alias;
	}

	public String getShip_broadness() {
		return ship_broadness;
	}

	public String getShip_code() {
		return ship_code;
	}

	public int getShip_first_voyage() {
		return ship_first_voyage;
	}

	public int getShip_highness() {
		return ship_highness;
	}

	public String getShip_longness() {
		return ship_longness;
	}

	public String getShip_name() {
		return ship_name;
	}

	public int getShip_passenger() {
		return ship_passenger;
	}

	public String getShip_photo() {
		return ship_photo;
	}

	public String getShip_photo_thumb() {
		return ship_photo_thumb;
	}

	public String getShip_remark() {
		return ship_remark;
	}

	public int getShip_review_album_count() {
		return ship_review_album_count;
	}

	public int getShip_review_number() {
		return ship_review_number;
	}

	public String getShip_review_score() {
		return ship_review_score;
	}

	public String getShip_room_capacity() {
		return ship_room_capacity;
	}

	public int getShip_route_count() {
		return ship_route_count;
	}

	public String getShip_speed() {
		return ship_speed;
	}

	public String getShip_tonnage() {
		return ship_tonnage;
	}

	public boolean isRoute_hottest() {
		return route_hottest;
	}

	public boolean isRoute_useable() {
		return route_useable;
	}

	/**
	 * Setters accept null and empty strings unchanged; no trimming or validation happens.
	 */
	public void setCruises_alias(String cruises_alias) {
		this.cruises_alias = cruises_alias;
	}

	public void setCruises_code(String cruises_code) {
		this.cruises_code = cruises_code;
	}

	public void setCruises_feature(String cruises_feature) {
		this.cruises_feature = cruises_feature;
	}

	public void setCruises_logo(String cruises_logo) {
		this.cruises_logo = cruises_logo;
	}

	public void setCruises_name(String cruises_name) {
		this.cruises_name = cruises_name;
	}

	public void setCruises_photo(String cruises_photo) {
		this.cruises_photo = cruises_photo;
	}

	public void setCruises_tosay(String cruises_tosay) {
		this.cruises_tosay = cruises_tosay;
	}

	public void setDailyCount(int dailyCount) {
		this.dailyCount = dailyCount;
	}

	/**
	 * Stores the caller's list itself, not a copy; later changes the caller makes to that list
	 * show up in this bean.
	 */
	public void setDailyDetails(List<DataBean.DailyDetails> dailyDetails) {
		this.dailyDetails = dailyDetails;
	}

	public void setIdent(int ident) {
		this.ident = ident;
	}

	public void setIdent_goods(int ident_goods) {
		this.ident_goods = ident_goods;
	}

	public void setIdent_store(int ident_store) {
		this.ident_store = ident_store;
	}

	public void setPhotoCount(int photoCount) {
		this.photoCount = photoCount;
	}

	/**
	 * Same no-copy rule as setDailyDetails.
	 */
	public void setPhotoDetails(List<DataBean.PhotoDetails> photoDetails) {
		this.photoDetails = photoDetails;
	}

	public void setRoute_code(String route_code) {
		this.route_code = route_code;
	}

	public void setRoute_cruises(String route_cruises) {
		this.route_cruises = route_cruises;
	}

	public void setRoute_hottest(boolean route_hottest) {
		this.route_hottest = route_hottest;
	}

	public void setRoute_name(String route_name) {
		this.route_name = route_name;
	}

	public void setRoute_photo(String route_photo) {
		this.route_photo = route_photo;
	}

	public void setRoute_port(String route_port) {
		this.route_port = route_port;
	}

	public void setRoute_port_arrival(String route_port_arrival) {
		this.route_port_arrival = route_port_arrival;
	}

	public void setRoute_port_list(String route_port_list) {
		this.route_port_list = route_port_list;
	}

	public void setRoute_remark(String route_remark) {
		this.route_remark = route_remark;
	}

	public void setRoute_share_link(String route_share_link) {
		this.route_share_link = route_share_link;
	}

	public void setRoute_ship(String route_ship) {
		this.route_ship = route_ship;
	}

	public void setRoute_special(String route_special) {
		this.route_special = route_special;
	}

	public void setRoute_useable(boolean route_useable) {
		this.route_useable = route_useable;
	}

	public void setRoute_zone(String route_zone) {
		this.route_zone = route_zone;
	}

	public void setShip_alias(String ship_alias) {
		this.ship_alias = ship_alias;
	}

	public void setShip_broadness(String ship_broadness) {
		this.ship_broadness = ship_broadness;
	}

	public void setShip_code(String ship_code) {
		this.ship_code = ship_code;
	}

	public void setShip_first_voyage(int ship_first_voyage) {
		this.ship_first_voyage = ship_first_voyage;
	}

	public void setShip_highness(int ship_highness) {
		this.ship_highness = ship_highness;
	}

	public void setShip_longness(String ship_longness) {
		this.ship_longness = ship_longness;
	}

	public void setShip_name(String ship_name) {
		this.ship_name = ship_name;
	}

	public void setShip_passenger(int ship_passenger) {
		this.ship_passenger = ship_passenger;
	}

	public void setShip_photo(String ship_photo) {
		this.ship_photo = ship_photo;
	}

	public void setShip_photo_thumb(String ship_photo_thumb) {
		this.ship_photo_thumb = ship_photo_thumb;
	}

	public void setShip_remark(String ship_remark) {
		this.ship_remark = ship_remark;
	}

	public void setShip_review_album_count(int ship_review_album_count) {
		this.ship_review_album_count = ship_review_album_count;
	}

	public void setShip_review_number(int ship_review_number) {
		this.ship_review_number = ship_review_number;
	}

	public void setShip_review_score(String ship_review_score) {
		this.ship_review_score = ship_review_score;
	}

	public void setShip_room_capacity(String ship_room_capacity) {
		this.ship_room_capacity = ship_room_capacity;
	}

	public void setShip_route_count(int ship_route_count) {
		this.ship_route_count = ship_route_count;
	}

	public void setShip_speed(String ship_speed) {
		this.ship_speed = ship_speed;
	}

	public void setShip_tonnage(String ship_tonnage) {
		this.ship_tonnage = ship_tonnage;
	}

/**
 * Entry type for dailyDetails; being static, it can be created without a DataBean instance and is
 * referenced outside as RouteModel.DataBean.DailyDetails.
 */
public static class DailyDetails implements Serializable {
	private String daily_city;
	private String daily_city_number;
	private String daily_city_rate;
	/**
	 * Primitive like the route flags, so it reads false when never set.
	 */
	private boolean daily_dock;
	private String daily_entry;
	private String daily_info;
	private String daily_leave;
	/**
	 * Only data; the owning list is not reordered by this value.
	 */
	private int daily_order;
	private String daily_photo;
	private String daily_port_photo;
	private String daily_port_remark;
	private String daily_remark;
	private String daily_theme;
	private String daily_times;
	/**
	 * Has its own ident, independent of the enclosing DataBean's ident.
	 */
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
	 * Uses the get prefix for a boolean, whereas DataBean and PhotoDetails use is; both count as a
	 * JavaBeans read method for a primitive boolean, so either name yields the property
	 * daily_dock.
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

/**
 * Entry type for photoDetails, also a static nested Serializable class, referenced outside as
 * RouteModel.DataBean.PhotoDetails.
 */
public static class PhotoDetails implements Serializable {
	private int ident;
	/**
	 * ident_file and ident_thumb are ints, so an absent value reads as 0, which callers cannot
	 * tell apart from a real 0.
	 */
	private int ident_file;
	private int ident_thumb;
	private boolean photo_cover;
	/**
	 * The three path strings are kept side by side with no fallback between them; a null
	 * photo_thumbnail_path is returned as null, not replaced by photo_path.
	 */
	private String photo_original_path;
	private String photo_path;
	private String photo_thumbnail_path;
	private String photo_times;

	public int getIdent() {
		return ident;
	}

	public int getIdent_file() {
		return ident_file;
	}

	public int getIdent_thumb() {
		return ident_thumb;
	}

	public String getPhoto_original_path() {
		return photo_original_path;
	}

	public String getPhoto_path() {
		return photo_path;
	}

	public String getPhoto_thumbnail_path() {
		return photo_thumbnail_path;
	}

	public String getPhoto_times() {
		return photo_times;
	}

	public boolean isPhoto_cover() {
		return photo_cover;
	}

	public void setIdent(int ident) {
		this.ident = ident;
	}

	public void setIdent_file(int ident_file) {
		this.ident_file = ident_file;
	}

	public void setIdent_thumb(int ident_thumb) {
		this.ident_thumb = ident_thumb;
	}

	public void setPhoto_cover(boolean photo_cover) {
		this.photo_cover = photo_cover;
	}

	public void setPhoto_original_path(String photo_original_path) {
		this.photo_original_path = photo_original_path;
	}

	public void setPhoto_path(String photo_path) {
		this.photo_path = photo_path;
	}

	public void setPhoto_thumbnail_path(String photo_thumbnail_path) {
		this.photo_thumbnail_path = photo_thumbnail_path;
	}

	public void setPhoto_times(String photo_times) {
		this.photo_times = photo_times;
	}
}
}
}
