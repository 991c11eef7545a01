/* Stand-in for the IM SDK's bundled task library (not served here under this package): the step run after a task. */
package cn.jpush.im.android.async;

public interface Continuation<TTaskResult, TContinuationResult> {
    TContinuationResult then(Task<TTaskResult> task) throws Exception;
}
