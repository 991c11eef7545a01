/*
 * Serves as a single picker screen for writing a review: the "action" extra chooses between a text
 * input and one of several lists, and the title is set to match. Lists come from fixed strings,
 * from months generated from the device clock, or from SOAP requests started with RequestTask,
 * whose callback fills the shared listView. Tapping a row or pressing the right action-bar button
 * sets RESULT_OK with extras and finishes. Callers must read the right keys: "result" for text and
 * string choices, "year"/"month" for dates, "serializable" for a route bean, and "position" from
 * text input.
 */
package com.garvaza.cruise.pro.evaluate.write;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.model.CruiseCompanyGroupModelCode15;
import com.garvaza.cruise.model.RouteCalendarModel;
import com.garvaza.cruise.model.RouteZoneGroupModelCode15;
import com.garvaza.cruise.model.ShipGroupModel;
import com.garvaza.cruise.model.review.WayPortModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.util.ListUtils;
import com.garvaza.cruise.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//字符列表选择, 日期选择和航线选择
public class ListActivity extends BaseActivity {

    //列表
    private ListView listView;

    /**
     * Year and 1-based month pair; Serializable so a caller can send it back in as the
     * "serializable" extra that the "route" action reads.
     */
    public static class DateHolder implements Serializable {

        public int year, month;

        DateHolder(int year, int month) {
            this.year = year;
            this.month = month;
        }
    }

    /**
     * Name and ident pair; Serializable so it can travel inside an Intent extra.
     */
    public static class PortHolder implements Serializable {

        public String name;
        public String ident;

        public PortHolder(String name, String ident) {
            this.name = name;
            this.ident = ident;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be inflated before any findViewById call below, or those lookups return
        // null.
        setContentView(R.layout.activity_list);
        final TextView title = (TextView) findViewById(R.id.title);
        //返回键
        ImageButton back = (ImageButton) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //获取请求操作
        String action = getIntent().getStringExtra("action");
        //获取查询参数
        final String aid = getIntent().getStringExtra("param");
        // Comparing the constant against action means a missing or unknown action matches no
        // branch: the screen keeps its layout with an empty list and an unchanged title.
        if ("cruise".equals(action)) {
            //选择邮轮公司
            loadCruiseCompanies();
            title.setText("邮轮公司");
        } else if ("ship".equals(action)) {
            //选择邮轮
            loadShips(aid);
            title.setText("乘坐邮轮");
        } else if ("date".equals(action)) {
            //选择出行时间
            loadDateOptions();
            title.setText("航海时间");
        } else if ("route".equals(action)) {
            //选择旅游路线
            DateHolder holder = (DateHolder) getIntent().getSerializableExtra("serializable");
            // The "route" action needs a DateHolder in the "serializable" extra; without it holder
            // is null and reading its fields throws. The "param" extra is passed on as the
            // request's id.
            loadRoutes(aid, holder.year, holder.month);
            title.setText("选择航线");
        } else if ("title".equals(action)) {
            //评论标题
            setupDraftInput(0);
            title.setText("评论标题");
        } else if ("evaluate".equals(action)) {
            //点评内容
            setupDraftInput(0);
            title.setText("您的点评");
        } else if ("times".equals(action)) {
            //航海次数
            showVoyageTimes();
            title.setText("第几次航海之旅");
        } else if ("together".equals(action)) {
            //一起去
            showCompanionOptions();
            title.setText("您和谁一起去");
        } else if ("delicacy".equals(action)) {
            setupDraftInput(0);
            title.setText("餐饮美食");
        } else if ("utility".equals(action)) {
            setupDraftInput(0);
            title.setText("公共设施");
        } else if ("activity".equals(action)) {
            setupDraftInput(0);
            title.setText("娱乐活动");
        } else if ("travel".equals(action)) {
            setupDraftInput(0);
            title.setText("岸上行程");
        } else if ("quality".equals(action)) {
            setupDraftInput(0);
            title.setText("服务品质");
        } else if ("capability".equals(action)) {
            setupDraftInput(0);
            title.setText("性价比");
        } else if ("port".equals(action)) {
            //带位置的港口点评
            int position = getIntent().getIntExtra("position", 0);
            // Only the "port" action forwards a real "position" (default 0); every other text
            // action passes 0, so the caller can tell which port entry the returned text belongs
            // to.
            setupDraftInput(position);
            title.setText("港口满意度点评");
        } else if ("cabinType".equals(action)) {
            //舱房房型列表选择
            showCabinTypes();
            title.setText("舱房房型");
        } else if ("cabin".equals(action)) {
            //舱房点评
            setupDraftInput(0);
            title.setText("舱房点评");
        } else if ("tip".equals(action)) {
            //小贴士
            setupDraftInput(0);
            title.setText("小贴士");
        } else if ("area".equals(action)) {
            //目的地区域
            loadRouteZones();
            title.setText("目的地");
        } else if ("ports".equals(action)) {
            //航线途径港口
            loadWayPorts(aid);
            title.setText("港口");
        }
    }

    /**
     * 显示草稿输入框
     */
    private void setupDraftInput(final int position) {
        //获取待填充的数据
        String draft = getIntent().getStringExtra("draft");
        // The input panel and the list share one layout; this method shows the panel and the right
        // button and hides the list.
        LinearLayout layout = (LinearLayout) findViewById(R.id.draft_input);
        final EditText et = (EditText) findViewById(R.id.et);
        // A "draft" extra, when given, pre-fills the box so an earlier answer can be edited rather
        // than retyped.
        if (draft != null) {
            et.setText(draft);
        }
        final Button btn = (Button) findViewById(R.id.action_bar_right);
        btn.setVisibility(View.VISIBLE);
        layout.setVisibility(View.VISIBLE);
        //隐藏列表
        listView = (ListView) findViewById(R.id.list);
        listView.setVisibility(View.GONE);
        //完成内容编辑, 完成结果返回
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editable.toString returns a string even for an empty box, so pressing the button
                // with nothing typed still returns "" as the result.
                String result = et.getText().toString();
                if (result != null) {
                    Intent data = new Intent();
                    data.putExtra("result", result);
                    data.putExtra("position", position);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
    }

    /**
     * 加载所选月份的航线
     */
    private void loadRoutes(String aid, int year, int month) {
        // Requests the routes for one year and month; month follows DateHolder's 1-based
        // numbering.
        RequestParams params = SoapApi.buildRouteByCalendarRequest("", "", aid, false, year, month);
        new RequestTask<>(RouteCalendarModel.class, params, new ResultCallback<RouteCalendarModel>() {

            @Override
            public void onResult(RouteCalendarModel model) {
                if (model.isSuccess()) {
                    List<RouteCalendarModel.DataBean.LottedDetailsBean> list = new ArrayList<>();
                    // Only the first DataBean's lotted details are read, so the response must hold
                    // at least one DataBean.
                    List<RouteCalendarModel.DataBean.LottedDetailsBean> beanList = model.getData().get(0).getLottedDetails();
                    for (int i = 0; i < beanList.size(); i++) {
                        // Keeps an entry only when its route count is not the string "0" and it
                        // has route details; for counts "0", "2", "5" with details on all three,
                        // the last two are kept.
                        if (!beanList.get(i).getRouteCount().equals("0") &&
                                beanList.get(i).getRouteDetails() != null) {
                            list.add(beanList.get(i));
                        }

                    }
                    // The list is shown even when empty; the check below then shows a message and
                    // finishes without calling setResult, so the caller gets RESULT_CANCELED.
                    showRouteList(list);
                    if (list.size() == 0) {
                        showMessage("所选月份没有航线");
                        finish();
                    }
                }
                else ToastUtils.showToast(getApplicationContext(), model.getError());
            }
        }).start();
    }

    /**
     * 显示字符串列表
     */
    private void showStringList(final List<String> list) {
        // Each show method looks the ListView up again and stores it in the shared field,
        // replacing the previous adapter and click listener.
        listView = (ListView) findViewById(R.id.list);
        final List<Map<String, String>> strings = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Map<String, String> map = new HashMap<>();
            // SimpleAdapter binds by key, so each string is wrapped in a one-entry map under
            // "map", which the from/to arrays below link to text1.
            map.put("map", list.get(i));
            strings.add(map);
        }
        //字符串适配器
        SimpleAdapter adapter = new SimpleAdapter(this, strings, android.R.layout.simple_list_item_1,
                new String[] {"map"}, new int[] {android.R.id.text1});
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter keeps the order of list, so the clicked position indexes the same
                // string that was shown.
                String string = list.get(position);
                //值返回给调用者
                Intent intent = new Intent();
                intent.putExtra("result", string);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 显示日期列表
     */
    private void showDateList(final List<DateHolder> list) {
        listView = (ListView) findViewById(R.id.list);
        final List<Map<String, String>> strings = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Map<String, String> map = new HashMap<>();
            // Label is year and month with Chinese units, e.g. DateHolder(2016, 3) shows as
            // "2016年3月".
            map.put("map", list.get(i).year + "年" + list.get(i).month + "月");
            strings.add(map);
        }
        //字符串适配器
        SimpleAdapter adapter = new SimpleAdapter(this, strings, android.R.layout.simple_list_item_1,
                new String[] {"map"}, new int[] {android.R.id.text1});
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DateHolder holder = list.get(position);
                //值返回给调用者
                Intent intent = new Intent();
                intent.putExtra("year", holder.year);
                intent.putExtra("month", holder.month);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 显示航线列表
     */
    private void showRouteList(final List<RouteCalendarModel.DataBean.LottedDetailsBean> list) {
        listView = (ListView) findViewById(R.id.list);
        final List<Map<String, String>> strings = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Map<String, String> map = new HashMap<>();
            // The label uses only the first route detail's lot date and route name; loadRoutes'
            // filter ensures route details are not null, but get(0) also needs at least one
            // element.
            String routes = list.get(i).getRouteDetails().get(0).getStock_lot_date() + " "
                    + list.get(i).getRouteDetails().get(0).getRoute_name();
            map.put("map", routes);
            strings.add(map);
        }
        //字符串适配器
        SimpleAdapter adapter = new SimpleAdapter(this, strings, android.R.layout.simple_list_item_1,
                new String[] {"map"}, new int[] {android.R.id.text1});
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RouteCalendarModel.DataBean.LottedDetailsBean bean = list.get(position);
                Intent intent = new Intent();
                // The whole selected bean is returned, so the caller gets every route detail, not
                // just the label.
                intent.putExtra("serializable", bean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 加载邮轮公司列表
     */
    private void loadCruiseCompanies() {
        // Asks for page 1 with Integer.MAX_VALUE as the other bound.
        RequestParams params = SoapApi.buildCruisesListRequest(false, 1, Integer.MAX_VALUE);
        //邮轮公司获取成功的回调
        new RequestTask<>(CruiseCompanyGroupModelCode15.class,
                params, new ResultCallback<CruiseCompanyGroupModelCode15>() {

            @Override
            public void onResult(CruiseCompanyGroupModelCode15 model) {
                if (model.isSuccess()) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < model.getData().size(); i++) {
                        list.add(model.getData().get(i).getCruises_name());
                        // This call sits inside the loop, so the adapter is rebuilt after each
                        // name is added and the last pass shows the full list; with no data the
                        // list is never set.
                        showStringList(list);
                    }
                }
                else ToastUtils.showToast(getApplicationContext(), model.getError());
            }
        }).start();
    }

    /**
     * 加载邮轮列表
     */
    private void loadShips(final String name) {
        // name is the "param" extra from onCreate; results follow the same per-item refresh as the
        // company list.
        RequestParams params = SoapApi.buildAppRouteShipListRequest(name, false, 1, Integer.MAX_VALUE);
        new RequestTask<>(ShipGroupModel.class, params,
                new ResultCallback<ShipGroupModel>() {

                    @Override
                    public void onResult(ShipGroupModel model) {
                        if (model.isSuccess()) {
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < model.getData().size(); i++) {
                                list.add(model.getData().get(i).getShip_name());
                                showStringList(list);
                            }
                        }
                        else ToastUtils.showToast(getApplicationContext(), model.getError());
                    }
                }).start();
    }

    /**
     * 加载日期选项
     */
    private void loadDateOptions() {
        //公历
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so 1 is added to match the 1-based months used by DateHolder
        // and the route request.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        List<DateHolder> list = new ArrayList<>();
        // Builds months newest first down to January 2015. Example for March 2017: 2017 gives 3,
        // 2, 1; month then becomes 12, so 2016 and 2015 each give 12 down to 1. When the current
        // year is 2015 only the current month down to 1 is listed.
        for (int i = year; i >= 2015; i--) {
            if (i > 2015) {
                for (int j = month; j > 0; j--) {
                    list.add(new DateHolder(i, j));
                }
                // After the current year every earlier year is complete, so the start month resets
                // to 12.
                month = 12;
            } else if (i == 2015) {
                for (int j = month; j >= 1; j--) {
                    list.add(new DateHolder(i, j));
                }
            }
        }
        showDateList(list);
    }

    /**
     * 加载途径港口
     */
    private void loadWayPorts(String name) {
        RequestParams params = SoapApi.buildRoutePortRankingRequest(name);
        new RequestTask<>(WayPortModel.class, params, new ResultCallback<WayPortModel>() {

            @Override
            public void onResult(WayPortModel model) {
                // When the request fails or returns no ports, nothing is shown and no message
                // appears, unlike the other loaders.
                if (model.isSuccess() && ListUtils.isNotEmpty(model.getData())) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < model.getData().size(); i++) {
                        // Returns the port city names, so the caller receives the city text, not
                        // an id.
                        list.add(model.getData().get(i).getPort_city());
                    }
                    showStringList(list);
                }
            }
        }).start();
    }

    /**
     * 加载航线区域
     */
    private void loadRouteZones() {
        RequestParams params = SoapApi.buildZoneListRequest(false);
        new RequestTask<>(RouteZoneGroupModelCode15.class, params,
                new ResultCallback<RouteZoneGroupModelCode15>() {

                    @Override
                    public void onResult(RouteZoneGroupModelCode15 model) {
                        // The else branch also runs when the request succeeds with an empty list,
                        // showing whatever model.getError() holds in that case.
                        if (model.isSuccess() && ListUtils.isNotEmpty(model.getData())) {
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < model.getData().size(); i++) {
                                list.add(model.getData().get(i).getZone_name());
                            }
                            showStringList(list);
                        }
                        else ToastUtils.showToast(getApplicationContext(), model.getError());
                    }
                }).start();
    }

    /**
     * 显示选项
     */
    private void showVoyageTimes() {
        // The display labels themselves are returned as "result", so the caller must compare
        // against these exact strings.
        List<String> list = new ArrayList<>();
        list.add("1次");
        list.add("2~3次");
        list.add("4~5次");
        list.add("5次以上");
        showStringList(list);
    }

    /**
     * 显示选项
     */
    private void showCompanionOptions() {
        // Returns the chosen label text unchanged under "result", as with the other fixed lists.
        List<String> list = new ArrayList<>();
        list.add("夫妻/情侣");
        list.add("单身汪/和朋友");
        list.add("和长辈");
        list.add("和孩子");
        list.add("全家");
        list.add("公司组团");
        showStringList(list);
    }

    /**
     * 房型列表
     */
    private void showCabinTypes() {
        //房型数据
        List<String> list = new ArrayList<>();
        // The chosen cabin type name is returned as the "result" string.
        list.add("内舱房");
        list.add("海景房");
        list.add("阳台房");
        list.add("套房");
        showStringList(list);
    }
}
