/*
 * Holds one user's profile and a request outcome as plain mutable properties. Each setter stores
 * its argument as given and each getter returns it, with no validation, copying or cross-field
 * checks. No constructor is declared, so a new instance starts with null strings, zero ints and
 * false booleans. A caller cannot tell an unset value from a real 0 or false.
 */
package com.garvaza.cruise.modelo;

public class UserListModel {
    private String error;

    /**
     * Error() and Success() lack the get/is prefix, so JavaBeans introspection does not report
     * error or success as readable properties, even though setError and setSuccess exist.
     */
    public String Error() {
        return error;
    }

    private boolean success;

    public boolean Success() {
        return success;
    }

    /**
     * Age is an int that reads 0 when unset, while UserModel.DataBean keeps user_age as a String.
     * Filling this field from there takes a parse that fails on null or non-numeric text.
     */
    private int Age;

    public int getAge() {
        return Age;
    }

    public void setAge(int age) {
        Age = age;
    }

    private String Birthday;

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    private String Code;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Fansable, Goodable and Talkable are booleans here, but user_fansable, user_goodable and
     * user_talkable are Strings in UserModel.DataBean, so moving values across needs an explicit
     * conversion.
     */
    private boolean Fansable;

    public boolean getFansable() {
        return Fansable;
    }

    public void setFansable(boolean fansable) {
        Fansable = fansable;
    }

    private boolean Follow;

    public boolean getFollow() {
        return Follow;
    }

    public void setFollow(boolean follow) {
        Follow = follow;
    }

    /**
     * FollowMe and FollowTa are ints here, while the followMe and followTa fields in DataBean are
     * Strings.
     */
    private int FollowMe;

    public int getFollowMe() {
        return FollowMe;
    }

    public void setFollowMe(int followMe) {
        FollowMe = followMe;
    }

    private int FollowTa;

    public int getFollowTa() {
        return FollowTa;
    }

    public void setFollowTa(int followTa) {
        FollowTa = followTa;
    }

    private String Gender;

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    private boolean Goodable;

    public boolean getGoodable() {
        return Goodable;
    }

    public void setGoodable(boolean goodable) {
        Goodable = goodable;
    }

    private String Hobby;

    public String getHobby() {
        return Hobby;
    }

    public void setHobby(String hobby) {
        Hobby = hobby;
    }

    /**
     * ID reads 0 when never set, so a stored 0 does not by itself show whether an id was assigned.
     */
    private int ID;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    private String PhoneNo;

    public String getPhoneNo() {
        return PhoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        PhoneNo = phoneNo;
    }

    private String Remark;

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    private String Service;

    public String getService() {
        return Service;
    }

    public void setService(String service) {
        Service = service;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    private boolean Talkable;

    public boolean getTalkable() {
        return Talkable;
    }

    public void setTalkable(boolean talkable) {
        Talkable = talkable;
    }

    private int UserBg;

    public int getUserBg() {
        return UserBg;
    }

    public void setUserBg(int userBg) {
        UserBg = userBg;
    }

    private String UserCity;

    public String getUserCity() {
        return UserCity;
    }

    public void setUserCity(String userCity) {
        UserCity = userCity;
    }

    private String UserFace;

    public String getUserFace() {
        return UserFace;
    }

    public void setUserFace(String userFace) {
        UserFace = userFace;
    }

    /**
     * UserFaceID is numeric while UserFace is text; each has its own setter, so nothing keeps the
     * two in step.
     */
    private int UserFaceID;

    public int getUserFaceID() {
        return UserFaceID;
    }

    public void setUserFaceID(int userFaceID) {
        UserFaceID = userFaceID;
    }
}
