/* Stand-in for the IM SDK's public API (not served here): a custom body, a map of string values. */
package cn.jpush.im.android.api.content;

import java.util.HashMap;
import java.util.Map;

public class CustomContent extends MessageContent {
    private final Map<String, String> values;

    public CustomContent(Map<String, String> values) {
        this.values = new HashMap<String, String>(values);
    }
}
