/*
 * Builds an order request from a list of goods lines, the count of those lines, the recipient's
 * contact and location details, delivery and offline flags, and remarks. Callers fill it through
 * setters; setTradeGoodsDetails keeps the count in step with the list. They then call toJsonStr,
 * which serializes the whole object with Gson and wraps it in a JSON array. Field names are used
 * as JSON keys, so renaming a field changes the output.
 */
package com.garvaza.cruise.model;

import com.google.gson.Gson;
import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

/**
 * 下单Model
 */

public class OrderModel extends ServiceResult {

    /**
     * Derived from the goods list size by setTradeGoodsDetails. A direct call to
     * setTradeGoodsCount afterwards replaces that value, and it then no longer follows the list.
     */
    private String tradeGoodsCount;
    private List<TradeGoodsDetailsBean> tradeGoodsDetails;

    private String trade_linkman;
    private String trade_linkphone;
    private String trade_linkrank;
    private String trade_loc1;
    private String trade_loc2;
    private String trade_loc3;
    private String trade_locate;
    private String trade_locate_lat;
    private String trade_locate_lng;
    /**
     * Primitive flags default to false and always appear in the serialized output. Unset string
     * fields are skipped by Gson while they are null.
     */
    private boolean trade_deliver;
    private boolean trade_offline;
    private String trade_remark;
    private String trade_remark_people;
    private String trade_remark_times;
    private String trade_remark_tips;

    public String getTradeGoodsCount() {
        return tradeGoodsCount;
    }

    public List<TradeGoodsDetailsBean> getTradeGoodsDetails() {
        return tradeGoodsDetails;
    }

    public boolean getTrade_deliver() {
        return trade_deliver;
    }

    public String getTrade_linkman() {
        return trade_linkman;
    }

    public String getTrade_linkphone() {
        return trade_linkphone;
    }

    public String getTrade_linkrank() {
        return trade_linkrank;
    }

    public String getTrade_loc1() {
        return trade_loc1;
    }

    public String getTrade_loc2() {
        return trade_loc2;
    }

    public String getTrade_loc3() {
        return trade_loc3;
    }

    public String getTrade_locate() {
        return trade_locate;
    }

    public String getTrade_locate_lat() {
        return trade_locate_lat;
    }

    public String getTrade_locate_lng() {
        return trade_locate_lng;
    }

    public boolean getTrade_offline() {
        return trade_offline;
    }

    public String getTrade_remark() {
        return trade_remark;
    }

    public String getTrade_remark_people() {
        return trade_remark_people;
    }

    public String getTrade_remark_times() {
        return trade_remark_times;
    }

    public String getTrade_remark_tips() {
        return trade_remark_tips;
    }

    public void setTradeGoodsCount(String tradeGoodsCount) {
        this.tradeGoodsCount = tradeGoodsCount;
    }

    /**
     * Stores the list, then records its size as a string: three lines give tradeGoodsCount "3",
     * and an empty list gives "0". A null argument is stored first and then throws
     * NullPointerException on size(), leaving the field null and the count unchanged.
     */
    public void setTradeGoodsDetails(List<TradeGoodsDetailsBean> tradeGoodsDetails) {
        this.tradeGoodsDetails = tradeGoodsDetails;
        // The count reflects the size at this moment only. Adding or removing items through the
        // same list later does not update it, so call this setter again after changing the list.
        setTradeGoodsCount(String.valueOf(tradeGoodsDetails.size()));
    }

    public void setTrade_deliver(boolean trade_deliver) {
        this.trade_deliver = trade_deliver;
    }

    public void setTrade_linkman(String trade_linkman) {
        this.trade_linkman = trade_linkman;
    }

    public void setTrade_linkphone(String trade_linkphone) {
        this.trade_linkphone = trade_linkphone;
    }

    public void setTrade_linkrank(String trade_linkrank) {
        this.trade_linkrank = trade_linkrank;
    }

    public void setTrade_loc1(String trade_loc1) {
        this.trade_loc1 = trade_loc1;
    }

    public void setTrade_loc2(String trade_loc2) {
        this.trade_loc2 = trade_loc2;
    }

    public void setTrade_loc3(String trade_loc3) {
        this.trade_loc3 = trade_loc3;
    }

    public void setTrade_locate(String trade_locate) {
        this.trade_locate = trade_locate;
    }

    public void setTrade_locate_lat(String trade_locate_lat) {
        this.trade_locate_lat = trade_locate_lat;
    }

    public void setTrade_locate_lng(String trade_locate_lng) {
        this.trade_locate_lng = trade_locate_lng;
    }

    public void setTrade_offline(boolean trade_offline) {
        this.trade_offline = trade_offline;
    }

    public void setTrade_remark(String trade_remark) {
        this.trade_remark = trade_remark;
    }

    public void setTrade_remark_people(String trade_remark_people) {
        this.trade_remark_people = trade_remark_people;
    }

    public void setTrade_remark_times(String trade_remark_times) {
        this.trade_remark_times = trade_remark_times;
    }

    public void setTrade_remark_tips(String trade_remark_tips) {
        this.trade_remark_tips = trade_remark_tips;
    }

    /**
     * Serializes the whole object, including the nested goods lines and any non-null fields
     * inherited from ServiceResult. It then wraps the result in brackets, so the output is a
     * one-element JSON array rather than a bare object.
     */
    public String toJsonStr(){
        Gson gson = new Gson();
        String goodsBean = gson.toJson(this);
        StringBuilder jsons = new StringBuilder();
        // A new Gson is created on every call, and the brackets are added as plain text, not by
        // serializing a list.
        jsons.append("[").append(goodsBean).append("]");
        return jsons.toString();
    }

    /**
     * One goods line of the order. Quantity and codes are strings, so a count like "2" is sent as
     * the JSON string "2", not the number 2.
     */
    public static class TradeGoodsDetailsBean {
        private String ident_goods;
        private String ident_specs;
        private String trade_count;
        private String trade_lot_code;
        private String trade_color_code;

        public String getIdent_goods() {
            return ident_goods;
        }

        public String getIdent_specs() {
            return ident_specs;
        }

        public String getTrade_count() {
            return trade_count;
        }

        public String getTrade_lot_code() {
            return trade_lot_code;
        }

        public String getTrade_color_code() {
            return trade_color_code;
        }

        public void setIdent_goods(String ident_goods) {
            this.ident_goods = ident_goods;
        }

        public void setIdent_specs(String ident_specs) {
            this.ident_specs = ident_specs;
        }

        public void setTrade_count(String trade_count) {
            this.trade_count = trade_count;
        }

        public void setTrade_lot_code(String trade_lot_code) {
            this.trade_lot_code = trade_lot_code;
        }

        public void setTrade_color_code(String trade_color_code) {
            this.trade_color_code = trade_color_code;
        }
    }
}
