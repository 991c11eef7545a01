/*
 * Carries the result of an app version check: whether a newer build exists, its version text,
 * publish time and notice, a download address, a size string, and the error and success pair.
 */
package com.garvaza.cruise.modelo;

public class AppUpgradeModel {

	/**
	 * HasNew defaults to false and is read through getHasNew rather than an is-prefixed getter.
	 */
	private boolean HasNew;
	private String NewVer;
	private String PublisTimes;
	private String PublishNotice;
	private String AddressUri;
	/**
	 * AppSize, NewVer and PublisTimes are Strings, so no parsing or comparison happens here.
	 */
	private String AppSize;
	private String error;
	private boolean success;

	public String Error() {
		return error;
	}

	public boolean Success() {
		return success;
	}

	public String getAddressUri() {
		return AddressUri;
	}

	public String getAppSize() {
		return AppSize;
	}

	public boolean getHasNew() {
		return HasNew;
	}

	public String getNewVer() {
		return NewVer;
	}

	public String getPublisTimes() {
		return PublisTimes;
	}

	public String getPublishNotice() {
		return PublishNotice;
	}

	public void setAddressUri(String addressUri) {
		AddressUri = addressUri;
	}

	public void setAppSize(String appSize) {
		AppSize = appSize;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setHasNew(boolean hasNew) {
		HasNew = hasNew;
	}

	public void setNewVer(String newVer) {
		NewVer = newVer;
	}

	public void setPublisTimes(String publisTimes) {
		PublisTimes = publisTimes;
	}

	public void setPublishNotice(String publishNotice) {
		PublishNotice = publishNotice;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
}
