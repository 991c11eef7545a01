/*
 * Loads the users who liked the topic and renders them on the detail screen. The list goes into
 * activity.supporters in the background. On the UI thread, the count goes to footerView and the
 * names are appended to timeView's current text. Callers such as StandupToggleTask2 therefore
 * clear timeView before starting it.
 */
package com.garvaza.cruise.pro.dynamic;

import android.os.AsyncTask;
import android.text.Html;
import android.view.View;

import com.garvaza.cruise.net.SoapApi;

class LoadLikesTask extends AsyncTask<Void, Void, Boolean> {

    final DynamicTopicDetailActivity activity;

    public LoadLikesTask(DynamicTopicDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * 后台处理操作--非UI线程
     */
    protected Boolean queryInBackground(Void... params) {
        activity.supporters = SoapApi.fetchStanduperList(activity.userIdent, activity.ident);
        return true;
    }


    /**
     * Result 后续操作 --Ui线程
     */
    protected void queryInUi(Boolean result) {
        super.onPostExecute(result);
        activity.footerView.setText("" + activity.supporters.size());
        if (activity.supporters.size() > 0) {
            activity.inputLayout.setVisibility(View.VISIBLE);
            // Supporters A and B yield "A 、B 、" followed by a black-font suffix saying they all
            // liked Ta. With no supporters, inputLayout is hidden instead.
            for (int i = 0; i < activity.supporters.size(); i++) {
                activity.timeView.setText(activity.timeView.getText().toString()
                        + activity.supporters.get(i).getName() + " 、");
            }
            activity.timeView.setText(Html.fromHtml(activity.timeView.getText()
                    .toString() + "<font color=#000000> 等都赞了Ta</font>"));
        } else {
            activity.inputLayout.setVisibility(View.GONE);
        }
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
