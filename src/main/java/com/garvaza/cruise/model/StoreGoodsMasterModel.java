/*
 * Holds one service response as plain mutable beans: a top-level object adds a list of DataBean
 * records to whatever ServiceResult carries. Each record keeps sixty-eight scalar values and four
 * lists of nested beans. Values move only through paired getters and setters that read or assign a
 * field, with no parsing, checking, defaulting or copying, so an object shows exactly what was
 * last set. Nearly every value, including prices, counts, scores and coordinates, is a String;
 * lottedCount is the only int. Every type is Serializable and every nested one is static, so a
 * whole graph can go through standard Java serialization if the lists used are serializable.
 */
package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

import java.io.Serializable;
import java.util.List;

/**
 * If ServiceResult is not itself Serializable, its fields are not written, and on reading they are
 * rebuilt by its no-arg constructor, which must then be accessible. None of these classes declares
 * serialVersionUID, so the JVM computes one from each class's shape; adding, removing or retyping
 * a field changes it, and instances serialized earlier then fail to load with
 * InvalidClassException.
 */
public class StoreGoodsMasterModel extends ServiceResult implements Serializable {

  /**
   * Null until setData is called, so readers must check for null before iterating; a null list and
   * an empty list are distinct states here.
   */
  private List<DataBean> data;

  /**
   * Returns the stored list itself rather than a copy, so adding or removing elements through the
   * result changes this object's content.
   */
  public List<DataBean> getData() {
    return data;
  }

  /**
   * Keeps the caller's reference, so later changes the caller makes to that list show through
   * getData; passing null returns the field to its unset state.
   */
  public void setData(List<DataBean> data) {
    this.data = data;
  }

  /**
   * Being static, a DataBean holds no hidden reference to an enclosing StoreGoodsMasterModel and
   * can be built, stored and serialized alone. No field is checked against any other, so the
   * counts, lists and scores in one record can disagree without anything here noticing.
   */
  public static class DataBean implements Serializable {

    /**
     * Nothing compares this String to attrOptDetails.size(); code that needs a number must parse
     * it and handle null, which is what an unset field holds.
     */
    private String attrOptCount;
    private String goods_been_collected;
    private String goods_code;
    private String goods_color_code;
    private String goods_color_name;
    private String goods_feature;
    /**
     * goods_mark_prices, goods_prices, goods_sale_prices and goods_stock_prices are plain Strings
     * with no format enforced, so any arithmetic starts with a parse that can fail, and no
     * rounding is applied here.
     */
    private String goods_mark_prices;
    private String goods_order;
    private String goods_photo;
    private String goods_pkg_unit;
    private String goods_power;
    private String goods_prices;
    /**
     * The goods_refund_ fields from here through goods_refund_times are independent; no rule links
     * them, so one may be set while the rest stay null.
     */
    private String goods_refund_cutoff;
    private String goods_refund_fee;
    private String goods_refund_part;
    private String goods_refund_process;
    private String goods_refund_range;
    private String goods_refund_remark;
    private String goods_refund_styles;
    private String goods_refund_times;
    private String goods_remark;
    private String goods_sale_prices;
    private String goods_sale_styles;
    private String goods_sale_styles_info;
    private String goods_share_link;
    /**
     * The goods_state_ values are held as text, so comparing two of them as Strings orders by
     * characters, not size: "9".compareTo("10") is positive, putting "9" after "10".
     */
    private String goods_state_amount;
    private String goods_state_collects;
    private String goods_state_rating;
    private String goods_state_sales;
    private String goods_state_score;
    private String goods_stock_prices;
    private String goods_stock_range;
    private String goods_stock_styles;
    private String goods_theme;
    private String goods_times;
    /**
     * Stored apart from goods_times and never recomputed when goods_times is set.
     */
    private String goods_times_left;
    private String goods_tips;
    private String goods_unit;
    /**
     * This ident and the ident in PhotoStoreDetailsBean are separate fields with no link; setting
     * one leaves the other unchanged.
     */
    private String ident;
    private String ident_classes;
    private String ident_route;
    private String ident_school;
    private String ident_store;
    private String ident_styles;
    private String ident_trainer;
    /**
     * The only primitive here, so it defaults to 0, not null; a record where it was never set
     * reads the same as one set to 0, unlike the String counts around it.
     */
    private int lottedCount;
    /**
     * photoCount and photoStoreCount are set apart from photoDetails and photoStoreDetails, so
     * they can differ from those lists' sizes.
     */
    private String photoCount;
    private String photoStoreCount;
    /**
     * ship_review_number and ship_review_score are two unrelated Strings; neither is derived from
     * the other.
     */
    private String ship_review_number;
    private String ship_review_score;
    private String store_face;
    /**
     * store_loc1 through store_loc4 and store_locate are five separate values; none is built from
     * the others.
     */
    private String store_loc1;
    private String store_loc2;
    private String store_loc3;
    private String store_loc4;
    private String store_locate;
    /**
     * store_locate_lat and store_locate_lng are both Strings, so any map or distance step must
     * parse both; if either is null the pair cannot be used, and no range check happens here.
     */
    private String store_locate_lat;
    private String store_locate_lng;
    private String store_merchant;
    private String store_phone;
    private String store_photo;
    private String store_range;
    private String store_service;
    private String store_service_code;
    /**
     * store_state_score1 to store_state_score3 sit beside store_state_score with no formula tying
     * them, so changing one leaves store_state_score as it was.
     */
    private String store_state_score;
    private String store_state_score1;
    private String store_state_score2;
    private String store_state_score3;
    /**
     * Each of the four lists starts as null; a record with no entries holds null or an empty list
     * depending only on what its setter received.
     */
    private List<AttrOptDetailsBean> attrOptDetails;
    private List<LottedDetailsBean> lottedDetails;
    /**
     * Its element type has no fields, so this list can carry nothing beyond how many elements it
     * has.
     */
    private List<PhotoDetailsBean> photoDetails;
    private List<PhotoStoreDetailsBean> photoStoreDetails;

    /**
     * Every accessor pair below follows one pattern: the getter returns the field as stored and
     * the setter assigns its argument, with no trimming, null check or notification, so a later
     * set simply overwrites.
     */
    public String getAttrOptCount() {
      return attrOptCount;
    }

    public void setAttrOptCount(String attrOptCount) {
      this.attrOptCount = attrOptCount;
    }

    public String getGoods_been_collected() {
      return goods_been_collected;
    }

    public void setGoods_been_collected(String goods_been_collected) {
      this.goods_been_collected = goods_been_collected;
    }

    public String getGoods_code() {
      return goods_code;
    }

    public void setGoods_code(String goods_code) {
      this.goods_code = goods_code;
    }

    public String getGoods_color_code() {
      return goods_color_code;
    }

    public void setGoods_color_code(String goods_color_code) {
      this.goods_color_code = goods_color_code;
    }

    public String getGoods_color_name() {
      return goods_color_name;
    }

    public void setGoods_color_name(String goods_color_name) {
      this.goods_color_name = goods_color_name;
    }

    public String getGoods_feature() {
      return goods_feature;
    }

    public void setGoods_feature(String goods_feature) {
      this.goods_feature = goods_feature;
    }

    public String getGoods_mark_prices() {
      return goods_mark_prices;
    }

    public void setGoods_mark_prices(String goods_mark_prices) {
      this.goods_mark_prices = goods_mark_prices;
    }

    public String getGoods_order() {
      return goods_order;
    }

    public void setGoods_order(String goods_order) {
      this.goods_order = goods_order;
    }

    public String getGoods_photo() {
      return goods_photo;
    }

    public void setGoods_photo(String goods_photo) {
      this.goods_photo = goods_photo;
    }

    public String getGoods_pkg_unit() {
      return goods_pkg_unit;
    }

    public void setGoods_pkg_unit(String goods_pkg_unit) {
      this.goods_pkg_unit = goods_pkg_unit;
    }

    public String getGoods_power() {
      return goods_power;
    }

    public void setGoods_power(String goods_power) {
      this.goods_power = goods_power;
    }

    public String getGoods_prices() {
      return goods_prices;
    }

    public void setGoods_prices(String goods_prices) {
      this.goods_prices = goods_prices;
    }

    public String getGoods_refund_cutoff() {
      return goods_refund_cutoff;
    }

    public void setGoods_refund_cutoff(String goods_refund_cutoff) {
      this.goods_refund_cutoff = goods_refund_cutoff;
    }

    public String getGoods_refund_fee() {
      return goods_refund_fee;
    }

    public void setGoods_refund_fee(String goods_refund_fee) {
      this.goods_refund_fee = goods_refund_fee;
    }

    public String getGoods_refund_part() {
      return goods_refund_part;
    }

    public void setGoods_refund_part(String goods_refund_part) {
      this.goods_refund_part = goods_refund_part;
    }

    public String getGoods_refund_process() {
      return goods_refund_process;
    }

    public void setGoods_refund_process(String goods_refund_process) {
      this.goods_refund_process = goods_refund_process;
    }

    public String getGoods_refund_range() {
      return goods_refund_range;
    }

    public void setGoods_refund_range(String goods_refund_range) {
      this.goods_refund_range = goods_refund_range;
    }

    public String getGoods_refund_remark() {
      return goods_refund_remark;
    }

    public void setGoods_refund_remark(String goods_refund_remark) {
      this.goods_refund_remark = goods_refund_remark;
    }

    public String getGoods_refund_styles() {
      return goods_refund_styles;
    }

    public void setGoods_refund_styles(String goods_refund_styles) {
      this.goods_refund_styles = goods_refund_styles;
    }

    public String getGoods_refund_times() {
      return goods_refund_times;
    }

    public void setGoods_refund_times(String goods_refund_times) {
      this.goods_refund_times = goods_refund_times;
    }

    public String getGoods_remark() {
      return goods_remark;
    }

    public void setGoods_remark(String goods_remark) {
      this.goods_remark = goods_remark;
    }

    public String getGoods_sale_prices() {
      return goods_sale_prices;
    }

    public void setGoods_sale_prices(String goods_sale_prices) {
      this.goods_sale_prices = goods_sale_prices;
    }

    public String getGoods_sale_styles() {
      return goods_sale_styles;
    }

    public void setGoods_sale_styles(String goods_sale_styles) {
      this.goods_sale_styles = goods_sale_styles;
    }

    public String getGoods_sale_styles_info() {
      return goods_sale_styles_info;
    }

    public void setGoods_sale_styles_info(String goods_sale_styles_info) {
      this.goods_sale_styles_info = goods_sale_styles_info;
    }

    public String getGoods_share_link() {
      return goods_share_link;
    }

    public void setGoods_share_link(String goods_share_link) {
      this.goods_share_link = goods_share_link;
    }

    public String getGoods_state_amount() {
      return goods_state_amount;
    }

    public void setGoods_state_amount(String goods_state_amount) {
      this.goods_state_amount = goods_state_amount;
    }

    public String getGoods_state_collects() {
      return goods_state_collects;
    }

    public void setGoods_state_collects(String goods_state_collects) {
      this.goods_state_collects = goods_state_collects;
    }

    public String getGoods_state_rating() {
      return goods_state_rating;
    }

    public void setGoods_state_rating(String goods_state_rating) {
      this.goods_state_rating = goods_state_rating;
    }

    public String getGoods_state_sales() {
      return goods_state_sales;
    }

    public void setGoods_state_sales(String goods_state_sales) {
      this.goods_state_sales = goods_state_sales;
    }

    public String getGoods_state_score() {
      return goods_state_score;
    }

    public void setGoods_state_score(String goods_state_score) {
      this.goods_state_score = goods_state_score;
    }

    public String getGoods_stock_prices() {
      return goods_stock_prices;
    }

    public void setGoods_stock_prices(String goods_stock_prices) {
      this.goods_stock_prices = goods_stock_prices;
    }

    public String getGoods_stock_range() {
      return goods_stock_range;
    }

    public void setGoods_stock_range(String goods_stock_range) {
      this.goods_stock_range = goods_stock_range;
    }

    public String getGoods_stock_styles() {
      return goods_stock_styles;
    }

    public void setGoods_stock_styles(String goods_stock_styles) {
      this.goods_stock_styles = goods_stock_styles;
    }

    public String getGoods_theme() {
      return goods_theme;
    }

    public void setGoods_theme(String goods_theme) {
      this.goods_theme = goods_theme;
    }

    public String getGoods_times() {
      return goods_times;
    }

    public void setGoods_times(String goods_times) {
      this.goods_times = goods_times;
    }

    public String getGoods_times_left() {
      return goods_times_left;
    }

    public void setGoods_times_left(String goods_times_left) {
      this.goods_times_left = goods_times_left;
    }

    public String getGoods_tips() {
      return goods_tips;
    }

    public void setGoods_tips(String goods_tips) {
      this.goods_tips = goods_tips;
    }

    public String getGoods_unit() {
      return goods_unit;
    }

    public void setGoods_unit(String goods_unit) {
      this.goods_unit = goods_unit;
    }

    public String getIdent() {
      return ident;
    }

    public void setIdent(String ident) {
      this.ident = ident;
    }

    public String getIdent_classes() {
      return ident_classes;
    }

    public void setIdent_classes(String ident_classes) {
      this.ident_classes = ident_classes;
    }

    public String getIdent_route() {
      return ident_route;
    }

    public void setIdent_route(String ident_route) {
      this.ident_route = ident_route;
    }

    public String getIdent_school() {
      return ident_school;
    }

    public void setIdent_school(String ident_school) {
      this.ident_school = ident_school;
    }

    public String getIdent_store() {
      return ident_store;
    }

    public void setIdent_store(String ident_store) {
      this.ident_store = ident_store;
    }

    public String getIdent_styles() {
      return ident_styles;
    }

    public void setIdent_styles(String ident_styles) {
      this.ident_styles = ident_styles;
    }

    public String getIdent_trainer() {
      return ident_trainer;
    }

    public void setIdent_trainer(String ident_trainer) {
      this.ident_trainer = ident_trainer;
    }

    /**
     * Returns 0 for a record whose count was never set, so 0 cannot tell "unset" from "none".
     */
    public int getLottedCount() {
      return lottedCount;
    }

    public void setLottedCount(int lottedCount) {
      this.lottedCount = lottedCount;
    }

    public String getPhotoCount() {
      return photoCount;
    }

    public void setPhotoCount(String photoCount) {
      this.photoCount = photoCount;
    }

    public String getPhotoStoreCount() {
      return photoStoreCount;
    }

    public void setPhotoStoreCount(String photoStoreCount) {
      this.photoStoreCount = photoStoreCount;
    }

    public String getShip_review_number() {
      return ship_review_number;
    }

    public void setShip_review_number(String ship_review_number) {
      this.ship_review_number = ship_review_number;
    }

    public String getShip_review_score() {
      return ship_review_score;
    }

    public void setShip_review_score(String ship_review_score) {
      this.ship_review_score = ship_review_score;
    }

    public String getStore_face() {
      return store_face;
    }

    public void setStore_face(String store_face) {
      this.store_face = store_face;
    }

    public String getStore_loc1() {
      return store_loc1;
    }

    public void setStore_loc1(String store_loc1) {
      this.store_loc1 = store_loc1;
    }

    public String getStore_loc2() {
      return store_loc2;
    }

    public void setStore_loc2(String store_loc2) {
      this.store_loc2 = store_loc2;
    }

    public String getStore_loc3() {
      return store_loc3;
    }

    public void setStore_loc3(String store_loc3) {
      this.store_loc3 = store_loc3;
    }

    public String getStore_loc4() {
      return store_loc4;
    }

    public void setStore_loc4(String store_loc4) {
      this.store_loc4 = store_loc4;
    }

    public String getStore_locate() {
      return store_locate;
    }

    public void setStore_locate(String store_locate) {
      this.store_locate = store_locate;
    }

    public String getStore_locate_lat() {
      return store_locate_lat;
    }

    public void setStore_locate_lat(String store_locate_lat) {
      this.store_locate_lat = store_locate_lat;
    }

    public String getStore_locate_lng() {
      return store_locate_lng;
    }

    public void setStore_locate_lng(String store_locate_lng) {
      this.store_locate_lng = store_locate_lng;
    }

    public String getStore_merchant() {
      return store_merchant;
    }

    public void setStore_merchant(String store_merchant) {
      this.store_merchant = store_merchant;
    }

    public String getStore_phone() {
      return store_phone;
    }

    public void setStore_phone(String store_phone) {
      this.store_phone = store_phone;
    }

    public String getStore_photo() {
      return store_photo;
    }

    public void setStore_photo(String store_photo) {
      this.store_photo = store_photo;
    }

    public String getStore_range() {
      return store_range;
    }

    public void setStore_range(String store_range) {
      this.store_range = store_range;
    }

    public String getStore_service() {
      return store_service;
    }

    public void setStore_service(String store_service) {
      this.store_service = store_service;
    }

    public String getStore_service_code() {
      return store_service_code;
    }

    public void setStore_service_code(String store_service_code) {
      this.store_service_code = store_service_code;
    }

    public String getStore_state_score() {
      return store_state_score;
    }

    public void setStore_state_score(String store_state_score) {
      this.store_state_score = store_state_score;
    }

    public String getStore_state_score1() {
      return store_state_score1;
    }

    public void setStore_state_score1(String store_state_score1) {
      this.store_state_score1 = store_state_score1;
    }

    public String getStore_state_score2() {
      return store_state_score2;
    }

    public void setStore_state_score2(String store_state_score2) {
      this.store_state_score2 = store_state_score2;
    }

    public String getStore_state_score3() {
      return store_state_score3;
    }

    public void setStore_state_score3(String store_state_score3) {
      this.store_state_score3 = store_state_score3;
    }

    public List<AttrOptDetailsBean> getAttrOptDetails() {
      return attrOptDetails;
    }

    /**
     * Does not touch attrOptCount; code that replaces the list and wants the two to match must set
     * both.
     */
    public void setAttrOptDetails(List<AttrOptDetailsBean> attrOptDetails) {
      this.attrOptDetails = attrOptDetails;
    }

    public List<LottedDetailsBean> getLottedDetails() {
      return lottedDetails;
    }

    /**
     * Does not update lottedCount; if lottedCount should match the list, call setLottedCount with
     * the new size as well, e.g. 3 after passing a three-element list.
     */
    public void setLottedDetails(List<LottedDetailsBean> lottedDetails) {
      this.lottedDetails = lottedDetails;
    }

    public List<PhotoDetailsBean> getPhotoDetails() {
      return photoDetails;
    }

    /**
     * Whatever list is passed is kept as is; its elements hold no state, so only their number
     * matters.
     */
    public void setPhotoDetails(List<PhotoDetailsBean> photoDetails) {
      this.photoDetails = photoDetails;
    }

    public List<PhotoStoreDetailsBean> getPhotoStoreDetails() {
      return photoStoreDetails;
    }

    public void setPhotoStoreDetails(List<PhotoStoreDetailsBean> photoStoreDetails) {
      this.photoStoreDetails = photoStoreDetails;
    }

    /**
     * Holds attr_name and option_text as two Strings; nothing prevents two entries in
     * attrOptDetails from sharing an attr_name, so duplicates are kept in list order.
     */
    public static class AttrOptDetailsBean implements Serializable {

      private String attr_name;
      private String option_text;

      public String getAttr_name() {
        return attr_name;
      }

      public void setAttr_name(String attr_name) {
        this.attr_name = attr_name;
      }

      public String getOption_text() {
        return option_text;
      }

      public void setOption_text(String option_text) {
        this.option_text = option_text;
      }
    }

    /**
     * Must stay Serializable: writing a DataBean whose lottedDetails holds an element that is not
     * serializable fails with NotSerializableException, and the same holds for the other nested
     * types.
     */
    public static class LottedDetailsBean implements Serializable {

      /**
       * stock_amount, stock_prices and stock_qty are independent Strings; nothing here multiplies
       * or sums them, so stock_amount keeps whatever it was last set to even after the other two
       * change.
       */
      private String stock_amount;
      private String stock_lot_code;
      /**
       * Kept as text without parsing, so sorting lots by this field follows character order, not
       * calendar order, unless every value uses the same fixed-width layout.
       */
      private String stock_lot_date;
      private String stock_prices;
      private String stock_qty;

      public String getStock_amount() {
        return stock_amount;
      }

      public void setStock_amount(String stock_amount) {
        this.stock_amount = stock_amount;
      }

      public String getStock_lot_code() {
        return stock_lot_code;
      }

      public void setStock_lot_code(String stock_lot_code) {
        this.stock_lot_code = stock_lot_code;
      }

      public String getStock_lot_date() {
        return stock_lot_date;
      }

      public void setStock_lot_date(String stock_lot_date) {
        this.stock_lot_date = stock_lot_date;
      }

      public String getStock_prices() {
        return stock_prices;
      }

      public void setStock_prices(String stock_prices) {
        this.stock_prices = stock_prices;
      }

      public String getStock_qty() {
        return stock_qty;
      }

      public void setStock_qty(String stock_qty) {
        this.stock_qty = stock_qty;
      }
    }

    /**
     * Has no fields or accessors, so serializing an instance writes only its class description and
     * every instance carries identical, empty state.
     */
    public static class PhotoDetailsBean implements Serializable {
    }

    /**
     * Eight String values held exactly as given; no field is derived from another, and none is
     * checked for null or format.
     */
    public static class PhotoStoreDetailsBean implements Serializable {

      private String ident;
      private String ident_file;
      /**
       * ident_thumb, ident_file and the three photo_ path fields are stored separately, so
       * updating photo_path, for example, leaves photo_original_path and photo_thumbnail_path
       * untouched.
       */
      private String ident_thumb;
      private String photo_cover;
      private String photo_original_path;
      private String photo_path;
      private String photo_thumbnail_path;
      /**
       * photo_times is a String like the rest; ordering photos by it compares characters, not
       * numbers.
       */
      private String photo_times;

      /**
       * Same plain accessor pattern as DataBean: reads and writes go straight to the field, so
       * sharing one instance across threads needs outside coordination.
       */
      public String getIdent() {
        return ident;
      }

      public void setIdent(String ident) {
        this.ident = ident;
      }

      public String getIdent_file() {
        return ident_file;
      }

      public void setIdent_file(String ident_file) {
        this.ident_file = ident_file;
      }

      public String getIdent_thumb() {
        return ident_thumb;
      }

      public void setIdent_thumb(String ident_thumb) {
        this.ident_thumb = ident_thumb;
      }

      public String getPhoto_cover() {
        return photo_cover;
      }

      public void setPhoto_cover(String photo_cover) {
        this.photo_cover = photo_cover;
      }

      public String getPhoto_original_path() {
        return photo_original_path;
      }

      public void setPhoto_original_path(String photo_original_path) {
        this.photo_original_path = photo_original_path;
      }

      public String getPhoto_path() {
        return photo_path;
      }

      public void setPhoto_path(String photo_path) {
        this.photo_path = photo_path;
      }

      public String getPhoto_thumbnail_path() {
        return photo_thumbnail_path;
      }

      public void setPhoto_thumbnail_path(String photo_thumbnail_path) {
        this.photo_thumbnail_path = photo_thumbnail_path;
      }

      public String getPhoto_times() {
        return photo_times;
      }

      public void setPhoto_times(String photo_times) {
        this.photo_times = photo_times;
      }
    }
  }
}
