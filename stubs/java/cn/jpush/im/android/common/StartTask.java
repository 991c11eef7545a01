/* Stand-in for the IM SDK (not served here): the job that runs the messages MessageNotifier queued while stopped. */
package cn.jpush.im.android.common;

final class StartTask implements Runnable {
    private final MessageNotifier notifier;

    StartTask(MessageNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public void run() {
        Runnable task;
        while ((task = notifier.dispatcher.poll()) != null) {
            task.run();
        }
    }
}
