/* Stand-in for the JChat demo UI (not served here): builds the chat screens' dialogs. */
package io.jchat.android.chatting.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import io.jchat.android.chatting.ResourceIds;

public final class DialogCreator {

    private DialogCreator() {
    }

    /**
     * The dialog that asks before leaving a group; both buttons report to the listener. The caller
     * sizes and shows it.
     */
    public static Dialog createExitGroupDialog(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, ResourceIds.getLayoutId(context, "dialog_exit_group_jchat"), null);
        dialog.setContentView(view);
        view.findViewById(ResourceIds.getViewId(context, "dialog_review_button_ok")).setOnClickListener(listener);
        view.findViewById(ResourceIds.getViewId(context, "dialog_review_button_cancel")).setOnClickListener(listener);
        return dialog;
    }
}
