/*
 * Carries a service result together with a list of records, each holding an ident, a cash amount
 * and an out number, all kept as strings. The list is returned and replaced exactly as given, with
 * no copying or checks.
 */
package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class BillCheckModel extends ServiceResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record of the list. The amount is text, so any arithmetic needs parsing by the caller,
     * and nothing here rejects null or malformed values.
     */
    public static class DataBean {
        private String ident;
        private String trade_cash_amount;
        private String trade_out_number;

        public String getIdent() {
            return ident;
        }

        public String getTrade_cash_amount() {
            return trade_cash_amount;
        }

        public String getTrade_out_number() {
            return trade_out_number;
        }

        public void setIdent(String ident) {
            this.ident = ident;
        }

        public void setTrade_cash_amount(String trade_cash_amount) {
            this.trade_cash_amount = trade_cash_amount;
        }

        public void setTrade_out_number(String trade_out_number) {
            this.trade_out_number = trade_out_number;
        }
    }
}
