/*
 * Holds a service response whose data is a list of DataBean rows, each carrying ten string fields
 * and a nested list of LottedDetailsBean entries. The classes only store and return values, with
 * no parsing, checks or derived state, so a caller reads the rows through getData and then each
 * row's getLottedDetails.
 */
package com.garvaza.cruise.model.matches;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class MatchesCalendarModel extends ServiceResult {
    /**
     * Null until setData is called; getData returns this same list reference, so changes a caller
     * makes to it show up in the model.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list as is, without copying or checking it; null and an empty list are both
     * accepted.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so instances exist without an enclosing MatchesCalendarModel; every field is a
     * String and starts as null, so any value a caller treats as a number or date stays text until
     * it is parsed at the point of use.
     */
    public static class DataBean {
        private String canLower;
        private String canUpper;
        private String lottedCount;
        /**
         * The only nested collection in a row; like the outer data list it is stored and returned
         * by reference and may be null.
         */
        private List<LottedDetailsBean> lottedDetails;
        private String lowerMonth;
        private String lowerYear;
        private String routeMonth;
        private String routeYear;
        private String upperMonth;
        private String upperYear;

        public String getCanLower() {
            return canLower;
        }

        public String getCanUpper() {
            return canUpper;
        }

        public String getLottedCount() {
            return lottedCount;
        }

        public List<LottedDetailsBean> getLottedDetails() {
            return lottedDetails;
        }

        public String getLowerMonth() {
            return lowerMonth;
        }

        public String getLowerYear() {
            return lowerYear;
        }

        public String getRouteMonth() {
            return routeMonth;
        }

        public String getRouteYear() {
            return routeYear;
        }

        public String getUpperMonth() {
            return upperMonth;
        }

        public String getUpperYear() {
            return upperYear;
        }

        public void setCanLower(String canLower) {
            this.canLower = canLower;
        }

        public void setCanUpper(String canUpper) {
            this.canUpper = canUpper;
        }

        public void setLottedCount(String lottedCount) {
            this.lottedCount = lottedCount;
        }

        public void setLottedDetails(List<LottedDetailsBean> lottedDetails) {
            this.lottedDetails = lottedDetails;
        }

        public void setLowerMonth(String lowerMonth) {
            this.lowerMonth = lowerMonth;
        }

        public void setLowerYear(String lowerYear) {
            this.lowerYear = lowerYear;
        }

        public void setRouteMonth(String routeMonth) {
            this.routeMonth = routeMonth;
        }

        public void setRouteYear(String routeYear) {
            this.routeYear = routeYear;
        }

        public void setUpperMonth(String upperMonth) {
            this.upperMonth = upperMonth;
        }

        public void setUpperYear(String upperYear) {
            this.upperYear = upperYear;
        }

        /**
         * Nested inside DataBean but still static, so it is created on its own; its four string
         * fields start null and have no defaults or validation.
         */
        public static class LottedDetailsBean {

            private String routeCount;
            private String routeDate;
            private String routeDays;
            private String routeShow;

            public String getRouteCount() {
                return routeCount;
            }

            public String getRouteDate() {
                return routeDate;
            }

            public String getRouteDays() {
                return routeDays;
            }

            public String getRouteShow() {
                return routeShow;
            }

            public void setRouteCount(String routeCount) {
                this.routeCount = routeCount;
            }

            public void setRouteDate(String routeDate) {
                this.routeDate = routeDate;
            }

            public void setRouteDays(String routeDays) {
                this.routeDays = routeDays;
            }

            public void setRouteShow(String routeShow) {
                this.routeShow = routeShow;
            }
        }
    }
}
