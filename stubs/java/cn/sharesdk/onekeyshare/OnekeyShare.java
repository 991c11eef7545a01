/* Stand-in for cn.sharesdk.onekeyshare.OnekeyShare (not served here): shows the share targets
 * that the app's customize callbacks fill (numbered 1 and 3 to 7, as they know them) in a list
 * dialog; the picked target's parameters are filled by the callback and handed to the system
 * share sheet (ACTION_SEND), and a toast reports which target was used or that sharing was
 * cancelled. There is no single sign-on here, so disableSSOWhenAuthorize has nothing to turn off.
 * Written from the app's calls. */
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;

public class OnekeyShare {

    private static final int[] TARGETS = {1, 3, 4, 5, 6, 7};

    private ShareContentCustomizeCallback customizeCallback;

    public void disableSSOWhenAuthorize() {
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    public void show(final Context context) {
        final String[] names = new String[TARGETS.length];
        for (int i = 0; i < TARGETS.length; i++) {
            names[i] = "渠道 " + TARGETS[i];
        }
        new AlertDialog.Builder(context)
                .setTitle("分享到")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(context, new Platform(TARGETS[which], names[which]));
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        Toast.makeText(context, "分享已取消", Toast.LENGTH_SHORT).show();
                    }
                })
                .show();
    }

    private void share(Context context, Platform platform) {
        Platform.ShareParams params = new Platform.ShareParams();
        if (customizeCallback != null) {
            customizeCallback.onShare(platform, params);
        }
        StringBuilder text = new StringBuilder();
        append(text, params.getTitle());
        append(text, params.getText());
        append(text, params.getUrl() != null ? params.getUrl() : params.getTitleUrl());

        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, params.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(send, platform.getName());
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
        Toast.makeText(context, "正在分享到" + platform.getName(), Toast.LENGTH_SHORT).show();
    }

    private static void append(StringBuilder text, String part) {
        if (part != null && !part.isEmpty()) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(part);
        }
    }
}
