/* Stand-in for the IM SDK (not served here): an answer whose status code is an error. */
package cn.jpush.im.android.common.resp;

public class ResponseStatusException extends Exception {
    public final ResponseWrapper response;

    public ResponseStatusException(ResponseWrapper response) {
        super("HTTP " + response.responseCode);
        this.response = response;
    }
}
