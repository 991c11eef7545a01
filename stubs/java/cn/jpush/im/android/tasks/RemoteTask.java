/* Stand-in for the IM SDK (not served here): base of its fetch tasks. execute() runs the fetch off the
 * main thread and hands the result code to the callback. This stand-in has no IM server: a task answers
 * from the local stores where they hold the data, and with NO_SERVER where only the server would.
 * The callers' boolean options are taken and not used. */
package cn.jpush.im.android.tasks;

import cn.jpush.im.android.concurrent.TaskExecutor;
import cn.jpush.im.android.utils.CallbackHelper;
import cn.jpush.im.api.BasicCallback;

public abstract class RemoteTask {
    public static final int SUCCESS = 0;
    public static final int NOT_FOUND = 1;
    public static final int NO_SERVER = 2;

    private final BasicCallback callback;

    RemoteTask(BasicCallback callback) {
        this.callback = callback;
    }

    abstract int fetch();

    public final void execute() {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                int code = fetch();
                CallbackHelper.dispatch(callback, code, code == SUCCESS ? "" : code == NOT_FOUND ? "not found" : "no IM server");
            }
        });
    }
}
