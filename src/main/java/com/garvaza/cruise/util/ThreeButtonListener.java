/*
 * Receives clicks from both three-button dialogs in DialogFactory, in the order left button, right
 * button, close icon.
 */
package com.garvaza.cruise.util;

import android.app.Dialog;
import android.view.View;

public interface ThreeButtonListener {
	void onFirstClick(Dialog dialog, View view);
	void onSecondClick(Dialog dialog, View view);
	void onThirdClick(Dialog dialog, View view);
}
