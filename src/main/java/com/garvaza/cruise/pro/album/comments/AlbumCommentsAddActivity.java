/*
 * Form screen that posts one comment or reply to an album source and returns RESULT_OK so the list
 * screen reloads. The source id, taker id (default 0) and hint text come from intent extras. Send
 * rejects empty input, then submits with the current user id. On success the screen sets its
 * result and closes; on failure it shows a toast built from the hint text.
 */
package com.garvaza.cruise.pro.album.comments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.album.AlbumCommentsResultModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.util.StringUtils;
import com.garvaza.cruise.util.ToastHelper;

public class AlbumCommentsAddActivity extends BaseActivity {
    EditText inputView;
    Button sendButton;
    int sourceId;
    int takerId;
    String action = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_comment_add);
        Intent intent = getIntent();
        // Both ids default to 0 when the extra is missing; a taker of 0 posts a top-level comment.
        sourceId = intent.getIntExtra("ident_sources", 0);
        takerId = intent.getIntExtra("ident_taker", 0);
        action = intent.getStringExtra("action");
        inputView = (EditText) findViewById(R.id.comment_editor);
        sendButton = (Button) findViewById(R.id.send_button);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String remark = inputView.getText().toString();
                // Empty input is stopped here, so no request is sent for it.
                if (StringUtils.isEmpty(remark)) {
                    ToastHelper.showToast(getActivityContext(),"内容不能为空");
                    return;
                } else {
                    submitComment(remark, takerId);
                }
            }
        });

        inputView.setHint(action);
        // Focus is requested 1000 ms after setup rather than immediately.
        inputView.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputView.requestFocus();
            }
        }, 1000);
    }

    private void submitComment(String remark, int takerId) {
        int userId = BaseApplication.getInstance().getUserId();
        RequestParams params = SoapApi.addAlbumComment(sourceId, userId, takerId, remark);
        new RequestTask<>(AlbumCommentsResultModel.class, params, new ResultCallback<AlbumCommentsResultModel>() {
            @Override
            public void onResult(AlbumCommentsResultModel model) {
                if (model.isSuccess()) {
                    // The result must be set before closing, so the list's onActivityResult
                    // receives RESULT_OK and reloads.
                    setResult(RESULT_OK);
                    onBackPressed();
                } else {
                    // The toast reuses the hint string passed as "action", followed by a failure
                    // suffix.
                    ToastHelper.showToast(getActivityContext(), action + "失败");
                }
            }
        }).start(new Void[0]);
    }
}
