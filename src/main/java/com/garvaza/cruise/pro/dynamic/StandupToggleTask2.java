/*
 * Toggles the current user's like on the detail-screen topic. The background step calls the remove
 * service when activity.beSupported is true and the add service otherwise, keeping the reply in a
 * field. On the UI thread, a successful reply flips beSupported, sets the icon for the new state,
 * clears timeView and reruns LoadLikesTask to rebuild the liker names. A failed reply only shows
 * the error.
 */
package com.garvaza.cruise.pro.dynamic;

import android.os.AsyncTask;

import com.garvaza.cruise.modelo.CommonModel;
import com.garvaza.cruise.net.SoapApi;

import java.util.HashMap;
import java.util.Map;

class StandupToggleTask2 extends AsyncTask<Void, Void, Boolean> {
    private CommonModel result;

    final DynamicTopicDetailActivity activity;

    public StandupToggleTask2(DynamicTopicDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * 后台处理操作--非UI线程
     */
    protected Boolean doStandupInBackground(Void... params) {
        Map<String, Object> params_map = new HashMap<String, Object>();
        // ident_owner is the viewer's userIdent and ident_sources is the topic ident.
        params_map.put("ident_owner", activity.userIdent);
        params_map.put("ident_sources", activity.ident);
        result = SoapApi.callService(params_map,
                activity.beSupported ? "standupMaster_PopOutActiveStanduperByOwner"
                        : "standupMaster_PushToStandupByActiveMaster");
        return true;
    }


    /**
     * Result 后续操作 --Ui线程
     */
    protected void doStandupInUi(Boolean result) {
        super.onPostExecute(result);
        if (this.result.Success()) {
            // The flag flips only after success, so a failed call leaves the flag and icon as they
            // were.
            activity.beSupported = !activity.beSupported;
            if (activity.beSupported) {
                activity.supportIcon.setImageResource(2130837707);
                // Clearing is needed because LoadLikesTask appends to the existing text.
                activity.timeView.setText("");
                new LoadLikesTask(activity).execute();
            } else {
                activity.supportIcon.setImageResource(2130837706);
                activity.timeView.setText("");
                new LoadLikesTask(activity).execute();
            }

        } else {
            activity.showToast(this.result.Error());
        }
    }


    @Override
    protected Boolean doInBackground(Void... params) {
        return doStandupInBackground(params);
    }


    @Override
    protected void onPostExecute(Boolean result) {
        doStandupInUi(result);
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

}
