/*
 * Describes one posted item: its author's avatar, id, gender, name and age, the message text, an
 * address, a route id and name, store and goods ids, a distance, an image string, the post time, a
 * like flag with its count, a comment count, an owner id, and the error and success pair. Each
 * setter assigns its argument as given and each getter returns it, with no checks.
 */
package com.garvaza.cruise.modelo;

public class DynamicModel {
	
	private String Avatar;
	private int ID;
	/**
	 * UserID and OwnerID are Strings while ID, RouteID, StoreID and GoodsID are ints, so comparing
	 * a user id with a numeric id needs an explicit conversion.
	 */
	private String UserID;
	private String Gender;
	private String Name;
	private String Message;
	private String Address;
	private int RouteID;
	private String Route;
	private int Age;
	private int StoreID;
	private int GoodsID;
	/**
	 * Distance has no unit fixed here and reads 0.0 until set.
	 */
	private double Distance;
	/**
	 * ImgUris holds every image address in one String; this class does not split it.
	 */
	private String ImgUris;
	private String PostTime;
	/**
	 * Good and GoodCnt are independent fields: setGood does not adjust GoodCnt, so a caller that
	 * flips one must update the other itself.
	 */
	private boolean Good;
	private int GoodCnt;
	private int CommentCnt;
	private String OwnerID;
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

	public int getAge() {
		return Age;
	}

	public String getAvatar() {
		return Avatar;
	}

	public int getCommentCnt() {
		return CommentCnt;
	}

	public double getDistance() {
		return Distance;
	}

	public String getGender() {
		return Gender;
	}

	public boolean getGood() {
		return Good;
	}

	public int getGoodCnt() {
		return GoodCnt;
	}

	public int getGoodsID() {
		return GoodsID;
	}

	public int getID() {
		return ID;
	}

	public String getImgUris() {
		return ImgUris;
	}

	public String getMessage() {
		return Message;
	}

	public String getName() {
		return Name;
	}

	public String getOwnerID() {
		return OwnerID;
	}
	
	public String getPostTime() {
		return PostTime;
	}

	public String getRoute() {
		return Route;
	}

	public int getRouteID() {
		return RouteID;
	}

	public int getStoreID() {
		return StoreID;
	}

	public String getUserID() {
		return UserID;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public void setAge(int age) {
		Age = age;
	}

	public void setAvatar(String avatar) {
		Avatar = avatar;
	}

	public void setCommentCnt(int commentCnt) {
		CommentCnt = commentCnt;
	}

	public void setDistance(double distance) {
		Distance = distance;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setGender(String gender) {
		Gender = gender;
	}

	public void setGood(boolean good) {
		Good = good;
	}

	public void setGoodCnt(int goodCnt) {
		GoodCnt = goodCnt;
	}

	public void setGoodsID(int goodsID) {
		GoodsID = goodsID;
	}

	public void setID(int id) {
		ID = id;
	}

	public void setImgUris(String imgUris) {
		ImgUris = imgUris;
	}

	public void setMessage(String message) {
		Message = message;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setOwnerID(String ownerID) {
		OwnerID = ownerID;
	}
	
	public void setPostTime(String postTime) {
		PostTime = postTime;
	}

	public void setRoute(String route) {
		Route = route;
	}

	public void setRouteID(int routeID) {
		RouteID = routeID;
	}

	public void setStoreID(int storeID) {
		StoreID = storeID;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}
}
