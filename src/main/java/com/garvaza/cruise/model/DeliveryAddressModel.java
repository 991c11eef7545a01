/*
 * Describes one delivery address: contact name, phone and rank, three location levels, a free-text
 * location with latitude and longitude strings, a remark, and two integer idents. Besides plain
 * accessors, it can render itself as JSON through Gson. Gson walks the object's fields, so the
 * field names here become the JSON keys and renaming one changes the output.
 */
package com.garvaza.cruise.model;

import com.google.gson.Gson;
import com.garvaza.cruise.net.ServiceResult;

import org.json.JSONObject;

/**
 * 收货地址Model
 */

public class DeliveryAddressModel extends ServiceResult {
    private String delivery_linkman;
    private String delivery_linkphone;
    private String delivery_linkrank;
    private String delivery_loc1;
    private String delivery_loc2;
    private String delivery_loc3;
    private String delivery_locate;
    /**
     * Coordinates are held as text; nothing here parses them or checks their range.
     */
    private String delivery_locate_lat;
    private String delivery_locate_lng;
    private String delivery_remark;
    /**
     * Both idents are primitives, so they default to 0 and are always present in the Gson output.
     * String fields that were never set stay null.
     */
    private int ident;
    private int ident_owner;
    private String strPostJsons;

    public String getDelivery_linkman() {
        return delivery_linkman;
    }

    public String getDelivery_linkphone() {
        return delivery_linkphone;
    }

    public String getDelivery_linkrank() {
        return delivery_linkrank;
    }

    public String getDelivery_loc1() {
        return delivery_loc1;
    }

    public String getDelivery_loc2() {
        return delivery_loc2;
    }

    public String getDelivery_loc3() {
        return delivery_loc3;
    }

    public String getDelivery_locate() {
        return delivery_locate;
    }

    public String getDelivery_locate_lat() {
        return delivery_locate_lat;
    }

    public String getDelivery_locate_lng() {
        return delivery_locate_lng;
    }

    public String getDelivery_remark() {
        return delivery_remark;
    }

    public int getIdent() {
        return ident;
    }

    public int getIdent_owner() {
        return ident_owner;
    }

    /**
     * Ignores the stored strPostJsons and returns a fresh Gson serialization of the whole object
     * on each call, including any fields inherited from ServiceResult. Gson leaves out null fields
     * by default, so strPostJsons itself appears in the output only after setStrPostJsons has
     * stored a non-null value.
     */
    public String getStrPostJsons(){
        JSONObject jsonObject = new JSONObject();
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public void setDelivery_linkman(String delivery_linkman) {
        this.delivery_linkman = delivery_linkman;
    }

    public void setDelivery_linkphone(String delivery_linkphone) {
        this.delivery_linkphone = delivery_linkphone;
    }

    public void setDelivery_linkrank(String delivery_linkrank) {
        this.delivery_linkrank = delivery_linkrank;
    }

    public void setDelivery_loc1(String delivery_loc1) {
        this.delivery_loc1 = delivery_loc1;
    }

    public void setDelivery_loc2(String delivery_loc2) {
        this.delivery_loc2 = delivery_loc2;
    }

    public void setDelivery_loc3(String delivery_loc3) {
        this.delivery_loc3 = delivery_loc3;
    }

    public void setDelivery_locate(String delivery_locate) {
        this.delivery_locate = delivery_locate;
    }

    public void setDelivery_locate_lat(String delivery_locate_lat) {
        this.delivery_locate_lat = delivery_locate_lat;
    }

    public void setDelivery_locate_lng(String delivery_locate_lng) {
        this.delivery_locate_lng = delivery_locate_lng;
    }

    public void setDelivery_remark(String delivery_remark) {
        this.delivery_remark = delivery_remark;
    }

    public void setIdent(int ident) {
        this.ident = ident;
    }

    public void setIdent_owner(int ident_owner) {
        this.ident_owner = ident_owner;
    }

    /**
     * The stored value is never returned directly by getStrPostJsons; it only surfaces as one key
     * inside that method's Gson output.
     */
    public void setStrPostJsons(String strPostJsons) {
        this.strPostJsons = strPostJsons;
    }
}
