/*
 * Describes stock records on top of the ServiceResult base, in three levels: the outer model's
 * data list, each DataBean in that list, and each DataBean's stockSpecsDetails list of per-spec
 * entries. Each level holds a few totals as text alongside its child list. Every class here only
 * stores and returns what its setters receive, with no checks or conversion, so keeping related
 * values consistent is left to the caller. Object fields start null and the int count starts at 0
 * until they are set.
 */
package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class StockLottedModelV1 extends ServiceResult{

    /**
     * Null until setData runs. getData hands back this same list object, not a copy, so changes
     * made through it alter the model.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it needs no outer instance. The int stockSpecsCount and the
     * stockSpecsDetails list are set separately, and nothing here ties one to the other. A count
     * of 3 can therefore sit beside a two-entry list or a null list, so code that loops over
     * entries can rely only on the list's own size.
     */
    public static class DataBean {
        /**
         * Primitive int, so a count that was never set reads as 0, the same as a record that
         * really has no specs.
         */
        private int stockSpecsCount;
        private String stock_amount;
        private String stock_lot_code;
        private String stock_lot_date;
        /**
         * stock_prices and stock_qty at this level are separate from the same-named fields on each
         * StockSpecsDetailsBean. Setting one level never updates the other, and nothing sums the
         * detail values into these.
         */
        private String stock_prices;
        private String stock_qty;

        private List<StockSpecsDetailsBean> stockSpecsDetails;

        public int getStockSpecsCount() {
            return stockSpecsCount;
        }

        public void setStockSpecsCount(int stockSpecsCount) {
            this.stockSpecsCount = stockSpecsCount;
        }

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

        /**
         * Returns the stored list by reference, or null if setStockSpecsDetails was never called.
         */
        public List<StockSpecsDetailsBean> getStockSpecsDetails() {
            return stockSpecsDetails;
        }

        public void setStockSpecsDetails(List<StockSpecsDetailsBean> stockSpecsDetails) {
            this.stockSpecsDetails = stockSpecsDetails;
        }

        /**
         * Detail entry in which every field, ident and specs_limit_styles included, is a String
         * that starts null. In StockLottedModelV3's detail class those same two fields are int.
         */
        public static class StockSpecsDetailsBean {
            private String specs_name;
            private String specs_times;
            private String specs_limit_styles;
            private String specs_color;
            private String specs_prices;
            private String specs_photo;
            private String specs_mark_prices;
            private String stock_prices;
            private String specs_fixed_prices;
            /**
             * Kept as text, so a limit such as "5" must be parsed before it can bound a quantity.
             * Null and non-numeric values reach the caller unchanged.
             */
            private String specs_limit_qty;
            private String stock_qty;
            private String specs_remark;
            private String specs_limit_styles_info;
            /**
             * specs_limit_region and specs_fixed_prices have no counterpart in
             * StockLottedModelV3's detail class, so copying between the two models drops them.
             */
            private String specs_limit_region;
            private String ident;

            public String getSpecs_name() {
                return specs_name;
            }

            public void setSpecs_name(String specs_name) {
                this.specs_name = specs_name;
            }

            public String getSpecs_times() {
                return specs_times;
            }

            public void setSpecs_times(String specs_times) {
                this.specs_times = specs_times;
            }

            public String getSpecs_limit_styles() {
                return specs_limit_styles;
            }

            public void setSpecs_limit_styles(String specs_limit_styles) {
                this.specs_limit_styles = specs_limit_styles;
            }

            public String getSpecs_color() {
                return specs_color;
            }

            public void setSpecs_color(String specs_color) {
                this.specs_color = specs_color;
            }

            public String getSpecs_prices() {
                return specs_prices;
            }

            public void setSpecs_prices(String specs_prices) {
                this.specs_prices = specs_prices;
            }

            public String getSpecs_photo() {
                return specs_photo;
            }

            public void setSpecs_photo(String specs_photo) {
                this.specs_photo = specs_photo;
            }

            public String getSpecs_mark_prices() {
                return specs_mark_prices;
            }

            public void setSpecs_mark_prices(String specs_mark_prices) {
                this.specs_mark_prices = specs_mark_prices;
            }

            public String getStock_prices() {
                return stock_prices;
            }

            public void setStock_prices(String stock_prices) {
                this.stock_prices = stock_prices;
            }

            public String getSpecs_fixed_prices() {
                return specs_fixed_prices;
            }

            public void setSpecs_fixed_prices(String specs_fixed_prices) {
                this.specs_fixed_prices = specs_fixed_prices;
            }

            public String getSpecs_limit_qty() {
                return specs_limit_qty;
            }

            public void setSpecs_limit_qty(String specs_limit_qty) {
                this.specs_limit_qty = specs_limit_qty;
            }

            public String getStock_qty() {
                return stock_qty;
            }

            public void setStock_qty(String stock_qty) {
                this.stock_qty = stock_qty;
            }

            public String getSpecs_remark() {
                return specs_remark;
            }

            public void setSpecs_remark(String specs_remark) {
                this.specs_remark = specs_remark;
            }

            public String getSpecs_limit_styles_info() {
                return specs_limit_styles_info;
            }

            public void setSpecs_limit_styles_info(String specs_limit_styles_info) {
                this.specs_limit_styles_info = specs_limit_styles_info;
            }

            public String getSpecs_limit_region() {
                return specs_limit_region;
            }

            public void setSpecs_limit_region(String specs_limit_region) {
                this.specs_limit_region = specs_limit_region;
            }

            public String getIdent() {
                return ident;
            }

            /**
             * String ident, so an unset value is null rather than 0, and "007" and "7" count as
             * distinct values.
             */
            public void setIdent(String ident) {
                this.ident = ident;
            }
        }
    }
}
