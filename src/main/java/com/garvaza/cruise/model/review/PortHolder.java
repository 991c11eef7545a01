/*
 * Holds one port's city, content text, code, order and score as a Serializable object, with the
 * code, order and score kept as ints.
 */
package com.garvaza.cruise.model.review;

import java.io.Serializable;

public class PortHolder implements Serializable{
    private String travel_city;
    private int travel_code;
    private String travel_content;
    private int travel_order;
    private int travel_score;

    /**
     * Sets the score to 0, which is already the int default; the city and content strings stay
     * null until set.
     */
    public PortHolder() {
        travel_score = 0;
    }

    public String getTravel_city() {
        return travel_city;
    }

    /**
     * travel_code is an int while PortDockedModel keeps daily_code as a String. Copying one into
     * the other needs Integer.parseInt, which throws NumberFormatException on non-numeric text.
     */
    public int getTravel_code() {
        return travel_code;
    }

    public String getTravel_content() {
        return travel_content;
    }

    public int getTravel_order() {
        return travel_order;
    }

    public int getTravel_score() {
        return travel_score;
    }

    public void setTravel_city(String travel_city) {
        this.travel_city = travel_city;
    }

    public void setTravel_code(int travel_code) {
        this.travel_code = travel_code;
    }

    public void setTravel_content(String travel_content) {
        this.travel_content = travel_content;
    }

    public void setTravel_order(int travel_order) {
        this.travel_order = travel_order;
    }

    public void setTravel_score(int travel_score) {
        this.travel_score = travel_score;
    }
}
