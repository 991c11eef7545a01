/*
 * Holds a three-level tree of plain values: a top object with three strings and a list of region
 * entries, where each entry has its own strings and a list of lot entries. Every leaf value is a
 * String. Each list is set and returned as the same reference, so the tree is filled through
 * setters and read back through getters in any order. No method computes, validates or converts
 * anything, and a field never set stays null, including both lists.
 */
package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

/**
 * The four fields declared here sit beside whatever ServiceResult contributes; nothing in this
 * class reads or changes the inherited members.
 */
public class StoreSpecGroupModel extends ServiceResult {
    /**
     * Stored separately from regionSpecsDetails, so nothing keeps them in step: a count of "3" can
     * sit beside a list of any size, or beside a null list.
     */
    private String regionSpecsCount;
    private String region_code;
    private String region_name;
    /**
     * Null until setRegionSpecsDetails is called; an empty list and null are distinct states that
     * a reader has to tell apart before iterating.
     */
    private List<RegionSpecsDetailsBean> regionSpecsDetails;

    public String getRegionSpecsCount() {
        return regionSpecsCount;
    }

    public List<RegionSpecsDetailsBean> getRegionSpecsDetails() {
        return regionSpecsDetails;
    }

    /**
     * Accessor names copy the underscored field names exactly, so getRegion_code and
     * setRegion_code pair with region_code, and renaming one side alone breaks that pairing.
     */
    public String getRegion_code() {
        return region_code;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegionSpecsCount(String regionSpecsCount) {
        this.regionSpecsCount = regionSpecsCount;
    }

    public void setRegionSpecsDetails(List<RegionSpecsDetailsBean> regionSpecsDetails) {
        this.regionSpecsDetails = regionSpecsDetails;
    }

    /**
     * The parameter shadows the field of the same name, so the this. prefix is what makes the
     * assignment reach the field; without it the parameter would be assigned to itself and the
     * field would stay null.
     */
    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }


    /**
     * Static nested, so an entry is created without any outer StoreSpecGroupModel, and the same
     * entry object can be placed in several outer lists.
     */
    public static class RegionSpecsDetailsBean {
        private String ident;
        /**
         * Like regionSpecsCount, this is text held apart from specsLotDetails and can disagree
         * with that list's size.
         */
        private String specsLotCount;
        private String specs_color;
        private String specs_limit_qty;
        private String specs_limit_region;
        private String specs_limit_styles;
        private String specs_limit_styles_info;
        /**
         * Prices are kept as text, so "9.90" comes back as "9.90" with its trailing zero intact;
         * any arithmetic needs an explicit parse, and the null default has to be handled before
         * parsing.
         */
        private String specs_mark_prices;
        private String specs_name;
        private String specs_photo;
        private String specs_prices;
        private String specs_remark;
        private String specs_times;
        private List<SpecsLotDetailsBean> specsLotDetails;

        public String getIdent() {
            return ident;
        }

        public String getSpecsLotCount() {
            return specsLotCount;
        }

        public List<SpecsLotDetailsBean> getSpecsLotDetails() {
            return specsLotDetails;
        }

        public String getSpecs_color() {
            return specs_color;
        }

        public String getSpecs_limit_qty() {
            return specs_limit_qty;
        }

        public String getSpecs_limit_region() {
            return specs_limit_region;
        }

        public String getSpecs_limit_styles() {
            return specs_limit_styles;
        }

        public String getSpecs_limit_styles_info() {
            return specs_limit_styles_info;
        }

        public String getSpecs_mark_prices() {
            return specs_mark_prices;
        }

        public String getSpecs_name() {
            return specs_name;
        }

        public String getSpecs_photo() {
            return specs_photo;
        }

        public String getSpecs_prices() {
            return specs_prices;
        }

        public String getSpecs_remark() {
            return specs_remark;
        }

        public String getSpecs_times() {
            return specs_times;
        }

        public void setIdent(String ident) {
            this.ident = ident;
        }

        public void setSpecsLotCount(String specsLotCount) {
            this.specsLotCount = specsLotCount;
        }

        /**
         * Stores the caller's list reference without copying it, so later changes the caller makes
         * to that list show through getSpecsLotDetails; passing null returns the field to its
         * unset state.
         */
        public void setSpecsLotDetails(List<SpecsLotDetailsBean> specsLotDetails) {
            this.specsLotDetails = specsLotDetails;
        }

        public void setSpecs_color(String specs_color) {
            this.specs_color = specs_color;
        }

        public void setSpecs_limit_qty(String specs_limit_qty) {
            this.specs_limit_qty = specs_limit_qty;
        }

        public void setSpecs_limit_region(String specs_limit_region) {
            this.specs_limit_region = specs_limit_region;
        }

        public void setSpecs_limit_styles(String specs_limit_styles) {
            this.specs_limit_styles = specs_limit_styles;
        }

        public void setSpecs_limit_styles_info(String specs_limit_styles_info) {
            this.specs_limit_styles_info = specs_limit_styles_info;
        }

        public void setSpecs_mark_prices(String specs_mark_prices) {
            this.specs_mark_prices = specs_mark_prices;
        }

        public void setSpecs_name(String specs_name) {
            this.specs_name = specs_name;
        }

        public void setSpecs_photo(String specs_photo) {
            this.specs_photo = specs_photo;
        }

        public void setSpecs_prices(String specs_prices) {
            this.specs_prices = specs_prices;
        }

        public void setSpecs_remark(String specs_remark) {
            this.specs_remark = specs_remark;
        }

        public void setSpecs_times(String specs_times) {
            this.specs_times = specs_times;
        }

        /**
         * Deepest level of the tree: five string fields with paired accessors and no reference
         * back to the entry that lists it.
         */
        public static class SpecsLotDetailsBean {
            private String stock_amount;
            private String stock_lot_code;
            private String stock_lot_date;
            private String stock_prices;
            private String stock_qty;

            public String getStock_amount() {
                return stock_amount;
            }

            public String getStock_lot_code() {
                return stock_lot_code;
            }

            public String getStock_lot_date() {
                return stock_lot_date;
            }

            public String getStock_prices() {
                return stock_prices;
            }

            public String getStock_qty() {
                return stock_qty;
            }

            public void setStock_amount(String stock_amount) {
                this.stock_amount = stock_amount;
            }

            public void setStock_lot_code(String stock_lot_code) {
                this.stock_lot_code = stock_lot_code;
            }

            public void setStock_lot_date(String stock_lot_date) {
                this.stock_lot_date = stock_lot_date;
            }

            public void setStock_prices(String stock_prices) {
                this.stock_prices = stock_prices;
            }

            public void setStock_qty(String stock_qty) {
                this.stock_qty = stock_qty;
            }
        }
    }

}
