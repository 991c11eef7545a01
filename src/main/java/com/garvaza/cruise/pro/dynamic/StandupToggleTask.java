/*
 * Toggles the current user's like on the current item through the web service, then updates the
 * like icon and reloads the likers list. The service called is chosen from the current liked flag
 * on CompanionDetail, and the flag is flipped only after the call succeeds.
 */
package com.garvaza.cruise.pro.dynamic;

import android.os.AsyncTask;

import com.garvaza.cruise.R;
import com.garvaza.cruise.modelo.CommonModel;
import com.garvaza.cruise.net.SoapApi;

import java.util.HashMap;
import java.util.Map;

class StandupToggleTask extends AsyncTask<Void,Integer,Boolean>{
    private CommonModel result;
    final CompanionDetail detail;
    
    public StandupToggleTask(CompanionDetail parent){
    	super();
    	detail=parent;
    }
    
    protected Boolean toggleInBackground(Void... params) {
        Map<String, Object> par=new HashMap<>();
        par.put("ident_owner", detail.userId);
        par.put("ident_sources", detail.activeId);
        // When beSupported is true the like is removed; otherwise it is added. The flag is not
        // changed here, so it still reflects the state before the call.
        result= SoapApi.callService(par, detail.beSupported?
        		"standupMaster_PopOutActiveStanduperByOwner":
        		"standupMaster_PushToStandupByActiveMaster");
        
		return true;
	}
	
	protected void handleToggleResult(Boolean status) {
		super.onPostExecute(status);
		
		if(result.Success()){
			// Flipped only on success, so a failed call leaves the flag and the icon unchanged.
			detail.beSupported=!detail.beSupported;
			if(detail.beSupported){
				detail.supportIcon.setImageResource(R.drawable.ic_mark_support);
				// Cleared before reloading because LikesLoadTask appends names to the footer's
				// existing text.
				detail.footerView.setText("");
				new LikesLoadTask(detail).execute();
			}else{
				detail.supportIcon.setImageResource(R.drawable.ic_mark_support_text);
				detail.footerView.setText("");
				new LikesLoadTask(detail).execute();
			}
		}else
			detail.showToast(result.Error());
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return toggleInBackground(params);
	}
	
	@Override
	protected void onPostExecute(Boolean status) {
		handleToggleResult(status);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
}
