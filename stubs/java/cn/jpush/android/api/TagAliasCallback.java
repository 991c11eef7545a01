/* Stand-in for cn.jpush.android.api.TagAliasCallback (not served here): the result of setting the
 * push alias and tags (0 = success). Written from the app's calls. */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
