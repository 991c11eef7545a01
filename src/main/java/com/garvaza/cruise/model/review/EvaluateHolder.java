/*
 * Carries every answer of one cruise review form as a single Serializable object. It holds the
 * overall details, an overall star score, the trip facts, and seven aspects that each pair an int
 * score with a text comment, plus a routes string. Fields start as empty strings or 0 and change
 * only through the setters, which store values as given with no checks.
 */
package com.garvaza.cruise.model.review;

import java.io.Serializable;

/**
 * Being Serializable, the whole form can travel as one object. No serialVersionUID is declared, so
 * Java derives the version from the class shape, and adding, removing or retyping a field makes
 * earlier serialized copies fail to read.
 */
public class EvaluateHolder implements Serializable {

    /**
     * Text fields start as "" rather than null, so a getter on an untouched form returns an empty
     * string. Passing null to a setter breaks that.
     */
    private String review_cruises = "";     // 邮轮
    private String review_ship = "";        // 邮轮
    private String review_theme = "";       // 出游主题
    private String review_remark = "";      // 点评
    private String review_tips = "";        // 贴士
    /**
     * 0 is also the starting value, so a stored 0 cannot be told apart from no rating chosen.
     */
    private int review_star = 0;            // 总体评分

    private String review_frequency = "";   // 乘坐次数
    private String review_partner = "";     // 同行者
    private String review_lotted = "";      // 出行时间
    private String review_cabin_catalog = "";   // 客舱类型
    private String review_cabin_number = "";    // 客舱号

    /**
     * Each aspect below is a score and content pair kept in parallel fields. Adding an aspect
     * means a new int, a new String and four accessors, and nothing ties the pair together.
     */
    private int review_cabin_score = 0;
    private String review_cabin_content = "";

    private int review_delicacy_score = 0;
    private String review_delicacy_content = "";

    private int review_utility_score = 0;
    private String review_utility_content = "";

    private int review_activity_score = 0;
    private String review_activity_content = "";

    private int review_travel_score = 0;
    private String review_travel_content = "";

    private int review_quality_score = 0;
    private String review_quality_content = "";

    private int review_capability_score = 0;
    private String review_capability_content = "";

    /**
     * Routes are held as one string, so callers must encode any list of routes into it and parse
     * it back out.
     */
    private String review_routes = "";

    /**
     * Leaves every field at its initialiser value, so a new instance is an empty form.
     */
    public EvaluateHolder() {
    }

    public String getReview_activity_content() {
        return review_activity_content;
    }

    public int getReview_activity_score() {
        return review_activity_score;
    }

    public String getReview_cabin_catalog() {
        return review_cabin_catalog;
    }

    public String getReview_cabin_content() {
        return review_cabin_content;
    }

    /**
     * The cabin number is a String, so leading zeros or letters survive; it stays "" if left
     * unset.
     */
    public String getReview_cabin_number() {
        return review_cabin_number;
    }

    public int getReview_cabin_score() {
        return review_cabin_score;
    }

    public String getReview_capability_content() {
        return review_capability_content;
    }

    public int getReview_capability_score() {
        return review_capability_score;
    }

    public String getReview_cruises() {
        return review_cruises;
    }

    public String getReview_delicacy_content() {
        return review_delicacy_content;
    }

    public int getReview_delicacy_score() {
        return review_delicacy_score;
    }

    public String getReview_frequency() {
        return review_frequency;
    }

    public String getReview_lotted() {
        return review_lotted;
    }

    public String getReview_partner() {
        return review_partner;
    }

    public String getReview_quality_content() {
        return review_quality_content;
    }

    public int getReview_quality_score() {
        return review_quality_score;
    }

    public String getReview_remark() {
        return review_remark;
    }

    public String getReview_routes() {
        return review_routes;
    }

    public String getReview_ship() {
        return review_ship;
    }

    /**
     * Returns 0 until setReview_star is called.
     */
    public int getReview_star() {
        return review_star;
    }

    public String getReview_theme() {
        return review_theme;
    }

    public String getReview_tips() {
        return review_tips;
    }

    public String getReview_travel_content() {
        return review_travel_content;
    }

    public int getReview_travel_score() {
        return review_travel_score;
    }

    public String getReview_utility_content() {
        return review_utility_content;
    }

    public int getReview_utility_score() {
        return review_utility_score;
    }

    /**
     * Setters store the argument unchanged, with no trimming, length limit or null check, so any
     * validation has to happen before the call.
     */
    public void setReview_activity_content(String review_activity_content) {
        this.review_activity_content = review_activity_content;
    }

    /**
     * Accepts any int; nothing here clamps a score to a rating range, so a negative or oversized
     * value is kept as given.
     */
    public void setReview_activity_score(int review_activity_score) {
        this.review_activity_score = review_activity_score;
    }

    public void setReview_cabin_catalog(String review_cabin_catalog) {
        this.review_cabin_catalog = review_cabin_catalog;
    }

    public void setReview_cabin_content(String review_cabin_content) {
        this.review_cabin_content = review_cabin_content;
    }

    public void setReview_cabin_number(String review_cabin_number) {
        this.review_cabin_number = review_cabin_number;
    }

    public void setReview_cabin_score(int review_cabin_score) {
        this.review_cabin_score = review_cabin_score;
    }

    public void setReview_capability_content(String review_capability_content) {
        this.review_capability_content = review_capability_content;
    }

    public void setReview_capability_score(int review_capability_score) {
        this.review_capability_score = review_capability_score;
    }

    public void setReview_cruises(String review_cruises) {
        this.review_cruises = review_cruises;
    }

    public void setReview_delicacy_content(String review_delicacy_content) {
        this.review_delicacy_content = review_delicacy_content;
    }

    public void setReview_delicacy_score(int review_delicacy_score) {
        this.review_delicacy_score = review_delicacy_score;
    }

    public void setReview_frequency(String review_frequency) {
        this.review_frequency = review_frequency;
    }

    public void setReview_lotted(String review_lotted) {
        this.review_lotted = review_lotted;
    }

    public void setReview_partner(String review_partner) {
        this.review_partner = review_partner;
    }

    public void setReview_quality_content(String review_quality_content) {
        this.review_quality_content = review_quality_content;
    }

    public void setReview_quality_score(int review_quality_score) {
        this.review_quality_score = review_quality_score;
    }

    public void setReview_remark(String review_remark) {
        this.review_remark = review_remark;
    }

    /**
     * Replaces the whole routes string, so appending a route means reading the current value
     * first.
     */
    public void setReview_routes(String review_routes) {
        this.review_routes = review_routes;
    }

    public void setReview_ship(String review_ship) {
        this.review_ship = review_ship;
    }

    /**
     * Like the aspect scores, the overall star value is not checked against any range.
     */
    public void setReview_star(int review_star) {
        this.review_star = review_star;
    }

    public void setReview_theme(String review_theme) {
        this.review_theme = review_theme;
    }

    public void setReview_tips(String review_tips) {
        this.review_tips = review_tips;
    }

    public void setReview_travel_content(String review_travel_content) {
        this.review_travel_content = review_travel_content;
    }

    public void setReview_travel_score(int review_travel_score) {
        this.review_travel_score = review_travel_score;
    }

    public void setReview_utility_content(String review_utility_content) {
        this.review_utility_content = review_utility_content;
    }

    public void setReview_utility_score(int review_utility_score) {
        this.review_utility_score = review_utility_score;
    }
}
