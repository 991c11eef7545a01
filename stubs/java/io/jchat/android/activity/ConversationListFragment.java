/* Stand-in for the JChat demo UI (not served here): the list of the user's conversations, each with
 * its latest message; a tap opens the chat. */
package io.jchat.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import io.jchat.android.chatting.ChatActivity;
import io.jchat.android.chatting.ChattingController;
import io.jchat.android.chatting.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment implements AdapterView.OnItemClickListener {
    private final List<Conversation> conversations = new ArrayList<Conversation>();
    private ConversationAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds.getLayoutId(getActivity(), "fragment_conversation_list_jchat"), container, false);
        ListView listView = (ListView) view.findViewById(ResourceIds.getViewId(getActivity(), "jmui_conversation_list"));
        listView.setEmptyView(view.findViewById(ResourceIds.getViewId(getActivity(), "jmui_conversation_empty")));
        adapter = new ConversationAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again each time, so that chats opened, sent to or left meanwhile show.
        conversations.clear();
        conversations.addAll(JMessageClient.getConversationList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Conversation conversation = conversations.get(position);
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        if (conversation.getType() == ConversationType.group) {
            intent.putExtra("groupId", Long.parseLong(conversation.getTargetId()));
            intent.putExtra("ident_topics", conversation.getExtra());
        } else {
            intent.putExtra("targetId", conversation.getTargetId());
        }
        startActivity(intent);
    }

    private class ConversationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Conversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(ResourceIds.getLayoutId(getActivity(), "item_conversation_jchat"), parent, false);
            }
            Conversation conversation = conversations.get(position);
            ((TextView) convertView.findViewById(ResourceIds.getViewId(getActivity(), "jmui_conversation_title"))).setText(conversation.getTitle());
            Message latest = conversation.getLatestMessage();
            ((TextView) convertView.findViewById(ResourceIds.getViewId(getActivity(), "jmui_conversation_content"))).setText(latest == null ? "" : ChattingController.getSummary(latest));
            return convertView;
        }
    }
}
