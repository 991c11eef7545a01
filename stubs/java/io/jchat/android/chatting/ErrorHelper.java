/* Stand-in for the JChat demo UI (not served here): tells the user that an IM call failed, with the
 * response code the IM client gave. */
package io.jchat.android.chatting;

import android.content.Context;
import android.widget.Toast;

public final class ErrorHelper {

    private ErrorHelper() {
    }

    /** Shows a toast naming the code; longToast picks the long duration. */
    public static void handleResponseCode(Context context, int responseCode, boolean longToast) {
        String text = context.getString(ResourceIds.getStringId(context, "jmui_response_code_hint"), responseCode);
        Toast.makeText(context, text, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
