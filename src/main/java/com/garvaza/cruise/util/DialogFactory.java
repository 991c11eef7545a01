/*
 * Builds the app's custom dialogs. Each visible dialog is an AlertDialog in the BaseDialog style
 * that wraps its content and is centred. It is shown first and then given an inflated layout whose
 * text is filled in and whose buttons forward clicks to a listener. No button handler dismisses
 * the dialog itself, so closing it is left to the listener or to a touch outside. The two
 * progress-dialog builders return dialogs that are configured but not yet shown.
 */
package com.garvaza.cruise.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.model.VersionModel;

public class DialogFactory {
	
	/**
	 * Shows a dialog with a title, a body, left and right buttons and a close icon, and returns it
	 * so the caller can dismiss it later.
	 */
	public static Dialog showThreeButtonDialog(Context context, String titleText, String bodyText,
	                                           String firstBtnText, String secondBtnText, final ThreeButtonListener listener) {
		final Dialog dialog = new AlertDialog.Builder(context, R.style.BaseDialog).create();
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_three_button, null);
		// Fresh window attributes set WRAP_CONTENT size and centre gravity before the dialog is
		// shown.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.width  = WindowManager.LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.CENTER;
		dialog.getWindow().setAttributes(params);
		// A touch outside cancels the dialog without calling any listener method.
		dialog.setCanceledOnTouchOutside(true);
		// setContentView follows show because the AlertDialog installs its own layout when first
		// shown, which would replace a view set earlier.
		dialog.show();
		dialog.setContentView(view);
		
		TextView title = (TextView)view.findViewById(R.id.three_title);
		TextView body = (TextView)view.findViewById(R.id.three_body);
		title.setText(titleText);
		body.setText(bodyText);
		// The close icon maps to onThirdClick; the left and right buttons map to onFirstClick and
		// onSecondClick.
		ImageButton close = (ImageButton)view.findViewById(R.id.four_btn_close_btn);
		Button btnFirst = (Button)view.findViewById(R.id.three_left_btn);
		Button btnSecond = (Button)view.findViewById(R.id.three_right_btn);
		btnFirst.setText(firstBtnText);
		btnSecond.setText(secondBtnText);
		
		btnFirst.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With a null listener the clicks do nothing and the dialog stays open.
				if (listener != null) {
					listener.onFirstClick(dialog, v);
				}
			}
		});
		
		btnSecond.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onSecondClick(dialog, v);
				}
			}
		});
		
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onThirdClick(dialog, v);
				}
			}
		});
		
		return dialog;
	}
	
	/**
	 * Shows a confirm/cancel dialog and returns it. Any null text argument keeps the layout's own
	 * default text for that view.
	 */
	public static Dialog showTwoButtonDialog(Context context, String titleText, String bodyText,
	                                         String okBtnText, String cancelBtnText, final ConfirmDialogListener listener) {
		final Dialog dialog = new AlertDialog.Builder(context, R.style.BaseDialog).create();
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_two_button, null);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.width  = WindowManager.LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.CENTER;
		dialog.getWindow().setAttributes(params);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		dialog.setContentView(view);
		
		Button ok = (Button)view.findViewById(R.id.two_ok_button);
		Button cancel = (Button)view.findViewById(R.id.two_btn_cancel);
		TextView title = (TextView)view.findViewById(R.id.tv_two_btn_dialog_title);
		TextView body = (TextView)view.findViewById(R.id.tv_two_btn_dialog_body);
		
		if (titleText != null) {
			title.setText(titleText);
		}
		if (bodyText != null) {
			body.setText(bodyText);
		}
		if (okBtnText != null) {
			ok.setText(okBtnText);
		}
		if (cancelBtnText != null) {
			cancel.setText(cancelBtnText);
		}
		
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Neither button dismisses the dialog; the listener receives it for that purpose.
				if (listener != null) {
					listener.onConfirm(dialog, v);
				}
			}
		});
		
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onCancel(dialog, v);
				}
			}
		});
		
		return dialog;
	}
	
	/**
	 * A determinate horizontal bar that neither back nor an outside touch can cancel. The caller
	 * must show it, update its progress and dismiss it.
	 */
	public static ProgressDialog createProgressDialog(Context ctx, int theme) {
		ProgressDialog progressDialog = new ProgressDialog(ctx, theme);
		progressDialog.setIndeterminate(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		return progressDialog;
	}
	
	/**
	 * Spinner variant with no progress value, and likewise not cancelable.
	 */
	public static ProgressDialog createIndeterminateProgressDialog(Context ctx, int theme) {
		ProgressDialog progressDialog = new ProgressDialog(ctx, theme);
		progressDialog.setIndeterminate(true);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		return progressDialog;
	}
	
	/**
	 * Shows version details with update and later buttons. It returns nothing, so only the
	 * listener callbacks get the dialog.
	 */
	public static void showVersionDialog(Context context, final VersionModel versionModel, final VersionDialogListener listener) {
		final Dialog dialog = new AlertDialog.Builder(context, R.style.BaseDialog).create();
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_version_info, null);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.width  = WindowManager.LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.CENTER;
		dialog.getWindow().setAttributes(params);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		dialog.setContentView(view);
		
		Button update = (Button)view.findViewById(R.id.btn_update);
		Button later = (Button)view.findViewById(R.id.btn_later);
		TextView current = (TextView)view.findViewById(R.id.tv_current_version);
		TextView latest = (TextView)view.findViewById(R.id.tv_latest_version);
		TextView notice = (TextView)view.findViewById(R.id.tv_info_update);
		TextView size = (TextView)view.findViewById(R.id.tv_version_size);
		TextView time = (TextView)view.findViewById(R.id.tv_version_time);
		
		// All five fields come from data entry 0, so the model needs at least one entry. Each
		// value follows a fixed label.
		current.setText("当前版本："+versionModel.getData().get(0).getVersion_adjust());
		
		latest.setText("最新版本："+versionModel.getData().get(0).getVersion_upgrade());
		notice.setText("更新内容："+versionModel.getData().get(0).getPublish_notice());
		// The M suffix is appended to the stored size value as it is.
		size.setText("版本大小："+versionModel.getData().get(0).getPublish_fileSize()+"M");
		time.setText("发布时间："+versionModel.getData().get(0).getPublish_times());
		
		update.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener !=null){
					listener.onUpdate(dialog,v);
				}
			}
		});
		
		later.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener !=null) {
					listener.onLater(dialog, v);
				}
			}
		});
		
	}

    /**
     * 自定义主题的提示框.
     */
    public static Dialog showStyledThreeButtonDialog(Context context, String titleText, String bodyText,
                                           String firstBtnText, String secondBtnText, final ThreeButtonListener listener) {
        // Same flow as showThreeButtonDialog, except that the title and the second button are
        // restyled.
        final Dialog dialog = new AlertDialog.Builder(context, R.style.BaseDialog).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_three_button, null);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width  = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.setContentView(view);

        TextView title = (TextView)view.findViewById(R.id.three_title);
        TextView body = (TextView)view.findViewById(R.id.three_body);
        title.setText(titleText);
        // An opaque ARGB colour, because the alpha byte is FF.
        title.setTextColor(0xFF00C4FF);
        body.setText(bodyText);
        ImageButton close = (ImageButton)view.findViewById(R.id.four_btn_close_btn);
        Button btnFirst = (Button)view.findViewById(R.id.three_left_btn);
        Button btnSecond = (Button)view.findViewById(R.id.three_right_btn);
        // Only the right-hand button gets this drawable background.
        btnSecond.setBackgroundResource(R.drawable.btn_blue_geo);
        btnFirst.setText(firstBtnText);
        btnSecond.setText(secondBtnText);

        btnFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFirstClick(dialog, v);
                }
            }
        });

        btnSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSecondClick(dialog, v);
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onThirdClick(dialog, v);
                }
            }
        });

        return dialog;
    }
}
