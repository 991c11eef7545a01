/*
 * A response model that carries a list of item records, each a flat bag of text values read and
 * written through plain accessors. TraceModel adds a single list field to whatever ServiceResult
 * already holds, and the nested DataBean describes one element of that list. No method here
 * validates, converts or copies anything: values go in through setters exactly as given and come
 * back out through getters unchanged. Every DataBean value, prices and scores included, is a
 * String, so turning any of them into a number is left to whoever reads it.
 */
package com.garvaza.cruise.model.user;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

/**
 * Because it extends ServiceResult, an instance can be passed wherever that base type is expected,
 * with the record list as the only state added here.
 */
public class TraceModel extends ServiceResult{

    /**
     * Stays null until setData is called, so a reader must handle a null list as well as an empty
     * one; the two are distinct states.
     */
    private List<DataBean> data;

    /**
     * Hands back the stored list itself, not a copy, so adding or removing elements through the
     * returned reference changes this model.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference: later changes the caller makes to that list show up
     * through getData, and passing null puts the field back to its initial state.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }



/**
 * One element of the list. Being static, it can be created with no TraceModel instance around it.
 * Each field starts as null and accepts any text, empty strings included, and nothing checks or
 * links one field to another.
 */
public static class DataBean {

    /**
     * The fields carry underscores as written, and any tool that binds values by field name sees
     * exactly these names, so renaming a field changes which key it matches.
     */
    private String goods_code;
    private String goods_color_code;
    private String goods_color_name;
    private String goods_feature;
    /**
     * The price-like fields are text, not numbers: a value set as "12.50" reads back as exactly
     * "12.50", and parsing it, including what to do on null or non-numeric text, is the reader's
     * job.
     */
    private String goods_mark_prices;
    private String goods_photo;
    private String goods_pkg_unit;
    private String goods_prices;
    /**
     * Scores, counts and amounts here are also text, so sorting them as strings puts "10" before
     * "9"; compare them only after parsing.
     */
    private String goods_review_score;
    private String goods_sale_prices;
    private String goods_sale_styles;
    private String goods_sale_styles_info;
    private String goods_state_amount;
    private String goods_state_collects;
    private String goods_state_sales;
    private String goods_state_score;
    private String goods_stock_prices;
    private String goods_stock_range;
    private String goods_stock_styles;
    private String goods_store_face;
    /**
     * The four numbered loc fields and goods_store_locate are separate values with no code tying
     * them together, so setting one never updates another.
     */
    private String goods_store_loc1;
    private String goods_store_loc2;
    private String goods_store_loc3;
    private String goods_store_loc4;
    private String goods_store_locate;
    private String goods_store_merchant;
    private String goods_store_photo;
    private String goods_store_range;
    private String goods_theme;
    private String goods_unit;
    /**
     * The ident fields are plain text with no uniqueness or format check, so two records in one
     * list may carry the same value.
     */
    private String ident;
    private String ident_classes;
    private String ident_store;
    private String ident_styles;

    /**
     * Each getter returns the stored reference directly with no defaulting, so a field that was
     * never set reads back as null.
     */
    public String getGoods_code() {
        return goods_code;
    }

    public String getGoods_color_code() {
        return goods_color_code;
    }

    public String getGoods_color_name() {
        return goods_color_name;
    }

    public String getGoods_feature() {
        return goods_feature;
    }

    public String getGoods_mark_prices() {
        return goods_mark_prices;
    }

    public String getGoods_photo() {
        return goods_photo;
    }

    public String getGoods_pkg_unit() {
        return goods_pkg_unit;
    }

    public String getGoods_prices() {
        return goods_prices;
    }

    public String getGoods_review_score() {
        return goods_review_score;
    }

    public String getGoods_sale_prices() {
        return goods_sale_prices;
    }

    public String getGoods_sale_styles() {
        return goods_sale_styles;
    }

    public String getGoods_sale_styles_info() {
        return goods_sale_styles_info;
    }

    public String getGoods_state_amount() {
        return goods_state_amount;
    }

    public String getGoods_state_collects() {
        return goods_state_collects;
    }

    public String getGoods_state_sales() {
        return goods_state_sales;
    }

    public String getGoods_state_score() {
        return goods_state_score;
    }

    public String getGoods_stock_prices() {
        return goods_stock_prices;
    }

    public String getGoods_stock_range() {
        return goods_stock_range;
    }

    public String getGoods_stock_styles() {
        return goods_stock_styles;
    }

    public String getGoods_store_face() {
        return goods_store_face;
    }

    public String getGoods_store_loc1() {
        return goods_store_loc1;
    }

    public String getGoods_store_loc2() {
        return goods_store_loc2;
    }

    public String getGoods_store_loc3() {
        return goods_store_loc3;
    }

    public String getGoods_store_loc4() {
        return goods_store_loc4;
    }

    public String getGoods_store_locate() {
        return goods_store_locate;
    }

    public String getGoods_store_merchant() {
        return goods_store_merchant;
    }

    public String getGoods_store_photo() {
        return goods_store_photo;
    }

    public String getGoods_store_range() {
        return goods_store_range;
    }

    public String getGoods_theme() {
        return goods_theme;
    }

    public String getGoods_unit() {
        return goods_unit;
    }

    public String getIdent() {
        return ident;
    }

    public String getIdent_classes() {
        return ident_classes;
    }

    public String getIdent_store() {
        return ident_store;
    }

    public String getIdent_styles() {
        return ident_styles;
    }

    /**
     * Each setter assigns without trimming or checking, so whitespace, empty text and null are all
     * stored as given and replace any earlier value.
     */
    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public void setGoods_color_code(String goods_color_code) {
        this.goods_color_code = goods_color_code;
    }

    public void setGoods_color_name(String goods_color_name) {
        this.goods_color_name = goods_color_name;
    }

    public void setGoods_feature(String goods_feature) {
        this.goods_feature = goods_feature;
    }

    public void setGoods_mark_prices(String goods_mark_prices) {
        this.goods_mark_prices = goods_mark_prices;
    }

    public void setGoods_photo(String goods_photo) {
        this.goods_photo = goods_photo;
    }

    public void setGoods_pkg_unit(String goods_pkg_unit) {
        this.goods_pkg_unit = goods_pkg_unit;
    }

    public void setGoods_prices(String goods_prices) {
        this.goods_prices = goods_prices;
    }

    public void setGoods_review_score(String goods_review_score) {
        this.goods_review_score = goods_review_score;
    }

    public void setGoods_sale_prices(String goods_sale_prices) {
        this.goods_sale_prices = goods_sale_prices;
    }

    public void setGoods_sale_styles(String goods_sale_styles) {
        this.goods_sale_styles = goods_sale_styles;
    }

    public void setGoods_sale_styles_info(String goods_sale_styles_info) {
        this.goods_sale_styles_info = goods_sale_styles_info;
    }

    public void setGoods_state_amount(String goods_state_amount) {
        this.goods_state_amount = goods_state_amount;
    }

    public void setGoods_state_collects(String goods_state_collects) {
        this.goods_state_collects = goods_state_collects;
    }

    public void setGoods_state_sales(String goods_state_sales) {
        this.goods_state_sales = goods_state_sales;
    }

    public void setGoods_state_score(String goods_state_score) {
        this.goods_state_score = goods_state_score;
    }

    public void setGoods_stock_prices(String goods_stock_prices) {
        this.goods_stock_prices = goods_stock_prices;
    }

    public void setGoods_stock_range(String goods_stock_range) {
        this.goods_stock_range = goods_stock_range;
    }

    public void setGoods_stock_styles(String goods_stock_styles) {
        this.goods_stock_styles = goods_stock_styles;
    }

    public void setGoods_store_face(String goods_store_face) {
        this.goods_store_face = goods_store_face;
    }

    public void setGoods_store_loc1(String goods_store_loc1) {
        this.goods_store_loc1 = goods_store_loc1;
    }

    public void setGoods_store_loc2(String goods_store_loc2) {
        this.goods_store_loc2 = goods_store_loc2;
    }

    public void setGoods_store_loc3(String goods_store_loc3) {
        this.goods_store_loc3 = goods_store_loc3;
    }

    public void setGoods_store_loc4(String goods_store_loc4) {
        this.goods_store_loc4 = goods_store_loc4;
    }

    public void setGoods_store_locate(String goods_store_locate) {
        this.goods_store_locate = goods_store_locate;
    }

    public void setGoods_store_merchant(String goods_store_merchant) {
        this.goods_store_merchant = goods_store_merchant;
    }

    public void setGoods_store_photo(String goods_store_photo) {
        this.goods_store_photo = goods_store_photo;
    }

    public void setGoods_store_range(String goods_store_range) {
        this.goods_store_range = goods_store_range;
    }

    public void setGoods_theme(String goods_theme) {
        this.goods_theme = goods_theme;
    }

    public void setGoods_unit(String goods_unit) {
        this.goods_unit = goods_unit;
    }

    public void setIdent(String ident) {
        this.ident = ident;
    }

    public void setIdent_classes(String ident_classes) {
        this.ident_classes = ident_classes;
    }

    public void setIdent_store(String ident_store) {
        this.ident_store = ident_store;
    }

    /**
     * Like every setter here, it replaces rather than merges: calling it with "a" and then "b"
     * leaves only "b".
     */
    public void setIdent_styles(String ident_styles) {
        this.ident_styles = ident_styles;
    }
}
}
