/* Stand-in for the JChat demo UI (not served here): looks the app's resources up by name, as the
 * JChat classes find theirs. */
package io.jchat.android.chatting;

import android.content.Context;

public final class ResourceIds {

    private ResourceIds() {
    }

    public static int getStringId(Context context, String name) {
        return getId(context, name, "string");
    }

    public static int getDrawableId(Context context, String name) {
        return getId(context, name, "drawable");
    }

    public static int getLayoutId(Context context, String name) {
        return getId(context, name, "layout");
    }

    public static int getViewId(Context context, String name) {
        return getId(context, name, "id");
    }

    private static int getId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
