/*
 * Deletes the topic shown in DynamicTopicDetailActivity through the remove service and, on
 * success, closes the screen with a result. The background step stores the service's CommonModel
 * in a field and always returns true. handleResult therefore decides on that model's Success()
 * rather than on the Boolean.
 */
package com.garvaza.cruise.pro.dynamic;

import android.content.Intent;
import android.os.AsyncTask;

import com.garvaza.cruise.modelo.CommonModel;
import com.garvaza.cruise.net.SoapApi;

import java.util.HashMap;
import java.util.Map;

class DeleteDynamicTask extends AsyncTask<Void, Void, Boolean> {

    final DynamicTopicDetailActivity activity;

    private CommonModel result;

    public DeleteDynamicTask(DynamicTopicDetailActivity activity) {
        this.activity = activity;
    }


    /**
     * 后台处理操作--非UI线程
     */
    protected Boolean deleteInBackground(Void... params) {
        Map<String, Object> params_map = new HashMap<>();
        params_map.put("ident", activity.ident);
        params_map.put("ident_owner", activity.userIdent);
        // Sends the topic ident and the activity's userIdent as the owner.
        result = SoapApi.callService(params_map, "activeMaster_RemoveActiveMasterByIdent");
        return true;
    }

    /**
     * Result 后续操作 --Ui线程
     */
    protected void handleResult(Boolean result) {
        super.onPostExecute(result);
        if (this.result.Success()) {
            activity.showToast("操作成功！");
            Intent intent = activity.getIntent();
            // The caller receives result code 21 with the "delete" extra set to true on the
            // activity's own launch intent.
            intent.putExtra("delete", true);
            activity.setResult(21, intent);
            activity.finish();
        } else {
            activity.showToast(this.result.Error());
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return deleteInBackground(params);
    }

    @Override
    protected void onPostExecute(Boolean boolResult) {
        handleResult(boolResult);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

}
