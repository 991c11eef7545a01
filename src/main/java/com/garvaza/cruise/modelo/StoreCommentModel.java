package com.garvaza.cruise.modelo;

/**
 * Holds one comment on a store: who posted it, the star ratings, the text and image references,
 * and the posting time, each stored and returned as given by its setter and getter. No method
 * reads more than one field, so the overall Star is not computed from Star1 to Star3. Any link
 * between those ratings rests with whoever fills the record.
 */
public class StoreCommentModel {
    private int ID;
    /**
     * Age is a primitive int, so a missing age reads as 0, while Gender, Name and the two IDs are
     * strings that read as null when never set.
     */
    private int Age;
    private String Avatar;
    private String Gender;
    private String Name;
    /**
     * UserID and OwnerID are strings, unlike the int ID, so they compare with equals rather than
     * ==, and a numeric ID must be turned into text before matching.
     */
    private String UserID;
    private String OwnerID;
    
    private double Distance;
    private double Star;
    private double Star1;
    private double Star2;
    private double Star3;
          
    private String Trade;
    private String Process;
    private String Message;
    /**
     * ImgUris is one string that this class neither splits nor checks, so any list format inside
     * it is up to the code that fills and reads it.
     */
    private String ImgUris;
    private String PostTime;
    
    private boolean success;  
    private String error;
    
    public int getID(){
        return ID;
    }
    
    public void setID(int val){
        ID=val;
    }
    
    public int getAge(){
        return Age;
    }
    
    public void setAge(int val){
        Age=val;
    }
    
    public String getAvatar(){
        return Avatar;
    }
    
    public void setAvatar(String val){
        Avatar=val;
    }
    
    public String getGender(){
        return Gender;
    }
    
    public void setGender(String val){
        Gender=val;
    }
    
    public String getName(){
        return Name;
    }
    
    public void setName(String val){
        Name=val;
    }
    
    public String getUserID(){
        return UserID;
    }
    
    public void setUserID(String val){
        UserID=val;
    }
    
    public String getOwnerID(){
        return OwnerID;
    }
    
    public void setOwnerID(String val){
        OwnerID=val;
    }
    
    public double getDistance(){
        return Distance;
    }
    
    public void setDistance(double val){
        Distance=val;
    }
    
    public double getStar(){
        return Star;
    }
    
    public void setStar(double val){
        Star=val;
    }
    
    public double getStar1(){
        return Star1;
    }
    
    public void setStar1(double val){
        Star1=val;
    }
    
    public double getStar2(){
        return Star2;
    }
    
    public void setStar2(double val){
        Star2=val;
    }
    
    public double getStar3(){
        return Star3;
    }
    
    public void setStar3(double val){
        Star3=val;
    }
    
    public String getTrade(){
        return Trade;
    }
    
    public void setTrade(String val){
        Trade=val;
    }
    
    public String getProcess(){
        return Process;
    }
    
    public void setProcess(String val){
        Process=val;
    }
    
    public String getMessage(){
        return Message;
    }
    
    public void setMessage(String val){
        Message=val;
    }
    
    public String getImgUris(){
        return ImgUris;
    }
    
    public void setImgUris(String val){
        ImgUris=val;
    }
    
    public String getPostTime(){
        return PostTime;
    }
    
    public void setPostTime(String val){
        PostTime=val;
    }
    
    public boolean Success(){
        return success;
    }
    
    public String Error(){
        return error;
    }
    
    public void setSuccess(boolean val){
        success=val;
    }
    
    public void setError(String val){
        error=val;
    }
}
