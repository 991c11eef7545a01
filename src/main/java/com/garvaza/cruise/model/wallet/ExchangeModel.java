/*
 * A response model holding a list of records, each a flat set of text values about an exchange,
 * the goods involved and the store behind it. ExchangeModel adds one list to what ServiceResult
 * holds and uses the nested DataBean as its element type. Values only move in through setters and
 * out through getters, untouched. All 28 DataBean fields are Strings, so amounts, prices, day
 * counts and validity values all need parsing by the reader.
 */
package com.garvaza.cruise.model.wallet;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class ExchangeModel extends ServiceResult{

    /**
     * Null until setData runs; readers must handle both null and an empty list.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list object itself, so changes made through it affect this model.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given reference without copying; null is accepted and simply clears the field.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }



/**
 * Static, so records can be built on their own. Every field starts as null and nothing validates
 * or relates the values.
 */
public static class DataBean {

    /**
     * Amount and price are text: with "2" and "5.00" a caller must parse both to 2 and 5.00 before
     * computing 10.00, since nothing here converts them.
     */
    private String exchange_amount;
    private String exchange_goods_prices;
    private String exchange_qrcode_number;
    private String exchange_qrcode_reader;
    private String exchange_remark;
    /**
     * The two validity fields are independent text; nothing here checks them against each other or
     * against the current time, so any expiry handling lies with the caller.
     */
    private String exchange_valid_day;
    private String exchange_valid_until;
    private String goods_feature;
    private String goods_photo;
    private String goods_theme;
    /**
     * The ident fields are unchecked text, with no uniqueness or format rule enforced.
     */
    private String ident;
    private String ident_classes;
    private String ident_goods;
    private String ident_kind;
    private String ident_store;
    /**
     * Store details travel inside each record, so two records for the same store each carry their
     * own values, and nothing keeps those values in step.
     */
    private String store_discount;
    private String store_face;
    private String store_freight;
    private String store_loc1;
    private String store_loc2;
    private String store_loc3;
    private String store_loc4;
    private String store_locate;
    private String store_merchant;
    private String store_person;
    private String store_photo;
    private String store_range;
    private String store_refund_disagree;


    /**
     * Getters return fields as stored, null when never set, with no defaulting or formatting.
     */
    public String getExchange_amount() {
        return exchange_amount;
    }

    public String getExchange_goods_prices() {
        return exchange_goods_prices;
    }

    public String getExchange_qrcode_number() {
        return exchange_qrcode_number;
    }

    public String getExchange_qrcode_reader() {
        return exchange_qrcode_reader;
    }

    public String getExchange_remark() {
        return exchange_remark;
    }

    public String getExchange_valid_day() {
        return exchange_valid_day;
    }

    public String getExchange_valid_until() {
        return exchange_valid_until;
    }

    public String getGoods_feature() {
        return goods_feature;
    }

    public String getGoods_photo() {
        return goods_photo;
    }

    public String getGoods_theme() {
        return goods_theme;
    }

    public String getIdent() {
        return ident;
    }

    public String getIdent_classes() {
        return ident_classes;
    }

    public String getIdent_goods() {
        return ident_goods;
    }

    public String getIdent_kind() {
        return ident_kind;
    }

    public String getIdent_store() {
        return ident_store;
    }

    public String getStore_discount() {
        return store_discount;
    }

    public String getStore_face() {
        return store_face;
    }

    public String getStore_freight() {
        return store_freight;
    }

    public String getStore_loc1() {
        return store_loc1;
    }

    public String getStore_loc2() {
        return store_loc2;
    }

    public String getStore_loc3() {
        return store_loc3;
    }

    public String getStore_loc4() {
        return store_loc4;
    }

    public String getStore_locate() {
        return store_locate;
    }

    public String getStore_merchant() {
        return store_merchant;
    }

    public String getStore_person() {
        return store_person;
    }

    public String getStore_photo() {
        return store_photo;
    }

    public String getStore_range() {
        return store_range;
    }

    public String getStore_refund_disagree() {
        return store_refund_disagree;
    }

    /**
     * Setters store whatever they are given, empty or null included, replacing the earlier value.
     */
    public void setExchange_amount(String exchange_amount) {
        this.exchange_amount = exchange_amount;
    }

    public void setExchange_goods_prices(String exchange_goods_prices) {
        this.exchange_goods_prices = exchange_goods_prices;
    }

    public void setExchange_qrcode_number(String exchange_qrcode_number) {
        this.exchange_qrcode_number = exchange_qrcode_number;
    }

    public void setExchange_qrcode_reader(String exchange_qrcode_reader) {
        this.exchange_qrcode_reader = exchange_qrcode_reader;
    }

    public void setExchange_remark(String exchange_remark) {
        this.exchange_remark = exchange_remark;
    }

    public void setExchange_valid_day(String exchange_valid_day) {
        this.exchange_valid_day = exchange_valid_day;
    }

    public void setExchange_valid_until(String exchange_valid_until) {
        this.exchange_valid_until = exchange_valid_until;
    }

    public void setGoods_feature(String goods_feature) {
        this.goods_feature = goods_feature;
    }

    public void setGoods_photo(String goods_photo) {
        this.goods_photo = goods_photo;
    }

    public void setGoods_theme(String goods_theme) {
        this.goods_theme = goods_theme;
    }

    public void setIdent(String ident) {
        this.ident = ident;
    }

    public void setIdent_classes(String ident_classes) {
        this.ident_classes = ident_classes;
    }

    public void setIdent_goods(String ident_goods) {
        this.ident_goods = ident_goods;
    }

    public void setIdent_kind(String ident_kind) {
        this.ident_kind = ident_kind;
    }

    public void setIdent_store(String ident_store) {
        this.ident_store = ident_store;
    }

    public void setStore_discount(String store_discount) {
        this.store_discount = store_discount;
    }

    public void setStore_face(String store_face) {
        this.store_face = store_face;
    }

    public void setStore_freight(String store_freight) {
        this.store_freight = store_freight;
    }

    public void setStore_loc1(String store_loc1) {
        this.store_loc1 = store_loc1;
    }

    public void setStore_loc2(String store_loc2) {
        this.store_loc2 = store_loc2;
    }

    public void setStore_loc3(String store_loc3) {
        this.store_loc3 = store_loc3;
    }

    public void setStore_loc4(String store_loc4) {
        this.store_loc4 = store_loc4;
    }

    public void setStore_locate(String store_locate) {
        this.store_locate = store_locate;
    }

    public void setStore_merchant(String store_merchant) {
        this.store_merchant = store_merchant;
    }

    public void setStore_person(String store_person) {
        this.store_person = store_person;
    }

    public void setStore_photo(String store_photo) {
        this.store_photo = store_photo;
    }

    public void setStore_range(String store_range) {
        this.store_range = store_range;
    }

    /**
     * Last of the setters; like the rest it only assigns and performs no check.
     */
    public void setStore_refund_disagree(String store_refund_disagree) {
        this.store_refund_disagree = store_refund_disagree;
    }
}
}
