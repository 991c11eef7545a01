/*
 * Handles the update and later buttons of DialogFactory.showVersionDialog.
 */
package com.garvaza.cruise.util;

import android.app.Dialog;
import android.view.View;

public interface VersionDialogListener {
	void onUpdate(Dialog dialog,View view);
	void onLater(Dialog dialog,View view);
	
}
