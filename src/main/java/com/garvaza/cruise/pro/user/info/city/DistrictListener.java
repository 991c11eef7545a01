/*
 * Handles a district choice in City_cnActivity: stores the district name, then shows a long toast
 * joining the stored province, city and district names with spaces. A level not yet chosen appears
 * as null.
 */
package com.garvaza.cruise.pro.user.info.city;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class DistrictListener implements AdapterView.OnItemSelectedListener {
    final City_cnActivity activity;
    DistrictListener(City_cnActivity activity) {
        this.activity = activity;
    }


    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        activity.selectedDistrict = ((CityItem) arg0.getItemAtPosition(arg2)).getName();
        Toast.makeText(
                activity,
                activity.selectedProvince + " "
                        + activity.selectedCity + " "
                        + activity.selectedDistrict, Toast.LENGTH_LONG).show();
    }

    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
