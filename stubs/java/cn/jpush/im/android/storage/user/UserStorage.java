/* Stand-in for the IM SDK (not served here): opens the signed-in user's local storage.
 * The stores of this stand-in live in memory and need no opening, so it is ready at once. */
package cn.jpush.im.android.storage.user;

public final class UserStorage {

    public interface PrepareCallback {
        void onPrepared();
    }

    private UserStorage() {
    }

    public static void prepare(long uid, PrepareCallback callback) {
        callback.onPrepared();
    }
}
