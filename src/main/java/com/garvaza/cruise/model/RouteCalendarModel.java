/*
 * Holds a three-level tree of calendar data for routes: a top-level list of DataBean entries, each
 * with year and month strings and a list of LottedDetailsBean, each of which holds a list of
 * RouteDetailsBean. Every value is kept as a String, and no getter or setter parses, checks or
 * converts it, so turning counts, years, months, dates or prices into numbers is left to callers.
 * The class adds only this list to what it inherits from ServiceResult. Getters return the stored
 * references, and a list that was never set reads as null.
 */
package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

import java.io.Serializable;
import java.util.List;

public class RouteCalendarModel extends ServiceResult {
    /**
     * The top-level list; it is null until setData is called, and getData returns this same
     * reference, so callers that add or remove entries change the model itself.
     */
    private List<DataBean> data;

    /**
     * Returns the field as is, without copying or defaulting, so a missing list shows up as null
     * rather than empty; RouteDepartPortGroupModel, by contrast, creates an empty list on first
     * read.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One calendar entry; all ten fields start null and stay null unless their setter runs, and
     * DataBean itself does not declare Serializable, unlike the two nested classes below.
     */
    public static class DataBean {

        /**
         * Kept as text like every field here; a caller that needs a number must parse it and
         * handle null or non-numeric values itself.
         */
        private String lottedCount;
        private String canUpper;
        private String canLower;
        /**
         * The upper and lower pairs each hold a year and a month as separate strings beside the
         * canUpper and canLower values; nothing here links them or checks that a pair is set
         * together.
         */
        private String upperYear;
        private String upperMonth;
        private String lowerYear;
        private String lowerMonth;
        private String routeYear;
        private String routeMonth;
        /**
         * Children of this entry; null when unset, and getLottedDetails returns the same list
         * object, not a copy.
         */
        private List<LottedDetailsBean> lottedDetails;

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
         * Declares Serializable so an instance can go through Java serialization; that works only
         * when the list assigned to routeDetails and its elements are serializable at run time,
         * and RouteDetailsBean does declare Serializable.
         */
        public static class LottedDetailsBean implements Serializable {

            private String routeShow;
            private String routeDate;
            /**
             * routeDays and routeCount are strings, so no arithmetic or range check is done on
             * them here.
             */
            private String routeDays;
            private String routeCount;
            /**
             * Innermost level of the tree; null until setRouteDetails runs.
             */
            private List<RouteDetailsBean> routeDetails;

            public String getRouteCount() {
                return routeCount;
            }

            public String getRouteDate() {
                return routeDate;
            }

            public String getRouteDays() {
                return routeDays;
            }

            public List<RouteDetailsBean> getRouteDetails() {
                return routeDetails;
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

            public void setRouteDetails(List<RouteDetailsBean> routeDetails) {
                this.routeDetails = routeDetails;
            }

            public void setRouteShow(String routeShow) {
                this.routeShow = routeShow;
            }

            /**
             * Leaf of the tree, also Serializable; its fields use snake_case names with matching
             * getIdent_route-style accessors, and all twelve are plain strings with no defaults.
             */
            public static class RouteDetailsBean implements Serializable{

                private String ident_route;
                private String ident_goods;
                private String ident_store;
                private String route_special;
                private String route_name;
                private String route_port;
                private String route_road;
                private String route_ship;
                private String route_hottest;
                /**
                 * The three stock_lot fields are independent strings; the price is not parsed, so
                 * formatting and numeric conversion are left to callers.
                 */
                private String stock_lot_code;
                private String stock_lot_prices;
                private String stock_lot_date;

                public String getIdent_goods() {
                    return ident_goods;
                }

                public String getIdent_route() {
                    return ident_route;
                }

                public String getIdent_store() {
                    return ident_store;
                }

                public String getRoute_hottest() {
                    return route_hottest;
                }

                public String getRoute_name() {
                    return route_name;
                }

                public String getRoute_port() {
                    return route_port;
                }

                public String getRoute_road() {
                    return route_road;
                }

                public String getRoute_ship() {
                    return route_ship;
                }

                public String getRoute_special() {
                    return route_special;
                }

                public String getStock_lot_code() {
                    return stock_lot_code;
                }

                public String getStock_lot_date() {
                    return stock_lot_date;
                }

                public String getStock_lot_prices() {
                    return stock_lot_prices;
                }

                public void setIdent_goods(String ident_goods) {
                    this.ident_goods = ident_goods;
                }

                public void setIdent_route(String ident_route) {
                    this.ident_route = ident_route;
                }

                public void setIdent_store(String ident_store) {
                    this.ident_store = ident_store;
                }

                public void setRoute_hottest(String route_hottest) {
                    this.route_hottest = route_hottest;
                }

                public void setRoute_name(String route_name) {
                    this.route_name = route_name;
                }

                public void setRoute_port(String route_port) {
                    this.route_port = route_port;
                }

                public void setRoute_road(String route_road) {
                    this.route_road = route_road;
                }

                public void setRoute_ship(String route_ship) {
                    this.route_ship = route_ship;
                }

                public void setRoute_special(String route_special) {
                    this.route_special = route_special;
                }

                public void setStock_lot_code(String stock_lot_code) {
                    this.stock_lot_code = stock_lot_code;
                }

                public void setStock_lot_date(String stock_lot_date) {
                    this.stock_lot_date = stock_lot_date;
                }

                public void setStock_lot_prices(String stock_lot_prices) {
                    this.stock_lot_prices = stock_lot_prices;
                }
            }
        }
    }
}
