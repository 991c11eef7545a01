/*
 * Deletes the current item through the web service and, on success, closes the detail screen and
 * returns a result to the screen that opened it. The request runs in the background, and the
 * outcome is handled on the UI thread.
 */
package com.garvaza.cruise.pro.dynamic;

import android.content.Intent;
import android.os.AsyncTask;

import com.garvaza.cruise.modelo.CommonModel;
import com.garvaza.cruise.net.SoapApi;

import java.util.HashMap;
import java.util.Map;

class DeleteMasterTask extends AsyncTask<Void,Integer,Boolean>{
    private CommonModel result;
    final CompanionDetail detail;
	public DeleteMasterTask(CompanionDetail parent){
    	super();
    	detail=parent;
    }
    
    protected Boolean deleteInBackground(Void... params) {
        Map<String, Object> par=new HashMap<>();
        par.put("ident", detail.activeId);
        par.put("ident_owner", detail.userId);
        // Both the item id and the current user id are sent, so the request names the item and the
        // user asking for its removal.
        result= SoapApi.callService(par, "activeMaster_RemoveActiveMasterByIdent");
        
		return true;
	}
	
	protected void handleResult(Boolean status) {
		super.onPostExecute(status);
		
		if(result.Success()){
			detail.showToast("操作成功！");
			// The activity's own launch intent is reused as the result, with "delete" set to true
			// and result code 21, so the caller can read both in onActivityResult before the
			// screen finishes.
			Intent intent = detail.getIntent();
			intent.putExtra("delete", true);
			detail.setResult(21, intent);
			detail.finish();
		}else
			detail.showToast(result.Error());
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return deleteInBackground(params);
	}
	
	@Override
	protected void onPostExecute(Boolean status) {
		handleResult(status);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
}
