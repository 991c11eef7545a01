/*
 * Handles a choice in City_cnActivity's city spinner: stores the city's name on the activity and
 * reloads the district spinner, using that city's code as the parent code.
 */
package com.garvaza.cruise.pro.user.info.city;

import android.view.View;
import android.widget.AdapterView;

class CityListener implements AdapterView.OnItemSelectedListener {
    final City_cnActivity activity;

    CityListener(City_cnActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                               long arg3) {
        activity.selectedCity = ((CityItem) arg0.getItemAtPosition(arg2)).getName();
        String code = ((CityItem) arg0.getItemAtPosition(arg2)).getCode();
        activity.loadDistricts(code);

    }

    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
