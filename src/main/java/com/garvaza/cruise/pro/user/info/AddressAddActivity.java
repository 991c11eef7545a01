/*
 * Form for adding a delivery address. Three spinners are filled from a local SQLite city database
 * through CityDbHelper: onCreate loads the provinces, picking a province loads its cities and
 * districts, and picking a city reloads the districts; each pick stores the item's display name in
 * a field. The 完成 button checks the text fields and those names in a fixed order, builds a
 * DeliveryAddressModel and submits it, and a successful reply closes the screen with RESULT_OK.
 */
package com.garvaza.cruise.pro.user.info;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.DeliveryAddressModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.ServiceResult;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.user.info.city.CityAdapter;
import com.garvaza.cruise.pro.user.info.city.CityDbHelper;
import com.garvaza.cruise.pro.user.info.city.CityItem;
import com.garvaza.cruise.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressAddActivity extends BaseActivity {

    /**
     * Each load method opens a fresh handle here and closes it once its query is done.
     */
    private SQLiteDatabase database; // city database handle
    private CityDbHelper dbHelper; // SQLite database helper
    /**
     * The spinners are assigned in onCreate before loadProvinces runs, which needs provinceSpinner
     * set.
     */
    private Spinner provinceSpinner = null;
    private Spinner citySpinner = null;
    private Spinner districtSpinner = null;

    /**
     * Despite their names, these hold the selected item's display name from getName(). The form
     * tests them for emptiness and sends them as the address's loc1, loc2 and loc3.
     */
    String provinceCode = null;
    String cityCode = null;
    String districtCode = null;

    /** 提交地址信息 */
    private void submitAddress(DeliveryAddressModel addressModel) {
        String json = addressModel.getStrPostJsons();
        // Wraps the single JSON object in brackets so the request carries a one-element array, for
        // example {a} becomes [{a}].
        String param = "[" + json + "]";
        RequestParams requestParams = SoapApi.buildPushTradeDeliveryRequest(BaseApplication.getInstance().getUserId(),
                param);
        new RequestTask<>(ServiceResult.class, requestParams, new ResultCallback<ServiceResult>() {
            @Override
            public void onResult(ServiceResult result) {
                if (result.isSuccess()) {
                    // On success the screen ends through finishWithResult; on failure the server's
                    // error is shown and the form stays open.
                    finishWithResult();
                } else {
                    showMessage(result.getError());
                }
            }
        }).start(new Void[0]);
    }

    final void finishWithResult() {
        // RESULT_OK is set before finish so a caller that started this screen for a result
        // receives it.
        setResult(RESULT_OK);
        finish();
    }

    /** 从本地城市数据库读取省份列表 */
    public void loadProvinces() {
        // A new helper and handle are opened for each query and closed at the end of the method.
        dbHelper = new CityDbHelper(this);
        dbHelper.openDatabase();
        database = dbHelper.getDatabase();
        List<CityItem> list = new ArrayList<CityItem>();

        Cursor cursor = null;
        try {
            cursor = database.rawQuery("select * from province", null);
            // Rows are read with a look-ahead pattern: the loop reads every row but the last, and
            // the block after it reads the last. For three provinces, rows 0 and 1 are read in the
            // loop and row 2 after it.
            cursor.moveToFirst();

            while (!cursor.isLast()) {
                String name, code;
                code = cursor.getString(cursor.getColumnIndex("code"));

                // The name comes from the third column as raw bytes decoded with the GBK charset,
                // while the code is looked up by column name.
                byte[] buf = cursor.getBlob(2);
                name = new String(buf, "gbk");

                CityItem cityItem = new CityItem();
                cityItem.setName(name);
                cityItem.setCode(code);
                list.add(cityItem);

                cursor.moveToNext();
            }
            String name, code;
            code = cursor.getString(cursor.getColumnIndex("code"));

            byte[] buf = cursor.getBlob(2);
            name = new String(buf, "gbk");

            CityItem cityItem = new CityItem();
            cityItem.setName(name);
            cityItem.setCode(code);
            list.add(cityItem);
        } catch (Exception e) {
        }
        // An empty result makes the first read throw, since the cursor has no current row; the
        // empty catch swallows that, as it does any failure, leaving the list with whatever rows
        // were read before it.
        if (cursor != null) {
            cursor.close();
        }
        // Closing happens after the catch, so it also runs when the query or a decode failed.
        dbHelper.closeDatabase();
        database.close();
        CityAdapter adapter = new CityAdapter(this, list);
        // Setting the adapter and listener replaces any earlier ones on this spinner.
        provinceSpinner.setAdapter(adapter);
        provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                provinceCode = ((CityItem) parent.getItemAtPosition(position)).getName();

                // The province code, not its name, is what the city and district tables match in
                // their pcode column.
                String code = ((CityItem) parent.getItemAtPosition(position)).getCode();
                loadCities(code);

                // Districts are queried here with the province code, which loadDistricts matches
                // against district.pcode.
                loadDistricts(code);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Same read, close and bind steps as loadProvinces, but over the city table filtered by the
     * given province code through a bound query argument.
     */
    public void loadCities(String pcode) {

        dbHelper = new CityDbHelper(this);
        dbHelper.openDatabase();
        database = dbHelper.getDatabase();
        List<CityItem> list = new ArrayList<CityItem>();
        Cursor cursor = null;
        try {
            String sql = "select * from city where pcode=?";
            cursor = database.rawQuery(sql, new String[] { pcode });
            cursor.moveToFirst();

            while (!cursor.isLast()) {
                String name, code;
                code = cursor.getString(cursor.getColumnIndex("code"));

                byte[] buf = cursor.getBlob(2);
                name = new String(buf, "gbk");

                CityItem cityItem = new CityItem();
                cityItem.setName(name);
                cityItem.setCode(code);
                list.add(cityItem);

                cursor.moveToNext();
            }
            String name, code;
            code = cursor.getString(cursor.getColumnIndex("code"));

            byte[] buf = cursor.getBlob(2);
            name = new String(buf, "gbk");

            CityItem cityItem = new CityItem();
            cityItem.setName(name);
            cityItem.setCode(code);
            list.add(cityItem);
        } catch (Exception e) {
        }
        if (cursor != null) {
            cursor.close();
        }
        dbHelper.closeDatabase();
        database.close();
        CityAdapter adapter = new CityAdapter(this, list);
        citySpinner.setAdapter(adapter);
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                cityCode = ((CityItem) parent.getItemAtPosition(position)).getName();

                String code = ((CityItem) parent.getItemAtPosition(position)).getCode();
                // A city pick refills the district spinner with that city's districts and resets
                // its listener.
                loadDistricts(code);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Reads the district table rows whose pcode equals the given code, by the same look-ahead
     * loop, and binds them to the district spinner.
     */
    public void loadDistricts(String dcode) {
        dbHelper = new CityDbHelper(this);
        dbHelper.openDatabase();
        database = dbHelper.getDatabase();
        List<CityItem> list = new ArrayList<CityItem>();

        Cursor cursor = null;
        try {
            String sql = "select * from district where pcode=?";
            cursor = database.rawQuery(sql, new String[] { dcode });
            cursor.moveToFirst();

            while (!cursor.isLast()) {
                String name, code;
                code = cursor.getString(cursor.getColumnIndex("code"));

                byte[] buf = cursor.getBlob(2);
                name = new String(buf, "gbk");

                CityItem cityItem = new CityItem();
                cityItem.setName(name);
                cityItem.setCode(code);
                list.add(cityItem);

                cursor.moveToNext();
            }
            String name, code;
            code = cursor.getString(cursor.getColumnIndex("code"));

            byte[] buf = cursor.getBlob(2);
            name = new String(buf, "gbk");

            CityItem cityItem = new CityItem();
            cityItem.setName(name);
            cityItem.setCode(code);
            list.add(cityItem);
        } catch (Exception e) {
        }
        if (cursor != null) {
            cursor.close();
        }
        dbHelper.closeDatabase();
        database.close();
        CityAdapter adapter = new CityAdapter(this, list);
        districtSpinner.setAdapter(adapter);
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The district pick ends the chain: only its display name is stored, and no
                // further list is loaded.
                districtCode = ((CityItem) parent.getItemAtPosition(position)).getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_add);

        final EditText linkmanEdit = (EditText) findViewById(R.id.et_address_linkman);
        final EditText phoneEdit = (EditText) findViewById(R.id.et_address_phone);
        final EditText locationEdit = (EditText) findViewById(R.id.et_address_location);
        final TextView codeText = (TextView) findViewById(R.id.et_address_code);
        final EditText localEdit1 = (EditText) findViewById(R.id.et_address_local1);
        final EditText localEdit2 = (EditText) findViewById(R.id.et_address_local2);
        final EditText localEdit3 = (EditText) findViewById(R.id.et_address_local3);
        provinceSpinner = (Spinner) findViewById(R.id.province_spinner);
        citySpinner = (Spinner) findViewById(R.id.city_spinner);
        districtSpinner = (Spinner) findViewById(R.id.district_spinner);

        provinceSpinner.setPrompt("省");
        citySpinner.setPrompt("城市");
        districtSpinner.setPrompt("地区");
        // Must run after the three spinners are found, since it binds the province list to
        // provinceSpinner.
        loadProvinces();

        setTitleBarWithButton("添加地址", "完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String linkman = linkmanEdit.getText().toString();
                String phone = phoneEdit.getText().toString();
                String locate = locationEdit.getText().toString();
                String local1 = localEdit1.getText().toString();
                String local2 = localEdit2.getText().toString();
                String local3 = localEdit3.getText().toString();
                String code = codeText.getText().toString();

                // Checks run in a fixed order and stop at the first gap: contact, phone, province,
                // city, district, then detailed address. With a contact and phone filled but no
                // province picked, only the province message shows.
                if (StringUtils.isEmpty(linkman)) {
                    showMessage("收件人未填写");
                } else if (StringUtils.isEmpty(phone)) {
                    showMessage("联系电话未填写");
                } else {
                    if (StringUtils.isEmpty(code)) {
                    }
                    if (StringUtils.isEmpty(provinceCode)) {
                        showMessage("省分信息未填写");
                    } else if (StringUtils.isEmpty(cityCode)) {
                        showMessage("城市信息未填写");
                    } else if (StringUtils.isEmpty(districtCode)) {
                        showMessage("区信息未填写");
                    } else if (StringUtils.isEmpty(locate)) {
                        showMessage("详细地址未填写");
                    } else {
                        // The three stored names become loc1 to loc3 of the model; submitAddress
                        // turns it into JSON and sends it with the current user id.
                        DeliveryAddressModel delivery_model = new DeliveryAddressModel();
                        delivery_model.setDelivery_linkman(linkman);
                        delivery_model.setDelivery_linkphone(phone);
                        delivery_model.setDelivery_locate(locate);
                        delivery_model.setDelivery_loc1(provinceCode);
                        delivery_model.setDelivery_loc2(cityCode);
                        delivery_model.setDelivery_loc3(districtCode);
                        submitAddress(delivery_model);
                    }
                }
            }
        });

    }

}
