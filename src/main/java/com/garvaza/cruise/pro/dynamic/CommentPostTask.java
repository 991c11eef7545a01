/*
 * Posts the comment typed on the detail screen to the web service and refreshes the comment list
 * when the post succeeds. onPreExecute gathers the request fields from the shared CompanionDetail
 * on the UI thread. doInBackground sends them off the UI thread and keeps the reply in a field.
 * onPostExecute reads that reply back on the UI thread.
 */
package com.garvaza.cruise.pro.dynamic;

import android.os.AsyncTask;

import com.garvaza.cruise.modelo.CommonModel;
import com.garvaza.cruise.net.SoapApi;

import java.util.HashMap;
import java.util.Map;

class CommentPostTask extends AsyncTask<Void,Integer,Boolean>{
    private CommonModel result;
    final CompanionDetail detail;
    /**
     * Filled in onPreExecute and read by the background call, so it must be complete before
     * doInBackground runs.
     */
    Map<String, Object> params = new HashMap<>();

    public CommentPostTask(CompanionDetail parent){
    	super();
    	detail=parent;
    }
    
    protected Boolean postInBackground(Void... par) {
    	// The returned model is kept in a field because only onPostExecute may touch the views;
    	// the Boolean returned is always true and is not used to judge success.
    	result= SoapApi.callService(params, "talkMaster_PushToTalkMasterByActive");
        
		return true;
	}
	
	protected void handlePostResult(Boolean status) {
		super.onPostExecute(status);
		
		// On success the reply state is cleared first, so the reloaded list starts with no comment
		// marked for reply.
		if(result.Success()){
			detail.showToast("发表评论");
			detail.resetReply();
			//评论发表成功时，刷新评论列表
			new CommentsLoadTask(detail).execute();
		}else
			detail.showToast("发表失败："+result.Error());
	}

	@Override
	protected Boolean doInBackground(Void... par) {
		return postInBackground(par);
	}
	
	@Override
	protected void onPostExecute(Boolean status) {
		handlePostResult(status);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Read here, not in the background, because commentInput is a view and must be read on the
		// UI thread; replyTakerId is whatever the last tap in the comment list left there.
		params.put("ident_sources", detail.activeId);
		params.put("ident_owner", detail.userId);
		params.put("ident_taker", detail.replyTakerId);
		params.put("strRemark", detail.commentInput.getText().toString());
	}
	
}
