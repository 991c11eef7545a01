/* Stand-in for the IM SDK (not served here): the IM tasks waiting for an answer, by task id. */
package cn.jpush.im.android.helpers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cn.jpush.im.android.proto.BaseTask;

public final class TaskManager {
    public static final Map<Long, BaseTask> runningTasks = new ConcurrentHashMap<Long, BaseTask>();

    private TaskManager() {
    }

    /** Told that the client signed in; nothing in this stand-in waits for it. */
    public static void onLoginSuccess() {
    }
}
