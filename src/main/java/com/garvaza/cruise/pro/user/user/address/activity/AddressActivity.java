package com.garvaza.cruise.pro.user.user.address.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.pro.user.info.city.CityDbHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 省市区三级联动的数据: loadAddressData reads the city database into provinceNames, the cities of
 * each province (by province name), the districts of each city (by province and city name, as
 * cities of different provinces may share a name) and each district's code (by province, city and
 * district name). The defaults are the first entries.
 */
public class AddressActivity extends BaseActivity {

    protected String[] provinceNames;
    protected Map<String, String[]> cityNamesMap = new HashMap<String, String[]>();
    protected Map<String, String[]> districtNamesMap = new HashMap<String, String[]>();
    protected Map<String, String> zipcodeMap = new HashMap<String, String>();

    protected String defaultProvince;
    protected String defaultCity;
    protected String defaultDistrict;
    protected String defaultZipcode = "";

    protected void loadAddressData() {
        CityDbHelper dbHelper = new CityDbHelper(this);
        dbHelper.openDatabase();
        SQLiteDatabase database = dbHelper.getDatabase();
        try {
            List<String[]> provinces = readRows(database, "select * from province", null);
            provinceNames = new String[provinces.size()];
            for (int i = 0; i < provinces.size(); i++) {
                provinceNames[i] = provinces.get(i)[1];
                List<String[]> cities = readRows(database, "select * from city where pcode=?", provinces.get(i)[0]);
                String[] cityNames = new String[cities.size()];
                for (int j = 0; j < cities.size(); j++) {
                    cityNames[j] = cities.get(j)[1];
                    List<String[]> districts = readRows(database, "select * from district where pcode=?", cities.get(j)[0]);
                    String[] districtNames = new String[districts.size()];
                    for (int k = 0; k < districts.size(); k++) {
                        districtNames[k] = districts.get(k)[1];
                        zipcodeMap.put(provinceNames[i] + cityNames[j] + districtNames[k], districts.get(k)[0]);
                    }
                    districtNamesMap.put(provinceNames[i] + cityNames[j], districtNames);
                }
                cityNamesMap.put(provinceNames[i], cityNames);
            }
        } catch (UnsupportedEncodingException e) {
            provinceNames = new String[0];
        }
        dbHelper.closeDatabase();

        if (provinceNames.length > 0) {
            defaultProvince = provinceNames[0];
            String[] cityNames = cityNamesMap.get(defaultProvince);
            if (cityNames.length > 0) {
                defaultCity = cityNames[0];
                String[] districtNames = districtsOf(defaultProvince, defaultCity);
                if (districtNames.length > 0) {
                    defaultDistrict = districtNames[0];
                    defaultZipcode = zipcodeOf(defaultProvince, defaultCity, defaultDistrict);
                }
            }
        }
    }

    /**
     * The districts of a city, looked up by province and city as loadAddressData keys them.
     */
    protected String[] districtsOf(String province, String city) {
        return districtNamesMap.get(province + city);
    }

    /**
     * A district's code, looked up by province, city and district as loadAddressData keys them.
     */
    protected String zipcodeOf(String province, String city, String district) {
        return zipcodeMap.get(province + city + district);
    }

    /**
     * Each row as {code, name}; the name is column 2, stored as GBK bytes.
     */
    private List<String[]> readRows(SQLiteDatabase database, String sql, String code) throws UnsupportedEncodingException {
        List<String[]> rows = new ArrayList<String[]>();
        Cursor cursor = database.rawQuery(sql, code == null ? null : new String[] { code });
        try {
            while (cursor.moveToNext()) {
                rows.add(new String[] { cursor.getString(cursor.getColumnIndex("code")),
                        new String(cursor.getBlob(2), "gbk") });
            }
        } finally {
            cursor.close();
        }
        return rows;
    }
}
