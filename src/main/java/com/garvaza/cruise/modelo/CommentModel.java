/*
 * Holds one comment: the author's id, name, age, gender and image address, a reply target id and
 * name, the text and its time, a count, a like flag, and the error and success pair. Each accessor
 * copies a value in or out directly.
 */
package com.garvaza.cruise.modelo;

public class CommentModel {
	
	private int ID;
	private int UserID;
	private String Name;
	/**
	 * Age is a String here, unlike the int Age in the dynamic model, so arithmetic on it needs
	 * parsing first.
	 */
	private String Age;
	private String Gender;
	private  String ImgUri;
	/**
	 * ToUserID reads 0 and ToUserName null until their setters run.
	 */
	private int ToUserID;
	private String ToUserName;
	private String Comment;
	private String CommentTime;
	private int Count;
	/**
	 * The field isZan and the method isZan() share a name, which Java allows; its setter is
	 * setZan, not setIsZan.
	 */
	private boolean isZan;
	private String error;
	private boolean success;
	
	public String Error() {
		return error;
	}
	
	public boolean Success() {
		return success;
	}

	public String getAge() {
		return Age;
	}

	public String getComment() {
		return Comment;
	}

	public String getCommentTime() {
		return CommentTime;
	}

	public int getCount() {
		return Count;
	}

	public String getGender() {
		return Gender;
	}
	
	public int getID() {
		return ID;
	}

	public String getImgUri() {
		return ImgUri;
	}

	public String getName() {
		return Name;
	}
	
	public int getToUserID() {
		return ToUserID;
	}

	public String getToUserName() {
		return ToUserName;
	}

	public int getUserID() {
		return UserID;
	}

	public boolean isZan() {
		return isZan;
	}

	public void setAge(String age) {
		Age = age;
	}

	public void setComment(String comment) {
		Comment = comment;
	}

	public void setCommentTime(String commentTime) {
		CommentTime = commentTime;
	}

	public void setCount(int count) {
		Count = count;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setGender(String gender) {
		Gender = gender;
	}

	public void setID(int id) {
		ID = id;
	}

	public void setImgUri(String imgUri) {
		ImgUri = imgUri;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setToUserID(int toUserID) {
		ToUserID = toUserID;
	}

	public void setToUserName(String toUserName) {
		ToUserName = toUserName;
	}

	public void setUserID(int userID) {
		UserID = userID;
	}
	
	public void setZan(boolean isZan) {
		this.isZan = isZan;
	}
}
