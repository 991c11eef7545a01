/*
 * Lists album photos of one style for the ship named in the host activity's intent, as a
 * three-column staggered grid that loads more pages on scroll. The style arrives through the
 * fragment arguments written by setStyle and is read back in onViewCreated, which builds the list,
 * wires the load-more and click listeners and starts the first load. Here page is advanced before
 * each load-more request and stepped back if the service reports failure. Tapping a photo opens
 * the detail screen for result, and updated entries sent back replace the matching rows.
 */
package com.garvaza.cruise.pro.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.base.BaseFragment;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.model.album.AlbumGroupModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.album.detail.AlbumDetailActivity;

import java.util.HashMap;

public class AlbumFragment extends BaseFragment {

    XRecyclerView recyclerView;

    AlbumAdapter adapter;

    public final int type = 1;
    int page = 1;

    private int pageSize = 16;
    /**
     * Default only; onViewCreated overwrites it from the arguments.
     */
    String style = "舱房环境";
    /**
     * Replaced by the "ship" intent extra in onViewCreated.
     */
    String ship = "";

    public AlbumFragment() {

    }


    final void loadAlbums() {

        // Sends whatever page currently holds; the first call from onViewCreated uses 1.
        RequestParams params = SoapApi.buildPhotoAlbumListRequest(BaseApplication.getInstance().getUserId(), style, ship, page, pageSize);
        showLoading();
        new RequestTask<AlbumGroupModel>(AlbumGroupModel.class, params, new ResultCallback<AlbumGroupModel>() {
            @Override
            public void onResult(AlbumGroupModel model) {
                if (model.isSuccess()) {
                    adapter.addItems(model.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    // Undoes the increment made in onLoadMore, so a failed page is requested again
                    // on the next scroll; for example a failed request for page 3 leaves page at
                    // 2.
                    page -= 1;
                }
                // Runs whether or not the request succeeded, ending the loading indicator and the
                // footer's load-more state.
                dismissLoading();
                recyclerView.loadMoreComplete();
            }
        }).start();
    }

    /**
     * Must be called before the view is created, since the first load in onViewCreated reads the
     * style. It is kept in the arguments too, so a tab restored from saved state lists the same
     * style.
     */
    public void setStyle(String style) {
        this.style = style;
        Bundle arguments = new Bundle();
        arguments.putString("style", style);
        setArguments(arguments);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (1 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Keys are list positions and values the updated entries; keys at or beyond the
                // current count are ignored.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ship = getActivity().getIntent().getStringExtra("ship");
        style = getArguments().getString("style");
        recyclerView = (XRecyclerView) getView().findViewById(R.id.recycler_view);


        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        manager.setReverseLayout(false);
        recyclerView.setLayoutManager(manager);
        adapter = new AlbumAdapter();
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is off and onRefresh does nothing, so the list only grows by appending
        // pages.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingMoreProgressStyle(5);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Moved forward before the request; loadAlbums steps it back if the request fails.
                page += 1;
                loadAlbums();
            }
        });
        adapter.setOnItemClickListener(new OnViewActionListener<AlbumGroupModel.DataBean>() {
            @Override
            public void onViewAction(View view, int position, AlbumGroupModel.DataBean data) {
                Intent intent = new Intent(getContext(), AlbumDetailActivity.class);
                // Ship, style and tapped position are passed to the detail screen; request code 1
                // is the one onActivityResult handles.
                intent.putExtra("ship", ship);
                intent.putExtra("style", style);
                intent.putExtra("pos", position);

                startActivityForResult(intent, 1);
            }
        });
        loadAlbums();
    }
}
