package io.jchat.android.chatting;

import android.net.Uri;
import android.widget.Toast;

import io.jchat.android.chatting.FileCopyCallback;
import io.jchat.android.chatting.ResourceIds;

/**
 * Runs when a copy finds the file already present; keeps the owner item plus the file's name and
 * path for that moment.
 */
class FileMessageItem$1 implements FileCopyCallback {
    final FileMessageItem owner;
    final String fileName;
    final String filePath;

    FileMessageItem$1(FileMessageItem owner, String fileName, String filePath) {
        this.owner = owner;
        this.fileName = fileName;
        this.filePath = filePath;
    }

    @Override
    public void onFileAlreadyExists(Uri uri) {
        // Duration 0 is Toast.LENGTH_SHORT; the hint appears before the controller receives the
        // name and path.
        Toast.makeText(this.owner.controller.context, this.owner.controller.context.getString(ResourceIds.getStringId(this.owner.controller.context, "file_already_copy_hint")), 0).show();
        ChattingController.access$4100(this.owner.controller, this.fileName, this.filePath);
    }
}
