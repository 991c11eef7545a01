/*
 * A modal progress dialog using the BaseDialog style and the progress_dialog layout, with an
 * optional message line.
 */
package com.garvaza.cruise.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvaza.cruise.R;

/**
 * 加载中对话框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        this(context, null);
    }

    /**
     * @param message 提示文字，为空时只显示进度圈
     */
    public LoadingDialog(Context context, String message) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.progress_dialog);
        // Touches outside the dialog do not dismiss it, but back still can, because cancelable is
        // left at the Dialog default.
        setCanceledOnTouchOutside(false);
        TextView messageView = (TextView) findViewById(R.id.loading_message);
        // A null or empty message hides the text view, leaving only the spinner.
        if (message == null || message.isEmpty()) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
        }
    }
}
