/*
 * Fills three linked spinners (province, city, district) from a local SQLite region database,
 * using spinners supplied by the caller. loadProvinces must be called first. Its selection handler
 * loads cities, and the city handler in turn loads districts; each query filters by the parent's
 * code in the pcode column. Every load opens the database through a new CityDbHelper, copies rows
 * into CityItem objects, closes the database, and sets a fresh adapter and listener on its
 * spinner. The chosen names are kept in the three selected fields, which the listeners overwrite
 * on each selection.
 */
package com.garvaza.cruise.pro.user.info.city;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

public class CitySpinnerHelper {
    /**
     * Reassigned on every load; each load opens and closes its own connection, so no connection
     * stays open between calls.
     */
    private CityDbHelper dbHelper = null;
    private SQLiteDatabase database = null;
    private Spinner provinceSpinner = null;
    private Spinner citySpinner = null;
    private Spinner districtSpinner = null;
    /**
     * Names of the current choices, null until the matching spinner reports a selection.
     */
    String selectedProvince = null;
    String selectedCity = null;
    String selectedDistrict = null;

    public CitySpinnerHelper(Spinner provinceSpinner, Spinner citySpinner, Spinner districtSpinner){
        this.provinceSpinner = provinceSpinner;
        this.citySpinner = citySpinner;
        this.districtSpinner = districtSpinner;
    }

    /**
     * The Context is final so the selection handler can pass it on to loadCities and
     * loadDistricts.
     */
    public void loadProvinces(final Context context) {
        dbHelper = new CityDbHelper(context);
        dbHelper.openDatabase();
        database = dbHelper.getDatabase();
        List<CityItem> list = new ArrayList<CityItem>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("select * from province", null);
            cursor.moveToFirst();
            // If the query returns no rows, isLast is false and the first read throws; the catch
            // then leaves the list empty, so the spinner gets no items.
            while (!cursor.isLast()) {
                String code = cursor.getString(cursor
                        .getColumnIndex("code"));
                // Column index 2 holds the name as GBK-encoded bytes, which are decoded here into
                // a Java string.
                byte[] bs = cursor.getBlob(2);
                String name = new String(bs, "gbk");
                CityItem item = new CityItem();
                item.setName(name);
                item.setCode(code);
                list.add(item);
                cursor.moveToNext();
            }
            // The loop stops before the last row, which is read here
            String code = cursor.getString(cursor
                    .getColumnIndex("code"));
            byte[] bs = cursor.getBlob(2);
            String name = new String(bs, "gbk");
            CityItem item = new CityItem();
            item.setName(name);
            item.setCode(code);
            list.add(item);
        } catch (Exception ex) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The database is closed before the adapter is built; the list holds only copied strings,
        // so nothing reads the cursor afterwards.
        dbHelper.closeDatabase();
        database.close();
        CityAdapter adapter = new CityAdapter(context, list);
        provinceSpinner.setAdapter(adapter);
        provinceSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(
                            AdapterView<?> arg0, View arg1,
                            int arg2, long arg3) {
                        selectedProvince = ((CityItem) arg0
                                .getItemAtPosition(arg2)).getName();
                        String code = ((CityItem) arg0
                                .getItemAtPosition(arg2))
                                .getCode();
                        // Both lower spinners are refilled using the province code; picking a city
                        // afterwards reloads the districts with that city's code.
                        loadCities(context, code);
                        loadDistricts(context, code);
                    }

                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });
    }

    /**
     * Loads the cities whose pcode equals the given code into the city spinner, then wires its
     * selection to reload districts.
     */
    public void loadCities(final Context context, String code) {
        dbHelper = new CityDbHelper(context);
        dbHelper.openDatabase();
        database = dbHelper.getDatabase();
        List<CityItem> list = new ArrayList<CityItem>();
        Cursor cursor = null;
        try {
            String sql = "select * from city where pcode=?";
            // The parent code is bound as a query argument rather than built into the SQL text.
            cursor = database.rawQuery(sql, new String[] { code });
            cursor.moveToFirst();
            while (!cursor.isLast()) {
                String code2 = cursor.getString(cursor
                        .getColumnIndex("code"));
                byte[] bs = cursor.getBlob(2);
                String name = new String(bs, "gbk");
                CityItem item = new CityItem();
                item.setName(name);
                item.setCode(code2);
                list.add(item);
                cursor.moveToNext();
            }
            // The loop stops before the last row, which is read here
            String code2 = cursor.getString(cursor
                    .getColumnIndex("code"));
            byte[] bs = cursor.getBlob(2);
            String name = new String(bs, "gbk");
            CityItem item = new CityItem();
            item.setName(name);
            item.setCode(code2);
            list.add(item);
        } catch (Exception ex) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        dbHelper.closeDatabase();
        database.close();
        // A new adapter replaces the old one, dropping the previous city list entirely.
        CityAdapter adapter = new CityAdapter(context, list);
        citySpinner.setAdapter(adapter);
        // Selecting a city refills only the district spinner and leaves the province choice
        // untouched.
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0,
                                       View arg1, int arg2, long arg3) {
                selectedCity = ((CityItem) arg0
                        .getItemAtPosition(arg2)).getName();
                String code = ((CityItem) arg0
                        .getItemAtPosition(arg2)).getCode();
                loadDistricts(context, code);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Loads the districts whose pcode equals the given code. Both the province handler and the
     * city handler call it, and each call replaces the district list and its listener.
     */
    public void loadDistricts(final Context context, String code) {
        dbHelper = new CityDbHelper(context);
        dbHelper.openDatabase();
        database = dbHelper.getDatabase();
        List<CityItem> list = new ArrayList<CityItem>();
        Cursor cursor = null;
        try {
            String sql = "select * from district where pcode=?";
            cursor = database.rawQuery(sql, new String[] { code });
            cursor.moveToFirst();
            // Same row walk as loadProvinces, including the empty-result case that leaves the list
            // empty.
            while (!cursor.isLast()) {
                String code2 = cursor.getString(cursor
                        .getColumnIndex("code"));
                byte[] bs = cursor.getBlob(2);
                String name = new String(bs, "gbk");
                CityItem item = new CityItem();
                item.setName(name);
                item.setCode(code2);
                list.add(item);
                cursor.moveToNext();
            }
            // The loop stops before the last row, which is read here
            String code2 = cursor.getString(cursor
                    .getColumnIndex("code"));
            byte[] bs = cursor.getBlob(2);
            String name = new String(bs, "gbk");
            CityItem item = new CityItem();
            item.setName(name);
            item.setCode(code2);
            list.add(item);
        } catch (Exception ex) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        dbHelper.closeDatabase();
        database.close();
        CityAdapter adapter = new CityAdapter(context, list);
        districtSpinner.setAdapter(adapter);
        districtSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(
                            AdapterView<?> arg0, View arg1,
                            int arg2, long arg3) {
                        // District is the last level, so a choice here only records its name.
                        selectedDistrict = ((CityItem) arg0
                                .getItemAtPosition(arg2)).getName();
                    }

                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });
    }
}
