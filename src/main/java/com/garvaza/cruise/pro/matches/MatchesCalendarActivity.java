/*
 * Shows one month of sailings as a seven-column grid and hands the picked date back to the caller.
 * The grid starts with seven weekday header cells, built once, followed by the day cells returned
 * by a server request keyed on ship name, year and month. The previous and next buttons move the
 * month and request it again, and a response is drawn only if it still matches the month on
 * screen. Tapping a cell whose route count is not "0" splits its dash-separated date into year,
 * month and day extras, sets RESULT_OK and closes the screen.
 */
package com.garvaza.cruise.pro.matches;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.model.matches.MatchesCalendarModel;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.util.DateUtils;
import com.garvaza.cruise.util.StringUtils;
import com.garvaza.cruise.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 日历查询
 */
public class MatchesCalendarActivity extends BaseActivity {

    TextView titleView;

    RecyclerView recyclerView;

    CalendarAdapter calendarAdapter;
    List<MatchesCalendarModel.DataBean.LottedDetailsBean> dayList;

    /**
     * The month runs 1 to 12 here, which is why onCreate adds one to the value from DateUtils.
     */
    int year;
    int month;
    /**
     * Replaced in onCreate by the "ship" extra.
     */
    private String shipName = "";

    private String formatTitle(int year, int month) {
        return year + "年" + month + "月";
    }

    /**
     * The header cells go in first and the day cells from the first data entry follow, so the
     * grid's first row is always the weekday labels.
     */
    private void showCalendar(MatchesCalendarModel model) {
        calendarAdapter.clear();
        calendarAdapter.addItems(buildDayList());
        MatchesCalendarModel.DataBean dataBean = model.getData().get(0);
        calendarAdapter.addItems(dataBean.getLottedDetails());
        calendarAdapter.notifyDataSetChanged();
    }

    /**
     * Year and month are captured when the request is sent so that a late reply for a month the
     * user has left is dropped. For example, request month 3, press next to reach month 4, and
     * when the month 3 reply arrives, reqMonth == month fails.
     */
    final void requestCalendar() {
        final int reqYear = year;
        final int reqMonth = month;
        RequestTask<MatchesCalendarModel> task = new RequestTask<>(MatchesCalendarModel.class, SoapApi.buildRouteByCalendarRequest("", "",
                shipName, true, year, month),
            new ResultCallback<MatchesCalendarModel>() {
                @Override
                public void onResult(MatchesCalendarModel model) {
                    if (model.isSuccess() && reqYear == year && reqMonth == month) {
                        showCalendar(model);
                    }
                }
            });
        task.start();
    }

    /**
     * The list is cached in dayList, so every redraw reuses the same seven header objects. Each
     * has route count "0", so the click handler ignores it, and its date and days fields hold the
     * weekday label.
     */
    private List<MatchesCalendarModel.DataBean.LottedDetailsBean> buildDayList() {
        if (dayList != null) {
            return dayList;
        }
        dayList = new ArrayList<>();
        String[] array = new String[] {"日", "一", "二", "三", "四", "五", "六"};
        for (String obj : array) {
            MatchesCalendarModel.DataBean.LottedDetailsBean item = new MatchesCalendarModel.DataBean.LottedDetailsBean();
            item.setRouteCount("0");
            item.setRouteDate(obj);
            item.setRouteDays(obj);
            item.setRouteShow("false");
            dayList.add(item);
        }
        return dayList;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches_calendar);

        this.shipName = getIntent().getStringExtra("ship");

        findViewById(R.id.button_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        calendarAdapter = new CalendarAdapter();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_list);
        // Seven columns, one per weekday, matching the seven header cells.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivityContext(), 7));
        recyclerView.setAdapter(calendarAdapter);

        calendarAdapter.setOnItemClickListener(new OnViewActionListener<List<MatchesCalendarModel.DataBean.LottedDetailsBean>>() {
            @Override
            public void onViewAction(View view, int position, List<MatchesCalendarModel.DataBean.LottedDetailsBean> items) {
                //选中日期后，响应
                ToastHelper.showToast(getActivityContext(), items.get(position).getRouteDate());
                String normalCount = "0";
                // Header cells and days without sailings carry count "0", so for them the toast is
                // all that happens and the picker stays open.
                if (!normalCount.equals(items.get(position).getRouteCount())) {
                    // Expects three dash-separated parts with the year first, then month, then
                    // day.
                    String[] ds = items.get(position).getRouteDate().split("-");
                    int year = StringUtils.parseInt(ds[0]);
                    int month = StringUtils.parseInt(ds[1]);
                    int day = StringUtils.parseInt(ds[2]);
                    Intent map = new Intent();
                    map.putExtra("year", year);
                    map.putExtra("month", month);
                    map.putExtra("day", day);
                    setResult(RESULT_OK, map);
                    onBackPressed();
                }
            }
        });

        int[] ymd = DateUtils.getTodayYmd();
        year = ymd[0];
        // DateUtils' month is raised by one to match the 1 to 12 range used by the buttons and the
        // title.
        month = ymd[1] + 1;

        // Year and month extras from the caller override today's date when present.
        year = getIntent().getIntExtra("year", year);
        month = getIntent().getIntExtra("month", month);

        titleView = (TextView) findViewById(R.id.pageTitle);
        titleView.setText(formatTitle(year, month));

        findViewById(R.id.button_pre).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stepping back from month 1 wraps to month 12 of the previous year, e.g. year Y
                // month 1 becomes year Y-1 month 12.
                --month;
                if (month < 1) {
                    month = 12;
                    --year;
                }
                titleView.setText(formatTitle(year, month));
                requestCalendar();  //获取数据
            }
        });

        findViewById(R.id.button_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stepping past month 12 wraps to month 1 of the next year.
                ++month;
                if (month > 12) {
                    month = 1;
                    ++year;
                }
                titleView.setText(formatTitle(year, month));
                requestCalendar();  //获取数据
            }
        });

        // Loads the starting month once the grid and buttons are ready.
        requestCalendar();
    }
}
