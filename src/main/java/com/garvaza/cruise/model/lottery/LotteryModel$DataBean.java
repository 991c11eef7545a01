package com.garvaza.cruise.model.lottery;

public class LotteryModel$DataBean {

    /**
     * All three values are Strings left null until set; no numeric parsing happens here.
     */
    private String left;
    private String level;
    private String winer;

    public String getLeft() {
        return left;
    }

    public String getLevel() {
        return level;
    }

    public String getWiner() {
        return winer;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setWiner(String winer) {
        this.winer = winer;
    }
}
