/*
 * Posts the text in the comment box as a comment on the topic, addressed to the current reply
 * target, and refreshes the comments on success.
 */
package com.garvaza.cruise.pro.dynamic;

import android.os.AsyncTask;

import com.garvaza.cruise.modelo.CommonModel;
import com.garvaza.cruise.net.SoapApi;

import java.util.HashMap;
import java.util.Map;

/**
 * 发表评论板接口对象
 */
class PostCommentTask extends
        AsyncTask<Void, Void, Boolean> {

    private CommonModel result;

    final DynamicTopicDetailActivity activity;

    Map<String, Object> params = new HashMap<String, Object>();

    public PostCommentTask(DynamicTopicDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * 后台处理操作--非UI线程
     */
    protected Boolean postInBackground(Void... params) {
        result = SoapApi.callService(this.params,
                "talkMaster_PushToTalkMasterByActive");
        return true;
    }


    /**
     * Result 后续操作 --Ui线程
     */
    protected void postInUi(Boolean result) {
        super.onPostExecute(result);
        // Success resets the reply state and reloads comments through LoadCommentsTask. Failure
        // shows the server error after a fixed prefix. The Boolean passed in is always true, so
        // only the stored model decides.
        if (this.result.Success()) {
            activity.showToast("发表评论");
            activity.resetReply();
            new LoadCommentsTask(activity).execute();
        } else {
            activity.showToast("发表失败：" + this.result.Error());
        }
    }


    @Override
    protected Boolean doInBackground(Void... params) {
        return postInBackground(params);
    }


    @Override
    protected void onPostExecute(Boolean result) {
        postInUi(result);
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Parameters are gathered here on the UI thread before the background call, which reads
        // this map rather than its varargs. ident_taker is whatever replyTakerId holds at that
        // moment.
        params.put("ident_sources", activity.ident);
        params.put("ident_owner", activity.userIdent);
        params.put("ident_taker", activity.replyTakerId);
        params.put("strRemark", activity.commentInput.getText().toString());
    }
}
