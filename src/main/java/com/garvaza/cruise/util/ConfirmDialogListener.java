/*
 * Handles the confirm and cancel buttons of DialogFactory.showTwoButtonDialog.
 */
package com.garvaza.cruise.util;

import android.app.Dialog;
import android.view.View;

public interface ConfirmDialogListener {
	void onConfirm(Dialog dialog, View view);
	void onCancel(Dialog dialog, View view);
}
