package io.jchat.android.chatting;

import cn.jpush.im.android.api.callback.ProgressUpdateCallback;

class FileMessageItem$2 extends ProgressUpdateCallback {
    final FileMessageItem owner;

    FileMessageItem$2(FileMessageItem owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressUpdate(double v) {
        // Progress arrives as a fraction between 0 and 1
        String percent = (int) (100.0 * v) + "%";
        // The cast truncates, so 0.999 shows as 99%; only exactly 1.0 reaches 100%.
        this.owner.holder.progress.setText(percent);
    }
}
