/*
 * A Task continuation that ignores the earlier task's outcome and calls reportError with a fixed
 * code and message, which notifies the callback and removes the task from the running map.
 */
package cn.jpush.im.android.proto;

import cn.jpush.im.android.async.Continuation;
import cn.jpush.im.android.async.Task;

public final class ErrorReporter implements Continuation {
   private BaseTask task;
   private int code;
   private String message;

   public ErrorReporter(BaseTask task, int code, String message) {
      this.task = task;
      this.code = code;
      this.message = message;
   }

   @Override
   public final Object then(Task previous) {
      this.task.reportError(this.code, this.message);
      return null;
   }
}
