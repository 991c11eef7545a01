package io.jchat.android.chatting;

import android.widget.Toast;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;

import io.jchat.android.chatting.ResourceIds;

import java.io.File;

class FileMessageItem$3 extends DownloadCompletionCallback {
    final FileMessageItem owner;

    FileMessageItem$3(FileMessageItem owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(int status, String s, File file) {
        // 8 is View.GONE: progress and background reset on every outcome, before the status is
        // checked.
        this.owner.holder.progress.setVisibility(8);
        this.owner.holder.contentLayout.setBackground(this.owner.controller.context.getDrawable(ResourceIds.getDrawableId(this.owner.controller.context, "jmui_receive_msg")));
        // Only status 0 counts as success; on success the failed view is left unchanged.
        if (status != 0) {
            // 0 is View.VISIBLE.
            this.owner.holder.failedView.setVisibility(0);
            Toast.makeText(this.owner.controller.context, ResourceIds.getStringId(this.owner.controller.context, "download_file_failed"), 0).show();
        } else {
            Toast.makeText(this.owner.controller.context, ResourceIds.getStringId(this.owner.controller.context, "download_file_succeed"), 0).show();
        }
    }
}
