/*
 * Handles a province choice in City_cnActivity: records the province name, then reloads the city
 * spinner and the district spinner, passing the province's code to both as the parent code.
 */
package com.garvaza.cruise.pro.user.info.city;

import android.view.View;
import android.widget.AdapterView;

class ProvinceListener implements AdapterView.OnItemSelectedListener {
    final City_cnActivity activity;
    ProvinceListener(City_cnActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        activity.selectedProvince = ((CityItem)arg0.getItemAtPosition(arg2)).getName();
        String code = ((CityItem)arg0.getItemAtPosition(arg2)).getCode();
        activity.loadCities(code);
        activity.loadDistricts(code);
    }

    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
