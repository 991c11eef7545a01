/*
 * Loads the list of users who liked the current item and shows the count and a footer line naming
 * them. The fetch runs in the background, and the result is written to the views of the shared
 * CompanionDetail on the UI thread.
 */
package com.garvaza.cruise.pro.dynamic;

import android.os.AsyncTask;
import android.text.Html;
import android.view.View;

import com.garvaza.cruise.net.SoapApi;

class LikesLoadTask extends AsyncTask<Void,Integer,Boolean> {
	final CompanionDetail detail;
	public LikesLoadTask(CompanionDetail parent){
    	super();
    	detail=parent;
    }

	protected Boolean loadLikesInBackground(Void... params) {
		//拉取主动请求的支持者列表
		detail.supporters=SoapApi.fetchStanduperList(detail.userId, detail.activeId);
		return true;
	}

	protected void showLikes(Boolean status) {
		super.onPostExecute(status);

		detail.countView.setText(detail.supporters.size() + "");
		if (detail.supporters.size() > 0) {
			detail.footerView.setVisibility(View.VISIBLE);
			// Each name is appended to the footer's current text, so callers must clear the footer
			// first or names repeat. Example: with supporters A and B, the text becomes "A 、B 、"
			// before the suffix is added.
			for(int i=0;i<detail.supporters.size();i++)
				detail.footerView.setText(detail.footerView.getText().toString()+
					detail.supporters.get(i).getName()+" 、");
			// The joined names are passed through Html.fromHtml together with the suffix, so the
			// suffix is drawn in black.
			detail.footerView.setText(Html.fromHtml(detail.footerView.getText().toString()+
					"<font color=#000000> 等都赞了Ta</font>"));
		} else
			detail.footerView.setVisibility(View.GONE);
		
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return loadLikesInBackground(params);
	}
	
	@Override
	protected void onPostExecute(Boolean status) {
		showLikes(status);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
}
