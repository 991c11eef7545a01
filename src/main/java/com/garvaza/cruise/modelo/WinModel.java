/*
 * Holds one result record as plain mutable properties, plus the same Error()/Success() outcome
 * pair as UserListModel. Setters store values as given and getters return them, with no
 * validation.
 */
package com.garvaza.cruise.modelo;

public class WinModel {
    private String error;

    public String Error() {
        return error;
    }

    private boolean success;

    public boolean Success() {
        return success;
    }

    /**
     * Amount is a double, so a decimal such as 0.1 is held as the nearest binary fraction. Sums
     * may show rounding: 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double Amount;

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setError(String error) {
        this.error = error;
    }

    private boolean Finished;

    public boolean getFinished() {
        return Finished;
    }

    public void setFinished(boolean finished) {
        Finished = finished;
    }

    private int ID;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    /**
     * Left, Level, RandID, SourceID and Winer are ints that read 0 when never set.
     */
    private int Left;

    public int getLeft() {
        return Left;
    }

    public void setLeft(int left) {
        Left = left;
    }

    private int Level;

    public int getLevel() {
        return Level;
    }

    public void setLevel(int level) {
        Level = level;
    }

    private int RandID;

    public int getRandID() {
        return RandID;
    }

    public void setRandID(int randID) {
        RandID = randID;
    }

    private int SourceID;

    public int getSourceID() {
        return SourceID;
    }

    public void setSourceID(int sourceID) {
        SourceID = sourceID;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    private String UserID;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    /**
     * Valid is text while Finished is a boolean; each has its own setter, and nothing keeps the
     * two consistent.
     */
    private String Valid;

    public String getValid() {
        return Valid;
    }

    public void setValid(String valid) {
        Valid = valid;
    }

    private int Winer;

    public int getWiner() {
        return Winer;
    }

    public void setWiner(int winer) {
        Winer = winer;
    }

}
