/*
 * Shows one page of reviews for a ship, port or cabin. The intent's "action" extra picks the
 * filter fragment and the ReviewLoader that fetches the pages. Each full reload goes through
 * updateReview, which stores the ReviewModel in reviewData, rebuilds the list adapter and
 * refreshes the page indicator. The paging buttons call loadPreviousPage and loadNextPage, which
 * only swap the current adapter's rows. Collect taps send a request whose callback updates the
 * adapter at the tapped position. Returning from the detail screen syncs the collected flag
 * through onActivityResult.
 */
package com.garvaza.cruise.pro.evaluate.watch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.review.CollectModel;
import com.garvaza.cruise.model.review.ReviewModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.evaluate.personal.EvaluatePersonalActivity;
import com.garvaza.cruise.pro.evaluate.watch.cabin.CabinReviewFragment;
import com.garvaza.cruise.pro.evaluate.watch.cabin.CabinReviewLoader;
import com.garvaza.cruise.pro.evaluate.watch.port.PortReviewFragment;
import com.garvaza.cruise.pro.evaluate.watch.port.PortReviewLoader;
import com.garvaza.cruise.pro.evaluate.watch.ship.PagedReviewQuery;
import com.garvaza.cruise.pro.evaluate.watch.ship.ShipReviewFragment;
import com.garvaza.cruise.util.DensityUtil;
import com.garvaza.cruise.util.ListUtils;
import com.garvaza.cruise.util.ToastUtils;
import com.garvaza.cruise.widget.decoration.SpaceItemDecoration;
import com.garvaza.cruise.widget.refreshex.MyPullToRefreshLayoutEx;
import com.garvaza.cruise.widget.refreshex.pulltorefresh.PullToRefreshLayoutEx;
import com.garvaza.cruise.widget.refreshex.pulltorefresh.PullToRefreshListener;

import java.util.List;

public class DisplayForReviewActivity extends BaseActivity implements
        ReviewFilterListener {

    /**
     * A new instance replaces this on each full reload in setupReviewList. The collect callbacks
     * reach it through this package-visible field, so they act on whichever adapter is current
     * when their response arrives.
     */
    ReviewListAdapter adapter;

    /**
     * Tags the detail-screen launch so onActivityResult handles only results from that screen.
     */
    private final int requestCode = 100;

    private RecyclerView reviewList;

    MyPullToRefreshLayoutEx refreshLayout;

    /**
     * Set in onCreate according to the action extra. It owns the current page number, which the
     * paging methods and the radio group read and change.
     */
    ReviewLoader loader;

    /**
     * Holds the last successful full-reload result; pageCount reads its record count. Paging
     * results are applied to the adapter but are not stored here.
     */
    ReviewModel reviewData;

    /**
     * Writes the text as "page/total", for example "2/3".
     */
    private void showPageIndicator(int page, int total) {
        TextView view = (TextView) findViewById(R.id.text_result_count);
        view.setText(page + "/" + total);
    }

    /**
     * Only a non-empty list replaces the rows; otherwise the rows already on screen stay.
     */
    private void applyReviewData(ReviewModel data) {
        if (ListUtils.isNotEmpty(data.getData())) {
            adapter.setReviews(data.getData());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads through the loader with the given filter item (null from onCreate and the radio
     * group). A progress dialog stays up for the request and is dismissed whether or not the
     * result succeeded. On success the list is rebuilt from scratch.
     */
    private void updateReview(ScoreItem item) {
        showMessageDialog("更新点评");

        loader.updateReview(item, new ResultCallback<ReviewModel>() {

            @Override
            public void onResult(ReviewModel result) {
                if (result.isSuccess()) {
                    // Stored before pageCount runs below, since pageCount reads the record count
                    // from this field.
                    reviewData = result;
                    setupReviewList(result.getData());
                    showPageIndicator(loader.getPage(), pageCount());
                }
                dismissMessageDialog();
            }
        });
    }

    /**
     * With no listener the title bar gets no button. Otherwise its search button hands the host
     * activity to the listener. Only the ship branch passes a listener, which is its fragment.
     */
    private void showHeader(String title, final ActivityAttachListener listener) {
        if (listener == null) {
            setTitleBarWithButton(title, null, null);
        } else {
            setTitleBar(title, R.drawable.searchbox_selector,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.attachActivity(getHostActivity());
                        }
                    });
        }
    }

    /**
     * The RecyclerView's layout manager and 5dp spacing decoration are set up once. Each call then
     * creates a fresh adapter over the given rows and wires the item and collect listeners to it.
     */
    private void setupReviewList(List<ReviewModel.DataBean> datas) {
        //手动添加间隔线
        if (reviewList == null) {
            // The null check stops the decoration from being added again on later reloads;
            // RecyclerView keeps every decoration added, so the spacing would stack.
            reviewList = (RecyclerView) findViewById(R.id.review_list);
            reviewList.setLayoutManager(new LinearLayoutManager(getActivityContext()));
            RecyclerView.ItemDecoration space = new SpaceItemDecoration(0, 0, 0, DensityUtil.dip2px(getActivityContext(), 5));
            reviewList.addItemDecoration(space);
        }

        adapter = new ReviewListAdapter(datas);
        reviewList.setAdapter(adapter);

        ReviewItemClickListener clickListener = new ReviewItemClickListener() {

            @Override
            public void onItemClick(View view, final ReviewModel.DataBean item, int position) {

                // The ident must be an integer string; Integer.valueOf throws
                // NumberFormatException otherwise.
                final int reviewId = Integer.valueOf(item.getIdent());

                //open the review detail
                final Intent intent = new Intent(getHostActivity(), EvaluatePersonalActivity.class)
                        .putExtra("ident_review", reviewId).putExtra("pos", position);

                // The row position travels as the "pos" extra so that onActivityResult knows which
                // row to update.
                startActivityForResult(intent, requestCode);
            }
        };
        adapter.setOnItemClickListener(clickListener);

        ReviewSelectListener selectListener = new ReviewSelectListener() {
            @Override
            public void onCollectClick(int position, ReviewModel.DataBean item) {
                final int reviewId = Integer.valueOf(item.getIdent());
                final int userId = BaseApplication.getInstance().getUserId();
                final String collected = item.getReview_state_collected();
                // Both "true" and "True" count as collected, matching the adapter's check. Any
                // other value, including null, sends an add request instead.
                if ("true".equals(collected) || "True".equals(collected)) {
                    //取消收藏
                    final RequestParams params = SoapApi.buildPopOutCollectedRequest(userId, reviewId);
                    final RequestTask<CollectModel> task = new RequestTask<CollectModel>(CollectModel.class,
                            params, new CollectRemoveCallback(DisplayForReviewActivity.this, position));
                    task.start(new Void[0]);
                } else {
                    //添加收藏
                    final RequestParams params = SoapApi.buildCollectByReviewRequest(userId, reviewId);
                    final RequestTask<CollectModel> task = new RequestTask<CollectModel>(CollectModel.class,
                            params, new CollectAddCallback(DisplayForReviewActivity.this, position));
                    task.start(new Void[0]);
                }
            }
        };
        adapter.setOnCollectClickListener(selectListener);
    }

    //滚动页面
    final void scrollToReviews() {
        // Smooth-scrolls until the top of the second child of the ScrollView's content layout is
        // at the top of the view. The layout must have at least two children inside that first
        // child.
        final ScrollView scroller = (ScrollView) findViewById(R.id.view_review_container);
        final ViewGroup host = (ViewGroup) scroller.getChildAt(0);
        final View child = host.getChildAt(1);
        scroller.smoothScrollTo(0, child.getTop());
    }

    /**
     * The page count is (recordCount - 1) / pageSize + 1. With a page size of 10, 25 records give
     * 24 / 10 + 1 = 3.
     */
    private int pageCount() {
        // With zero records this gives (-1) / 10 + 1 = 1, because Java integer division truncates
        // toward zero.
        return (reviewData.getRecordCount() - 1) / loader.getPageSize() + 1;
    }

    /**
     * On page 1 or below it shows a toast and stops, and it also needs a prior successful load.
     * The total comes from the stored reviewData before the request. The indicator is set right
     * after the request starts, using the page the loader reports at that moment.
     */
    final void loadPreviousPage() {
        if (loader.getPage() <= 1) {
            ToastUtils.showToast(getActivityContext(), "当前已是第一页");
            return;
        }
        if (reviewData == null) {
            return;
        }
        final int total = pageCount();

        showMessageDialog("加载点评");
        loader.loadPreviousPage(new ResultCallback<ReviewModel>() {
            @Override
            public void onResult(ReviewModel result) {
                applyReviewData(result);
                dismissMessageDialog();
            }
        });
        showPageIndicator(loader.getPage(), total);
    }

    /**
     * Stops with a toast when the current page is already at or past the total. For example, with
     * 25 records and a page size of 10, page 3 of 3 stops here.
     */
    final void loadNextPage() {
        if (reviewData == null) {
            return;
        }
        final int page = loader.getPage();
        final int total = pageCount();
        if (page >= total) {
            ToastUtils.showToast(getActivityContext(), "当前已是第最后一页");
            return;
        }
        showMessageDialog("加载点评");
        loader.loadNextPage(new ResultCallback<ReviewModel>() {
            @Override
            public void onResult(ReviewModel result) {
                applyReviewData(result);
                dismissMessageDialog();
            }
        });
        showPageIndicator(loader.getPage(), total);
    }

    @Override
    public void onFilterChanged(String tag, ScoreItem item) {
        updateReview(item);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match. The adapter then sets or clears
        // the collected flag at the returned position; if the extras are absent, this defaults to
        // position 0 and not collected.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            int pos = data.getIntExtra("pos", 0);
            //是否收藏
            boolean result = data.getBooleanExtra("collection", false);
            adapter.updateCollected(pos, result);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youlunreview2);

        // The action extra picks one of three setups. Each adds its filter fragment, registers
        // this activity as its listener, creates the matching loader and starts the first load.
        final String type = getIntent().getStringExtra("action");
        if ("ship".equals(type)) {
            final ShipReviewFragment frag = new ShipReviewFragment();
            frag.setSelectListener(this);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.tab_ui_container, frag, "ship");
            ft.commit();

            final String shipId = getIntent().getStringExtra("ship");
            loader = new PagedReviewQuery(shipId);
            updateReview(null);
            showHeader("邮轮点评展示", frag);
        } else if ("port".equals(type)) {
            final PortReviewFragment frag = new PortReviewFragment();
            frag.setListener(this);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.tab_ui_container, frag, "port");
            ft.commit();

            final String port = getIntent().getStringExtra("port");
            // The loader gets only the last comma-separated part of the port extra, so "a,b,c"
            // gives "c". A string with no comma is used whole.
            final String[] parts = port.split(",");
            loader = new PortReviewLoader(parts[parts.length - 1]);
            updateReview(null);
            showHeader("港口点评展示", null);
        } else if ("cabin".equals(type)) {
            final CabinReviewFragment frag = new CabinReviewFragment();
            frag.setFilterListener(this);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.tab_ui_container, frag, "cabin");
            ft.commit();

            final String shipId = getIntent().getStringExtra("ship");
            loader = new CabinReviewLoader(shipId, "内舱房");
            updateReview(null);
            showHeader("舱房点评展示", null);
        }

        final RadioGroup group = (RadioGroup) findViewById(R.id.group_radio);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup arg0, int arg1) {
                // Maps the checked button to a 1-based page by its index in the group, so the
                // third child selects page 3. If no child matches the id, page stays 1.
                int page = 1;

                final int total = group.getChildCount();
                for (int i = 0; i < total; i++) {
                    final int id = group.getChildAt(i).getId();
                    if (arg1 == id) {
                        page = i + 1;
                        break;
                    }
                }

                loader.setPage(page);
                // A page change goes through the full reload, not loadNextPage, so reviewData and
                // the adapter are both rebuilt.
                updateReview(null);
            }
        });

        refreshLayout = (MyPullToRefreshLayoutEx) findViewById(R.id.refresh_view);
        // Both pull directions end at once with the FAIL state, so pulling loads no data.
        refreshLayout.setOnRefreshListener(new PullToRefreshListener() {

            @Override
            public void onPullUpToRefresh(PullToRefreshLayoutEx pullToRefreshLayout) {
                refreshLayout.finishRefresh(PullToRefreshLayoutEx.FAIL);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshLayoutEx pullToRefreshLayout) {
                refreshLayout.finishRefresh(PullToRefreshLayoutEx.FAIL);
            }
        });

        {
            findViewById(R.id.btn_review_pre).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The scroll runs before the paging call, so it happens even when that call
                    // returns early with a toast.
                    scrollToReviews();
                    loadPreviousPage();
                }
            });
            findViewById(R.id.btn_review_next).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    scrollToReviews();
                    loadNextPage();
                }
            });
        }
    }
}
