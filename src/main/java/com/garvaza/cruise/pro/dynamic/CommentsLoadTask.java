/*
 * Fetches the comments for the current item in the background and stores them on the shared
 * CompanionDetail. It then binds them to the list on the UI thread and shows their count. Tapping
 * a comment fills the input with a reply prefix and records whose comment is being answered, for
 * the next post.
 */
package com.garvaza.cruise.pro.dynamic;

import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;

import com.garvaza.cruise.adapter.CommentAdapter;
import com.garvaza.cruise.net.SoapApi;

/**
 * Loads the comment list and wires tap-to-reply.
 */
class CommentsLoadTask extends AsyncTask<Void,Integer,Boolean>{
	final CompanionDetail detail;
	
    public CommentsLoadTask(CompanionDetail parent){
    	super();
    	detail=parent;
    }
    
    protected Boolean loadCommentsInBackground(Void... params) {
    	//拉取主动请求的评论列表
		detail.comments=SoapApi.fetchTalkList(detail.activeId, detail.talkStyles);
		return true;
	}
	
	protected void showComments(Boolean status) {
		super.onPostExecute(status);
		

		// When the list is empty no new adapter or listener is set, but the count below is still
		// updated, to 0.
		if (detail.comments.size() > 0) {
			detail.adapter = new CommentAdapter(detail.getBaseContext(), detail.comments, detail.userId);
			detail.commentList.setAdapter(detail.adapter);
			
			detail.commentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	            @Override
	            public void onItemClick(AdapterView<?> parent, View view, int position,
	                                    long id) {
	            	// first tap on a comment starts a reply, a second tap on the same one cancels it
	            	if(detail.replyPosition!=id){
	            		// CommentPostTask later sends replyTakerId as ident_taker.
	            		detail.replyTakerId=detail.comments.get((int) id).getUserID();
	            		detail.replyPrefix="回复"+detail.comments.get((int) id).getName()+":";
	            		detail.commentInput.setText(detail.replyPrefix);
	            		// Puts the cursor after the prefix so the user types after "回复<name>:".
	            		detail.commentInput.setSelection(detail.replyPrefix.length());
	            		detail.commentInput.requestFocus();
	            		detail.commentInput.setFocusable(true);
	            		detail.replyPosition=(int) id;
	            	}else{
	            		detail.resetReply();
	            	}
	            }
	        });
		}

		detail.commentCountView.setText(detail.comments.size() + "");
		
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return loadCommentsInBackground(params);
	}
	
	@Override
	protected void onPostExecute(Boolean status) {
		showComments(status);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
}
