/* Stand-in for the IM SDK (not served here): the queue where MessageNotifier keeps messages while it is stopped. */
package cn.jpush.im.android.common;

import java.util.LinkedList;

final class TaskQueue {
    private final LinkedList<Runnable> tasks = new LinkedList<Runnable>();
    /** Number of queued tasks. */
    volatile int size;

    synchronized void add(Runnable task) {
        tasks.addLast(task);
        size = tasks.size();
    }

    /** The oldest queued task, taken off the queue, or null. */
    synchronized Runnable poll() {
        Runnable task = tasks.pollFirst();
        size = tasks.size();
        return task;
    }

    synchronized void clear() {
        tasks.clear();
        size = 0;
    }
}
