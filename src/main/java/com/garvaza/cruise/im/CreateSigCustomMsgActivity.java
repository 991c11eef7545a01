/*
 * Sends a one-to-one custom IM message built from three text fields: the target user name, plus a
 * key and value that become the message's single map entry. The send button checks only that the
 * user name is non-empty, and a toast reports the result of the asynchronous send.
 */
package com.garvaza.cruise.im;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.garvaza.cruise.R;

import java.util.HashMap;
import java.util.Map;

public class CreateSigCustomMsgActivity extends Activity {

    EditText userNameInput;
    EditText msgKeyInput;
    EditText msgValueInput;
    private Button sendButton;

    private void setupListeners() {

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userName = userNameInput.getText().toString();
                String msgKey = msgKeyInput.getText().toString();
                String msgValue = msgValueInput.getText().toString();

                // Key and value are not checked, so empty strings are sent as they are.
                if (TextUtils.isEmpty(userName)) {
                    Toast.makeText(getApplicationContext(), "请输入userName",
                            Toast.LENGTH_SHORT).show();
                    return;
                } else {

                    // A fresh one-entry map is built on each tap, so repeated sends never carry
                    // earlier entries.
                    Map<String, String> msgMaps = new HashMap<String, String>();
                    msgMaps.put(msgKey, msgValue);
                    Message m = JMessageClient.createSingleCustomMessage(
                            userName, msgMaps);

                    // The completion callback is attached before sendMessage so this send's
                    // outcome is reported; responseCode 0 shows the success toast and any other
                    // code shows the failure toast.
                    m.setOnSendCompleteCallback(new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseDesc) {
                            if (responseCode == 0) {
                                Toast.makeText(getApplicationContext(), "发送成功",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getApplicationContext(), "发送失败",
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    JMessageClient.sendMessage(m);
                }
            }
        });
    }

    private void initViews() {
        // The layout must be set here, before the findViewById calls that follow.
        setContentView(R.layout.activity_refuse_message);

        userNameInput = (EditText) findViewById(R.id.create_dialog_et_username);
        msgKeyInput = (EditText) findViewById(R.id.create_dialog_et_description);
        msgValueInput = (EditText) findViewById(R.id.create_et_nickname);

        sendButton = (Button) findViewById(R.id.create_convid_confirm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before listeners are set because setupListeners uses sendButton.
        initViews();
        setupListeners();
    }

}
