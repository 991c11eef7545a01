/*
 * Form for posting a comment on a review or a reply to another user. The "action" extra chooses
 * the title and whether "ident_taker" is read. The submit button sends the cleaned text with the
 * source, user and taker ids. On success onResult closes with RESULT_OK, which the caller uses to
 * reload its reply list; on failure it shows the error and enables submit again.
 */
package com.garvaza.cruise.pro.evaluate.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.review.ReplyReturnModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;

public class ReplyActivity extends BaseActivity implements
        ResultCallback<ReplyReturnModel> {

    /**
     * Stays 0 for an "add" action, since only "reply" reads ident_taker.
     */
    int takerId = 0;
    int sourceId = 0;

    @Override
    public void onResult(ReplyReturnModel result) {
        if (result.isSuccess()) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            showMessage(result.getError());
            // Re-enabled so the user can retry after a failed post.
            findViewById(R.id.button_right).setClickable(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.m_review_reply);

        ImageButton b = (ImageButton) findViewById(R.id.button_back);

        TextView title = (TextView) findViewById(R.id.title_view);

        final Button submit = (Button) findViewById(R.id.button_right);
        
        final EditText input = (EditText) findViewById(R.id.review_details_content);
        

        b.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Closing here sets no result, so the caller receives RESULT_CANCELED and does not
                // reload.
                finish();
            }
        });

        submit.setVisibility(View.VISIBLE);
        submit.setText("完成");

        Intent intent = getIntent();
        String action = intent.getStringExtra("action");
        
        sourceId = intent.getIntExtra("ident_sources", 0);

        if ("add".equals(action)) {
            title.setText("添加评论");
            
        } else if ("reply".equals(action)) {
            title.setText("回复");
            takerId = intent.getIntExtra("ident_taker", 0);
        }

        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                String content = input.getText().toString();

                // Newlines and tabs are dropped before the empty check, so "\n\t" sends nothing
                // while "a\tb\n" is posted as "ab"; spaces are kept.
                if (content == null || content.replaceAll("[\n\t]*", "").isEmpty()) {
                    return;
                }
                content = content.replaceAll("[\n\t]*", "");

                int userId = BaseApplication.getInstance().getUserId();

                RequestParams request = SoapApi.buildPushReviewTalkRequest(
                        sourceId, userId, takerId, content);
                // Disabled before the request starts, so repeated taps cannot post the same text
                // twice before onResult answers.
                submit.setClickable(false);
                
                RequestTask<ReplyReturnModel> task = new RequestTask<ReplyReturnModel>(
                        ReplyReturnModel.class, request, ReplyActivity.this);

                task.start();

            }
        });

    }

}
