/*
 * Wraps a service result around a list of delivery address entries.
 */
package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址回调Model
 */

public class DeliveryAddressGroupModel extends ServiceResult {

    private List<DeliveryAddressModel> addressModels;

    /**
     * Never returns null: when no list is set, an empty ArrayList is created and stored, so items
     * added to it persist for later calls. After setAddressModels(null), the next call creates a
     * fresh empty list.
     */
    public List<DeliveryAddressModel> getAddressModels() {
        if (addressModels == null) {
            return addressModels = new ArrayList<>();
        } else {
            return addressModels;
        }
    }

    public void setAddressModels(List<DeliveryAddressModel> addressModels) {
        this.addressModels = addressModels;
    }
}
