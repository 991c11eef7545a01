/* Stand-in for the JChat demo UI (not served here): keeps a conversation's messages on the chat
 * screen's list, sends what the user writes, and copies and opens received files. */
package io.jchat.android.chatting;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ChattingController extends BaseAdapter {
    final Context context;
    private final Conversation conversation;
    private final List<Message> messages = new ArrayList<Message>();

    public ChattingController(Context context, Conversation conversation) {
        this.context = context;
        this.conversation = conversation;
        refresh();
    }

    /** Reads the conversation's messages again, oldest first. */
    public void refresh() {
        messages.clear();
        messages.addAll(conversation.getAllMessage());
        notifyDataSetChanged();
    }

    /** Sends a text message to the conversation and shows it. */
    public void sendText(String text) {
        JMessageClient.sendMessage(conversation.createSendTextMessage(text));
        refresh();
    }

    /** The text a message shows in a list: a text message's text, else its kind in brackets. */
    public static String getSummary(Message message) {
        if (message.getContent() instanceof TextContent) {
            return ((TextContent) message.getContent()).getText();
        }
        return "[" + message.getContentType() + "]";
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Message getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return messages.get(position).getContent() instanceof FileContent ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Message message = messages.get(position);
        boolean sent = message.getDirect() == MessageDirect.send;
        if (getItemViewType(position) == 1) {
            FileMessageItem.ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(context, ResourceIds.getLayoutId(context, "item_chat_file_jchat"), null);
                holder = new FileMessageItem.ViewHolder();
                holder.fileName = (TextView) convertView.findViewById(ResourceIds.getViewId(context, "jmui_file_name"));
                holder.progress = (TextView) convertView.findViewById(ResourceIds.getViewId(context, "jmui_progress"));
                holder.contentLayout = convertView.findViewById(ResourceIds.getViewId(context, "jmui_msg_content_layout"));
                holder.failedView = convertView.findViewById(ResourceIds.getViewId(context, "jmui_failed"));
                convertView.setTag(holder);
            } else {
                holder = (FileMessageItem.ViewHolder) convertView.getTag();
            }
            new FileMessageItem(this, holder, message).bind();
        } else {
            if (convertView == null) {
                convertView = View.inflate(context, ResourceIds.getLayoutId(context, "item_chat_text_jchat"), null);
            }
            TextView contentView = (TextView) convertView.findViewById(ResourceIds.getViewId(context, "jmui_msg_content"));
            contentView.setText(getSummary(message));
            contentView.setBackground(context.getDrawable(ResourceIds.getDrawableId(context, sent ? "jmui_send_msg" : "jmui_receive_msg")));
        }
        // Sent messages stand on the right, received ones on the left.
        ((LinearLayout) convertView).setGravity(sent ? Gravity.END : Gravity.START);
        return convertView;
    }

    /**
     * Copies the file into the app's downloads folder and opens the copy. When a file of that name
     * is already there, nothing is copied and the callback is told instead.
     */
    void copyFile(String fileName, String filePath, FileCopyCallback callback) {
        File target = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        if (target.exists()) {
            callback.onFileAlreadyExists(Uri.fromFile(target));
            return;
        }
        try {
            InputStream in = new FileInputStream(filePath);
            try {
                OutputStream out = new FileOutputStream(target);
                try {
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            openFile(fileName, target.getPath());
        } catch (IOException e) {
            target.delete();
            Toast.makeText(context, ResourceIds.getStringId(context, "jmui_copy_file_failed"), Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens the file with an app that views its type, which its name's extension gives. */
    void openFile(String fileName, String filePath) {
        String type = null;
        int dot = fileName.lastIndexOf('.');
        if (dot >= 0) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase());
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(filePath)), type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, ResourceIds.getStringId(context, "jmui_no_app_for_file"), Toast.LENGTH_SHORT).show();
        }
    }
}
