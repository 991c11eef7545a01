/* Stand-in for the IM SDK (not served here): an HTTP response as the SDK's HTTP client fills it in. */
package cn.jpush.im.android.common.resp;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public class ResponseWrapper {
    public int responseCode;
    public String responseContent;
    public byte[] responseBytes;
    public int rateLimitQuota;
    public int rateLimitLimit;
    public int rateLimitRemaining;
    public JsonElement error;

    /** Reads the error body, when it is JSON, into {@link #error}. */
    public void parseError() {
        try {
            error = JsonParser.parseString(responseContent);
        } catch (JsonParseException e) {
            error = null;
        }
    }
}
