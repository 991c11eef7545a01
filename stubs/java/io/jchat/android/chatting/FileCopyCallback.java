/* Stand-in for the JChat demo UI (not served here): told when a file to copy is already at its
 * destination. */
package io.jchat.android.chatting;

import android.net.Uri;

public interface FileCopyCallback {

    /** The copy was not made because the destination already holds the file at this uri. */
    void onFileAlreadyExists(Uri uri);
}
