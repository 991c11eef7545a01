/*
 * Shows a list of notices and opens a detail screen for the one tapped. onCreate wires the back
 * button, sets up the list with its adapter and registers the item click handler. It then makes a
 * single request, and a successful result is appended to the adapter. A tap reads the tapped
 * entry's ident, turns it into an int and hands it to NotifDetailActivity under the extra key
 * "ident_center", which that screen reads back.
 */
package com.garvaza.cruise.pro.user.notif;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.model.NotifGroupModel;
import com.garvaza.cruise.model.NotifGroupModel.DataBean;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.util.StringUtils;

import java.util.List;

public class NotifActivity extends BaseActivity {

    XRecyclerView     recyclerView;
    NotifListAdapter  adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.app_notif);

        // back
        ImageButton backButton = (ImageButton) findViewById(R.id.back_view);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recyclerView = (XRecyclerView) findViewById(R.id.notif_list);
        adapter = new NotifListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        // Paging and pull-to-refresh are both off, so the list is filled only by the one load in
        // onCreate.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnViewActionListener<List<DataBean>>() {

            @Override
            public void onViewAction(View v, int position, List<DataBean> t) {
                // The adapter passes its whole list and the tapped index, so the entry is found
                // here by position.
                DataBean bean = t.get(position);
                int centerIdent = StringUtils.parseInt(bean.getIdent());

                Intent intent = new Intent(getActivityContext(), NotifDetailActivity.class);
                intent.putExtra("ident_center", centerIdent);
                startActivity(intent);
            }
        });

        loadNotifications();
    }

    private void loadNotifications() {
        RequestParams request = SoapApi.buildNotifGroupRequest("通知公告", 1, 999);
        RequestTask<NotifGroupModel> task = new RequestTask<NotifGroupModel>(NotifGroupModel.class, request,
                new ResultCallback<NotifGroupModel>() {

                    @Override
                    public void onResult(NotifGroupModel data) {
                        // On a failed result nothing is added, and the list stays empty.
                        if (data.isSuccess()) {
                            List<DataBean> items = data.getData();
                            adapter.addItems(items);
                            // addItems only appends, so the refresh has to be requested here for
                            // the new rows to appear.
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
        task.start(new Void[0]);
    }

}
