/*
 * Lets a component receive the hosting Activity through a callback.
 */
package com.garvaza.cruise.pro.evaluate.watch;

import android.app.Activity;

public interface ActivityAttachListener {
    void attachActivity(Activity activity);
}
