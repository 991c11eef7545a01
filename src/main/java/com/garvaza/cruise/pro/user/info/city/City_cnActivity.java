/*
 * Screen with province, city and district spinners filled from a local SQLite region database;
 * provinces are loaded in onCreate. Separate listener classes handle selection: they write the
 * chosen names into the package-visible selected fields and call back into loadCities and
 * loadDistricts, so those listeners depend on these methods and fields. Each load opens the
 * database through a new CityDbHelper and reads rows into CityItem objects, decoding each name
 * from the GBK bytes in column 2. It then closes the database and installs a fresh adapter and
 * listener on its spinner.
 */
package com.garvaza.cruise.pro.user.info.city;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.Spinner;

import com.garvaza.cruise.R;

import java.util.ArrayList;
import java.util.List;

public class City_cnActivity extends Activity {
	private CityDbHelper dbHelper = null;
	private SQLiteDatabase database = null;
	private Spinner provinceSpinner = null;
	private Spinner citySpinner = null;
	private Spinner districtSpinner = null;
	/**
	 * Written by ProvinceListener, CityListener and DistrictListener; DistrictListener reads all
	 * three to show the full choice.
	 */
	String selectedProvince = null;
	String selectedCity = null;
	String selectedDistrict = null;

	public void loadProvinces() {
		dbHelper = new CityDbHelper(City_cnActivity.this);
		dbHelper.openDatabase();
		database = dbHelper.getDatabase();
		List<CityItem> list = new ArrayList<CityItem>();
		Cursor cursor = null;
		try {
			cursor = database.rawQuery("select * from province", null);
			cursor.moveToFirst();
			// On an empty result isLast is false, so the first read throws and the catch leaves
			// the spinner with no items.
			while (!cursor.isLast()) {
				String code = cursor.getString(cursor.getColumnIndex("code"));
				byte[] bs = cursor.getBlob(2);
				String name = new String(bs, "gbk");
				CityItem item = new CityItem();
				item.setName(name);
				item.setCode(code);
				list.add(item);
				cursor.moveToNext();
			}
			// The loop stops before the last row, which is read here
			String code = cursor.getString(cursor.getColumnIndex("code"));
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
		// Closed before the adapter is built; the CityItem list holds copied values, so the cursor
		// is no longer needed.
		dbHelper.closeDatabase();
		database.close();
		CityAdapter adapter = new CityAdapter(City_cnActivity.this, list);
		provinceSpinner.setAdapter(adapter);
		// Provinces are set up once, in onCreate; ProvinceListener then drives the city and
		// district loads.
		provinceSpinner.setOnItemSelectedListener(new ProvinceListener(this));
	}

	/**
	 * The code is the chosen province's code, matched against the pcode column.
	 */
	public void loadCities(String code) {
		dbHelper = new CityDbHelper(City_cnActivity.this);
		dbHelper.openDatabase();
		database = dbHelper.getDatabase();
		List<CityItem> list = new ArrayList<CityItem>();
		Cursor cursor = null;
		try {
			String sql = "select * from city where pcode=?";
			cursor = database.rawQuery(sql, new String[] { code });
			cursor.moveToFirst();
			while (!cursor.isLast()) {
				String code2 = cursor.getString(cursor.getColumnIndex("code"));
				byte[] bs = cursor.getBlob(2);
				String name = new String(bs, "gbk");
				CityItem item = new CityItem();
				item.setName(name);
				item.setCode(code2);
				list.add(item);
				cursor.moveToNext();
			}
			// The loop stops before the last row, which is read here
			String code2 = cursor.getString(cursor.getColumnIndex("code"));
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
		CityAdapter adapter = new CityAdapter(City_cnActivity.this, list);
		citySpinner.setAdapter(adapter);
		citySpinner.setOnItemSelectedListener(new CityListener(this));
	}

	/**
	 * ProvinceListener calls this with a province code and CityListener with a city code, so each
	 * call replaces the district list with the children of whichever level changed last.
	 */
	public void loadDistricts(String code) {
		dbHelper = new CityDbHelper(City_cnActivity.this);
		dbHelper.openDatabase();
		database = dbHelper.getDatabase();
		List<CityItem> list = new ArrayList<CityItem>();
		Cursor cursor = null;
		try {
			String sql = "select * from district where pcode=?";
			cursor = database.rawQuery(sql, new String[] { code });
			cursor.moveToFirst();
			while (!cursor.isLast()) {
				String code2 = cursor.getString(cursor.getColumnIndex("code"));
				byte[] bs = cursor.getBlob(2);
				String name = new String(bs, "gbk");
				CityItem item = new CityItem();
				item.setName(name);
				item.setCode(code2);
				list.add(item);
				cursor.moveToNext();
			}
			// The loop stops before the last row, which is read here
			String code2 = cursor.getString(cursor.getColumnIndex("code"));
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
		CityAdapter adapter = new CityAdapter(City_cnActivity.this,
				list);
		districtSpinner.setAdapter(adapter);
		// DistrictListener only records the name and shows a toast, so the chain of loads ends
		// here.
		districtSpinner.setOnItemSelectedListener(new DistrictListener(
				this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chinacity);
		provinceSpinner = (Spinner) findViewById(R.id.province_spinner);
		citySpinner = (Spinner) findViewById(R.id.city_spinner);
		districtSpinner = (Spinner) findViewById(R.id.district_spinner);
		// Prompt titles for the province, city and district spinners.
		provinceSpinner.setPrompt("省");
		citySpinner.setPrompt("城市");
		districtSpinner.setPrompt("地区");
		loadProvinces();
	}

}
