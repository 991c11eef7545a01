/*
 * Fetches the topic's comments off the UI thread, storing them straight into the activity's
 * comments field. Back on the UI thread, it attaches a fresh CommentAdapter and a
 * CommentClickListener and writes the count to statsView. PostCommentTask starts it again after
 * each posted comment.
 */
package com.garvaza.cruise.pro.dynamic;

import android.os.AsyncTask;

import com.garvaza.cruise.adapter.CommentAdapter;
import com.garvaza.cruise.net.SoapApi;

/**
 * Loads comments, then shows the count.
 */
class LoadCommentsTask extends AsyncTask<Void, Void, Boolean> {

    final DynamicTopicDetailActivity activity;

    public LoadCommentsTask(DynamicTopicDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * 后台处理操作--非UI线程
     */
    protected Boolean queryInBackground(Void... params) {
        // Uses the activity's ident and talkStyles, and the result replaces the previous list.
        activity.comments = SoapApi.fetchTalkList(activity.ident, activity.talkStyles);
        return true;
    }

    /**
     * Result 后续操作 --Ui线程
     */
    protected void queryInUi(Boolean result) {
        super.onPostExecute(result);
        // With no comments, the adapter from an earlier load stays attached and only the count
        // text changes, for example to "0".
        if (activity.comments.size() > 0) {

            activity.commentAdapter = new CommentAdapter(activity.getBaseContext(),
                    activity.comments, activity.userIdent);
            activity.commentList.setAdapter(activity.commentAdapter);
            activity.commentList.setOnItemClickListener(new CommentClickListener(this));
        }
        activity.statsView.setText("" + activity.comments.size());
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return queryInBackground(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        queryInUi(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

}
