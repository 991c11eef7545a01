/*
 * Holds stock records in the same three-level shape as StockLottedModelV1, on top of the
 * ServiceResult base: the model's data list, its DataBean entries, and a detail list per entry.
 * Entries here carry color code, color name and unit text where StockLottedModelV1 has lot code
 * and date. The detail class adds specs_settle_policy and drops specs_fixed_prices and
 * specs_limit_region. Its specs_limit_styles and ident are int rather than String. Every class
 * only stores and returns values, and nothing checks or converts them.
 */
package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class StockLottedModelV3 extends ServiceResult{

    /**
     * Null until setData runs. getData returns this exact list, so edits made through it change
     * the model.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, with no tie to an outer instance. As in StockLottedModelV1, stockSpecsCount
     * and stockSpecsDetails are set independently, so the count can differ from the list's size or
     * sit beside a null list.
     */
    public static class DataBean {
        private int stockSpecsCount;
        private String stock_amount;
        private String stock_color_code;
        private String stock_color_name;
        private String stock_prices;
        private String stock_qty;
        /**
         * stock_unit is free text with no link to stock_qty, so pairing a quantity with its unit
         * is left to the caller.
         */
        private String stock_unit;

        /**
         * The element type is StockSpecsDetails, not the StockSpecsDetailsBean used in
         * StockLottedModelV1, so the two detail classes are not interchangeable even where their
         * fields match.
         */
        private List<StockSpecsDetails> stockSpecsDetails;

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

        public String getStock_color_code() {
            return stock_color_code;
        }

        public void setStock_color_code(String stock_color_code) {
            this.stock_color_code = stock_color_code;
        }

        public String getStock_color_name() {
            return stock_color_name;
        }

        public void setStock_color_name(String stock_color_name) {
            this.stock_color_name = stock_color_name;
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

        public String getStock_unit() {
            return stock_unit;
        }

        public void setStock_unit(String stock_unit) {
            this.stock_unit = stock_unit;
        }

        public List<StockSpecsDetails> getStockSpecsDetails() {
            return stockSpecsDetails;
        }

        public void setStockSpecsDetails(List<StockSpecsDetails> stockSpecsDetails) {
            this.stockSpecsDetails = stockSpecsDetails;
        }

        /**
         * Most fields start null, but the two int fields start at 0. An ident or
         * specs_limit_styles that was never set therefore cannot be told apart from one set to 0.
         */
        public static class StockSpecsDetails {
            private int specs_limit_styles;
            private int ident;
            private String specs_prices;
            private String specs_limit_qty;
            private String stock_prices;
            private String specs_name;
            private String stock_qty;
            private String specs_remark;
            private String specs_times;
            private String specs_limit_styles_info;
            private String specs_mark_prices;
            private String specs_color;
            private String specs_photo;
            private String specs_settle_policy;

            /**
             * Returned as a number, while specs_limit_styles_info is text. The two are set
             * independently and nothing here checks one against the other.
             */
            public int getSpecs_limit_styles() {
                return specs_limit_styles;
            }

            public void setSpecs_limit_styles(int specs_limit_styles) {
                this.specs_limit_styles = specs_limit_styles;
            }

            public int getIdent() {
                return ident;
            }

            /**
             * Only whole numbers in int range fit here, so an id such as 3000000000 (above
             * 2147483647) or any text id cannot be stored without changing the field's type.
             */
            public void setIdent(int ident) {
                this.ident = ident;
            }

            public String getSpecs_prices() {
                return specs_prices;
            }

            public void setSpecs_prices(String specs_prices) {
                this.specs_prices = specs_prices;
            }

            public String getSpecs_limit_qty() {
                return specs_limit_qty;
            }

            public void setSpecs_limit_qty(String specs_limit_qty) {
                this.specs_limit_qty = specs_limit_qty;
            }

            public String getStock_prices() {
                return stock_prices;
            }

            public void setStock_prices(String stock_prices) {
                this.stock_prices = stock_prices;
            }

            public String getSpecs_name() {
                return specs_name;
            }

            public void setSpecs_name(String specs_name) {
                this.specs_name = specs_name;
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

            public String getSpecs_times() {
                return specs_times;
            }

            public void setSpecs_times(String specs_times) {
                this.specs_times = specs_times;
            }

            public String getSpecs_limit_styles_info() {
                return specs_limit_styles_info;
            }

            public void setSpecs_limit_styles_info(String specs_limit_styles_info) {
                this.specs_limit_styles_info = specs_limit_styles_info;
            }

            public String getSpecs_mark_prices() {
                return specs_mark_prices;
            }

            public void setSpecs_mark_prices(String specs_mark_prices) {
                this.specs_mark_prices = specs_mark_prices;
            }

            public String getSpecs_color() {
                return specs_color;
            }

            public void setSpecs_color(String specs_color) {
                this.specs_color = specs_color;
            }

            public String getSpecs_photo() {
                return specs_photo;
            }

            public void setSpecs_photo(String specs_photo) {
                this.specs_photo = specs_photo;
            }

            /**
             * This field exists only in this model's detail class, so StockLottedModelV1 entries
             * have no value to supply for it.
             */
            public String getSpecs_settle_policy() {
                return specs_settle_policy;
            }

            public void setSpecs_settle_policy(String specs_settle_policy) {
                this.specs_settle_policy = specs_settle_policy;
            }
        }
    }
}
