/* Stand-in for the JChat demo UI (not served here): the chat screen. A group chat is opened with
 * extra "ident_topics" (a sailing's topic; its group is the topic's code, read from the backend)
 * or with "groupId" alone; a one-to-one chat with "targetId". In a group chat the title opens the
 * group's info screen, and when that screen reports the group left (result 30) the chat closes.
 * Opening a group chat takes the signed-in user into the IM group (the backend has taken the user
 * into the sailing's topic); messages that arrive while the chat is open show at once. */
package io.jchat.android.chatting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.eventbus.EventBus;

import com.garvaza.cruise.model.matches.MatchesLottedModel;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;

import java.util.Collections;

public class ChatActivity extends Activity implements View.OnClickListener {
    /** The app's group info screen, named so that this screen builds without it. */
    private static final String GROUP_INFO_ACTIVITY = "com.garvaza.cruise.im.ChatMemberActivity";
    private static final int REQUEST_GROUP_INFO = 1;
    /** The group info screen's result when the user has left the group. */
    private static final int RESULT_GROUP_LEFT = 30;

    private TextView titleView;
    private ListView messageList;
    private EditText inputView;
    private Button sendButton;

    private String topicIdent;
    private long groupId;
    private Conversation conversation;
    private ChattingController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.getLayoutId(this, "activity_chat_jchat"));
        titleView = (TextView) findViewById(ResourceIds.getViewId(this, "jmui_title"));
        messageList = (ListView) findViewById(ResourceIds.getViewId(this, "jmui_chat_list"));
        inputView = (EditText) findViewById(ResourceIds.getViewId(this, "jmui_chat_input"));
        sendButton = (Button) findViewById(ResourceIds.getViewId(this, "jmui_send_button"));
        titleView.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        // Nothing can be sent until the conversation is known.
        sendButton.setEnabled(false);

        Intent intent = getIntent();
        topicIdent = intent.getStringExtra("ident_topics");
        String targetId = intent.getStringExtra("targetId");
        if (targetId != null) {
            Conversation conversation = JMessageClient.getSingleConversation(targetId);
            if (conversation == null) {
                conversation = Conversation.createSingleConversation(targetId);
            }
            showConversation(conversation, conversation.getTitle());
        } else if (!TextUtils.isEmpty(topicIdent)) {
            loadTopic();
        } else {
            openGroup(intent.getLongExtra("groupId", 0L), null);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** A message arrived: when it is in this chat's conversation, the list is read again. */
    public void onEvent(final MessageEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (conversation != null && conversation.getAllMessage().contains(event.getMessage())) {
                    controller.refresh();
                }
            }
        });
    }

    /** Reads the topic from the backend; its code is the id of its IM group. */
    private void loadTopic() {
        new RequestTask<>(MatchesLottedModel.class, SoapApi.getMatchesLotted(topicIdent), new ResultCallback<MatchesLottedModel>() {
            @Override
            public void onResult(MatchesLottedModel model) {
                if (model.isSuccess()) {
                    MatchesLottedModel.DataBean bean = model.getData().get(0);
                    openGroup(Long.parseLong(bean.getTopics_code()), bean.getTopics_name());
                } else {
                    Toast.makeText(ChatActivity.this, model.getError(), Toast.LENGTH_SHORT).show();
                }
            }
        }).start();
    }

    /** Shows the group's conversation, made when there is none; it keeps the topic for the list. */
    private void openGroup(long id, String title) {
        groupId = id;
        JMessageClient.addGroupMembers(id, Collections.singletonList(JMessageClient.getMyInfo().getUserName()), null);
        Conversation conversation = JMessageClient.getGroupConversation(id);
        if (conversation == null) {
            conversation = Conversation.createGroupConversation(id);
        }
        if (!TextUtils.isEmpty(topicIdent)) {
            conversation.updateConversationExtra(topicIdent);
        }
        showConversation(conversation, title != null ? title : conversation.getTitle());
    }

    private void showConversation(Conversation conversation, String title) {
        this.conversation = conversation;
        titleView.setText(title);
        controller = new ChattingController(this, conversation);
        messageList.setAdapter(controller);
        messageList.setSelection(controller.getCount() - 1);
        sendButton.setEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Messages may have come while another screen was in front.
        if (controller != null) {
            controller.refresh();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == sendButton) {
            String text = inputView.getText().toString();
            if (text.trim().length() > 0) {
                controller.sendText(text);
                inputView.setText("");
                messageList.setSelection(controller.getCount() - 1);
            }
        } else if (v == titleView && groupId != 0L) {
            Intent intent = new Intent();
            intent.setClassName(this, GROUP_INFO_ACTIVITY);
            intent.putExtra("ident_topics", topicIdent);
            intent.putExtra("groupId", groupId);
            startActivityForResult(intent, REQUEST_GROUP_INFO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GROUP_INFO && resultCode == RESULT_GROUP_LEFT) {
            finish();
        }
    }
}
