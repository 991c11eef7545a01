/*
 * Shows the paged comment list for one album source and opens the editor screen for new comments
 * and replies. The source id arrives as a string extra and is parsed once. Each load-more step
 * raises pageNum and calls loadComments, whose callback appends the fetched page to the adapter.
 * When the editor reports RESULT_OK, the list is cleared and refetched from page 1, so the posted
 * comment shows in server order.
 */
package com.garvaza.cruise.pro.album.comments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.model.album.AlbumCommentsModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.util.StringUtils;

public class AlbumCommentsActivity extends BaseActivity {
    XRecyclerView recyclerView;
    AlbumCommentsAdapter adapter;
    /**
     * Parsed from the string extra in onCreate, then sent as an int both to the request and to the
     * editor screen, which reads it with getIntExtra.
     */
    private int sourceId = 0;
    /**
     * One-based page counter shared by onLoadMore (increment), the loadComments callback (rollback
     * on failure) and onActivityResult (reset to 1).
     */
    int pageNum = 1;
    private int pageSize = 16;
    private final int commentAction = 1;
    private final int replyAction = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_comments);
        setTitleBarWithButton("相册评论", null, null);

        Intent intent = getIntent();
        String _sourceId = intent.getStringExtra("ident_sources");
        // The extra is read here as a string but forwarded to AlbumCommentsAddActivity as an int,
        // so the two screens use different extra types under the same key.
        sourceId = StringUtils.parseInt(_sourceId);

        initRecyclerView();

        Button commentButton = (Button) findViewById(R.id.comment_button);
        Button replyButton = (Button) findViewById(R.id.reply_button);
        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCommentEditor(0);
            }
        });
        replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCommentEditor(0);
            }
        });
        loadComments();
    }

    /**
     * A taker id of 0 marks a top-level comment; the adapter likewise treats an ident_taker of "0"
     * as having no reply target.
     */
    private void openCommentEditor(int takerId) {
        Intent intent = new Intent(getActivityContext(), AlbumCommentsAddActivity.class);
        intent.putExtra("ident_sources", sourceId);
        intent.putExtra("ident_taker", takerId);
        intent.putExtra("action", "评论内容");
        // The request code is 1, but onActivityResult checks only resultCode, so any editor that
        // returns RESULT_OK triggers a reload.
        startActivityForResult(intent, 1);
    }

    /**
     * Differs from openCommentEditor only in the hint text sent as "action", which the editor also
     * uses in its failure toast.
     */
    private void openReplyEditor(int takerId) {
        Intent intent = new Intent(getActivityContext(), AlbumCommentsAddActivity.class);
        intent.putExtra("ident_sources", sourceId);
        intent.putExtra("ident_taker", takerId);
        intent.putExtra("action", "回复内容");
        startActivityForResult(intent, 1);
    }

    private void initRecyclerView() {
        adapter = new AlbumCommentsAdapter();
        recyclerView = (XRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is turned off, so onRefresh only clears the refresh indicator.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingMoreProgressStyle(5);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                recyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // fetch the next page
                pageNum++;
                loadComments();
            }
        });

        // The reply target is the tapped comment's own ident, parsed to an int before it is passed
        // to the editor.
        adapter.setOnItemClickListener(new CommentClickListener() {
            @Override
            public void onReplyClick(AlbumCommentsModel.DataBean comment, int position) {
                int takerId = StringUtils.parseInt(comment.getIdent());
                openReplyEditor(takerId);
            }
        });
    }

    /**
     * Asynchronous: the request runs off the main flow, and the callback always calls
     * loadMoreComplete, so the footer can fire again. For example, if page 3 fails, pageNum drops
     * back to 2 and the next load-more asks for page 3 again.
     */
    final void loadComments() {
        RequestParams params = SoapApi.getAlbumComments(sourceId, pageNum, pageSize);
        new RequestTask<>(AlbumCommentsModel.class, params, new ResultCallback<AlbumCommentsModel>() {
            @Override
            public void onResult(AlbumCommentsModel model) {
                if (model.isSuccess()) {
                    adapter.addComments(model.getData());
                    adapter.notifyDataSetChanged();
                } else if (pageNum > 1) {
                    // step back so the same page is requested on the next load-more
                    pageNum--;
                }
                recyclerView.loadMoreComplete();
            }
        }).start(new Void[0]);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Resetting the page and clearing the list before loadComments keeps page 1 from being
            // appended after the rows already shown.
            pageNum = 1;
            adapter.getComments().clear();
            adapter.notifyDataSetChanged();
            loadComments();
        }
    }
}
