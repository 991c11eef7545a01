/* Stand-in for the IM SDK (not served here): a request that got no answer. */
package cn.jpush.im.android.common.resp;

public class RequestException extends Exception {
    public final int retryCount;

    public RequestException(String message, Throwable cause) {
        this(message, cause, 0);
    }

    public RequestException(String message, Throwable cause, int retryCount) {
        super(message, cause);
        this.retryCount = retryCount;
    }
}
