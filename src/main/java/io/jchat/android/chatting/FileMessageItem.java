package io.jchat.android.chatting;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Message;

import java.io.File;

/**
 * A file message's row on the chat list. A tap on a file not yet here downloads it, showing its
 * progress; a tap on one that is here copies it to the downloads folder and opens it.
 */
public class FileMessageItem implements View.OnClickListener {
    final ChattingController controller;
    final ViewHolder holder;
    private final Message message;

    /** The views of a file message's row. */
    static class ViewHolder {
        TextView fileName;
        TextView progress;
        View contentLayout;
        View failedView;
    }

    FileMessageItem(ChattingController controller, ViewHolder holder, Message message) {
        this.controller = controller;
        this.holder = holder;
        this.message = message;
    }

    /** Shows the file's name in the bubble of its direction and takes the bubble's taps. */
    void bind() {
        holder.fileName.setText(((FileContent) message.getContent()).getFileName());
        holder.progress.setVisibility(View.GONE);
        holder.failedView.setVisibility(View.GONE);
        holder.contentLayout.setBackground(controller.context.getDrawable(ResourceIds.getDrawableId(controller.context,
                message.getDirect() == MessageDirect.send ? "jmui_send_msg" : "jmui_receive_msg")));
        holder.contentLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        FileContent content = (FileContent) message.getContent();
        if (content.getLocalPath() == null) {
            download(content);
        } else {
            copyToDownloads(content.getFileName(), content.getLocalPath());
        }
    }

    /**
     * When the copy finds the file already present, the file's name and path are kept for that
     * moment.
     */
    private void copyToDownloads(final String fileName, final String filePath) {
        controller.copyFile(fileName, filePath, new FileCopyCallback() {
            @Override
            public void onFileAlreadyExists(Uri uri) {
                // The hint appears before the controller receives the name and path.
                Toast.makeText(controller.context, controller.context.getString(ResourceIds.getStringId(controller.context, "file_already_copy_hint")), Toast.LENGTH_SHORT).show();
                controller.openFile(fileName, filePath);
            }
        });
    }

    private void download(FileContent content) {
        holder.failedView.setVisibility(View.GONE);
        holder.progress.setText("0%");
        holder.progress.setVisibility(View.VISIBLE);
        message.setOnContentDownloadProgressCallback(new ProgressUpdateCallback() {
            @Override
            public void onProgressUpdate(double v) {
                // Progress arrives as a fraction between 0 and 1
                String percent = (int) (100.0 * v) + "%";
                // The cast truncates, so 0.999 shows as 99%; only exactly 1.0 reaches 100%.
                holder.progress.setText(percent);
            }
        });
        content.downloadFile(message, new DownloadCompletionCallback() {
            @Override
            public void onComplete(int status, String s, File file) {
                // Progress and background reset on every outcome, before the status is checked.
                holder.progress.setVisibility(View.GONE);
                holder.contentLayout.setBackground(controller.context.getDrawable(ResourceIds.getDrawableId(controller.context,
                        message.getDirect() == MessageDirect.send ? "jmui_send_msg" : "jmui_receive_msg")));
                // Only status 0 counts as success; on success the failed view is left unchanged.
                if (status != 0) {
                    holder.failedView.setVisibility(View.VISIBLE);
                    Toast.makeText(controller.context, ResourceIds.getStringId(controller.context, "download_file_failed"), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(controller.context, ResourceIds.getStringId(controller.context, "download_file_succeed"), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
