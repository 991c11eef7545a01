/*
 * Holds a ServiceResult with a list of delivery records; each DataBean carries a contact, a phone
 * and four location strings, all stored verbatim. Nothing combines delivery_loc1, delivery_loc2,
 * delivery_loc3 and delivery_locate, so the caller has to assemble any full-address text.
 */
package com.garvaza.cruise.model.user;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class AddressModel extends ServiceResult {

    /**
     * Null by default, so an unset model and an empty address list look different to readers.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One delivery record; it is static, so it can stand apart from the outer model.
     */
    public static class DataBean {

        private String delivery_linkman;
        /**
         * ident is text here, so lookups by id compare strings, where "07" and "7" differ.
         */
        private String ident;
        private String delivery_linkrank;
        /**
         * No format check is made on the phone value; whatever string is set is returned.
         */
        private String delivery_linkphone;
        private String delivery_loc1;
        private String delivery_loc2;
        private String delivery_loc3;
        /**
         * delivery_locate is kept separate from the three loc fields and is not updated when they
         * change.
         */
        private String delivery_locate;

        public String getDelivery_linkman() {
            return delivery_linkman;
        }

        public String getIdent() {
            return ident;
        }

        public String getDelivery_linkrank() {
            return delivery_linkrank;
        }

        public String getDelivery_linkphone() {
            return delivery_linkphone;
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

        public void setDelivery_linkman(String delivery_linkman) {
            this.delivery_linkman = delivery_linkman;
        }

        public void setIdent(String ident) {
            this.ident = ident;
        }

        public void setDelivery_linkrank(String delivery_linkrank) {
            this.delivery_linkrank = delivery_linkrank;
        }

        public void setDelivery_linkphone(String delivery_linkphone) {
            this.delivery_linkphone = delivery_linkphone;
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
    }
}
