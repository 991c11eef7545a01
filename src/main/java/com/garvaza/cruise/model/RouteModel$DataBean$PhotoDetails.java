package com.garvaza.cruise.model;

import java.io.Serializable;

/**
 * One photo of a route, kept in the photoDetails list of the route bean. It is serializable to
 * match that bean, so new fields must be serializable too.
 */
public class RouteModel$DataBean$PhotoDetails implements Serializable {
	private int ident;
	/**
	 * File and thumb idents stay 0 when never set, so 0 cannot be told apart from a missing id.
	 */
	private int ident_file;
	private int ident_thumb;
	private boolean photo_cover;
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

	/**
	 * This boolean accessor uses the is prefix, unlike getDaily_dock in the daily bean.
	 */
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
