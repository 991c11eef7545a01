/*
 * Shows docking information for one port. It reads the "port" extra from the host activity's
 * intent, requests the port record with SoapApi.buildFamilyByTravelCityRequest, and on a
 * successful reply fills two docking entries, a parking text, a tips text and a map centred on the
 * docking coordinate. A radio group switches among the first layout, the second layout and the
 * tips text. The embedded MapView is kept alive by forwarding each activity lifecycle callback to
 * it, and onCreate hands it the saved state before bindDocked asks it for a map.
 */
package com.garvaza.cruise.pro.evaluate.watch.port;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.model.review.PortReviewModel;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.util.StringUtils;

public class PortDockedInfo extends BaseActivity {

    private MapView mapView;
    /**
     * Obtained from mapView once, inside bindDocked, and only when the coordinate has a positive
     * longitude; it stays null whenever the map is hidden.
     */
    private AMap aMap;

    private LinearLayout dockedLayout;
    private TextView dockedName, dockedName1;
    private TextView dockedAddress, dockedAddress1;
    private TextView dockedPhone, dockedPhone1;
    private TextView dockedPark;
    TextView tipsText;
    LinearLayout firstLayout;
    LinearLayout secondLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_port_docked);
        setTitleBarWithButton("港口攻略", null, null);
        mapView = (MapView) findViewById(R.id.map);
        // The MapView must receive onCreate with the saved state before getMap is called in
        // bindDocked; the resume, pause, save and destroy overrides below forward the matching
        // calls.
        mapView.onCreate(savedInstanceState);
        RequestTask<PortReviewModel> pr = new RequestTask<PortReviewModel>(PortReviewModel.class, SoapApi.buildFamilyByTravelCityRequest(getHostActivity().getIntent().getStringExtra("port")), new ResultCallback<PortReviewModel>() {
            @Override
            public void onResult(PortReviewModel result) {
                // The views are filled only on success; after a failed reply they keep whatever
                // the layout defines.
                if (result.isSuccess())
                    bindDocked(result);
            }
        });
        pr.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    private void bindDocked(PortReviewModel result) {
        // Only the first record of the reply is used, and every field below is read from it.
        PortReviewModel.DataBean dockedData = result.getData().get(0);
        dockedName = (TextView) findViewById(R.id.name);
        dockedName1 = (TextView) findViewById(R.id.name1);
        dockedAddress = (TextView) findViewById(R.id.address);
        dockedAddress1 = (TextView) findViewById(R.id.address1);
        dockedPhone = (TextView) findViewById(R.id.phone);
        dockedPhone1 = (TextView) findViewById(R.id.phone1);
        dockedPark = (TextView) findViewById(R.id.park);
        tipsText = (TextView) findViewById(R.id.tips);
        firstLayout = (LinearLayout) findViewById(R.id.first_layout);
        secondLayout = (LinearLayout) findViewById(R.id.second_layout);
        dockedLayout = (LinearLayout) findViewById(R.id.docked_layout1);
        // The second docking block is shown only when the second docking name is non-empty.
        if (dockedData.getPort_docked1().length() > 0)
            dockedLayout.setVisibility(View.VISIBLE);
        else {
            dockedLayout.setVisibility(View.GONE);
        }
        dockedName.setText(dockedData.getPort_docked());
        dockedPhone.setText("电话：" + dockedData.getPort_docked_info());
        dockedAddress.setText("地址：" + dockedData.getPort_docked_locate());
        dockedName1.setText(dockedData.getPort_docked1());
        dockedPhone1.setText("电话：" + dockedData.getPort_docked_info1());
        dockedAddress1.setText("地址：" + dockedData.getPort_docked_locate1());
        // The parking text is HTML markup, so it is parsed and rendered rather than shown as raw
        // tags.
        dockedPark.setText(Html.fromHtml(dockedData.getPort_docked_park()));

        // Tips arrive Base64-encoded, so they are decoded first and only then parsed as HTML.
        Spanned tips = Html.fromHtml(StringUtils.decodeBase64(dockedData.getPort_tips()));
        tipsText.setText(tips);

        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        // The first option is checked before the listener is attached, so this check does not run
        // the switch below; which sections start visible is decided by the layout.
        radioGroup.check(radioGroup.getChildAt(0).getId());
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each handled option makes exactly one of the three sections visible and hides
                // the other two; any other id changes nothing.
                switch (checkedId) {
                    case R.id.rb_docked:
                        firstLayout.setVisibility(View.VISIBLE);
                        secondLayout.setVisibility(View.GONE);
                        tipsText.setVisibility(View.GONE);
                        break;
                    case R.id.traffic:
                        secondLayout.setVisibility(View.VISIBLE);
                        firstLayout.setVisibility(View.GONE);
                        tipsText.setVisibility(View.GONE);
                        break;
                    case R.id.rb_tips:
                        tipsText.setVisibility(View.VISIBLE);
                        secondLayout.setVisibility(View.GONE);
                        firstLayout.setVisibility(View.GONE);
                        break;
                }

            }
        });

        // With the guard, a second call to bindDocked would leave the existing map and camera as
        // they are.
        if (aMap == null) {
            try {
                // coordinate string is "longitude,latitude"
                String[] coordinate = dockedData.getPort_docked_coordinate().split(",");
                // A longitude of zero or below hides the map. For example "121.5,31.2" passes the
                // check and centres at LatLng(31.2, 121.5) with zoom 12, because LatLng takes
                // latitude first. A string that cannot be split or parsed ends in the catch and
                // leaves the map's visibility as it was.
                if (Double.parseDouble(coordinate[0]) > 0) {
                    mapView.setVisibility(View.VISIBLE);
                    aMap = mapView.getMap();
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(coordinate[1]), Double.parseDouble(coordinate[0])), 12));
                } else {
                    mapView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }


    }
}
