/*
 * Shows a three-column staggered grid of album photos for one port named by the launching intent,
 * loading them page by page from the SOAP service. loadAlbums requests the current page and, on
 * success, appends the results to the AlbumAdapter and moves page forward; scrolling to the end
 * calls it again through the load-more listener. Tapping a photo opens the port detail screen for
 * result with request code 1, and the entries it sends back replace the matching rows in place.
 */
package com.garvaza.cruise.pro.album;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.model.album.AlbumGroupModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.album.detail.AlbumDetailForPortActivity;

import java.util.HashMap;

public class AlbumForPortActivity extends BaseActivity {

    XRecyclerView recyclerView;

    AlbumAdapter adapter;

    public final int initialPage = 1;
    String port = null;
    int page = 1;
    /**
     * Number of photos requested per page.
     */
    int pageSize = 16;


    final void loadAlbums() {
        int userId = BaseApplication.getInstance().getUserId();
        showLoading();

        // Captured so the callback advances from the page that was actually requested, not from
        // whatever page holds when the response arrives.
        final int requestPage = page;
        RequestParams params = SoapApi.buildPhotoAlbumByPortRequest(userId, port, requestPage, pageSize);
        new RequestTask<AlbumGroupModel>(AlbumGroupModel.class, params, new ResultCallback<AlbumGroupModel>() {
            @Override
            public void onResult(AlbumGroupModel model) {
                if (model.isSuccess()) {
                    adapter.addItems(model.getData());
                    adapter.notifyDataSetChanged();
                    // On failure page stays unchanged, so the next load-more requests the same
                    // page again.
                    page = requestPage + 1;

                }
                // Runs on both outcomes, so the loading indicator and the list's load-more footer
                // are reset even after a failed request.
                dismissLoading();
                recyclerView.loadMoreComplete();
            }
        }).start();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (1 == requestCode) {
            if (resultCode == RESULT_OK) {
                // The detail screen returns a map from list position to updated entry; positions
                // at or past the current item count are skipped.
                HashMap<Integer, AlbumGroupModel.DataBean> updates = (HashMap<Integer, AlbumGroupModel.DataBean>) data.getSerializableExtra("updates");
                for (int pos : updates.keySet()) {
                    if (pos < adapter.getItemCount()) {
                        adapter.getItems().set(pos, updates.get(pos));
                        // shift by one for the list header
                        adapter.notifyItemChanged(pos + 1);
                    }
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);

        // The port name both titles the screen and selects which album is requested.
        port = getIntent().getStringExtra("port");
        setTitleBarWithButton(port, null, null);

        recyclerView = (XRecyclerView) findViewById(R.id.recycler_view);


        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        manager.setReverseLayout(false);
        recyclerView.setLayoutManager(manager);
        adapter = new AlbumAdapter();
        recyclerView.setAdapter(adapter);
        // The list only grows by appending pages: pull-to-refresh is off and onRefresh does
        // nothing.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingMoreProgressStyle(5);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Request the next page; the page number only advances after a successful load,
                // and the first load in onCreate uses page 1.
                loadAlbums();
            }
        });
        adapter.setOnItemClickListener(new OnViewActionListener<AlbumGroupModel.DataBean>() {
            @Override
            public void onViewAction(View view, int position, AlbumGroupModel.DataBean data) {
                Intent intent = new Intent(getActivityContext(), AlbumDetailForPortActivity.class);
                intent.putExtra("port", port);
                intent.putExtra("pos", position);
                // Request code 1 is the value onActivityResult checks before applying returned
                // updates.
                startActivityForResult(intent, 1);
            }
        });
        loadAlbums();
    }
}
