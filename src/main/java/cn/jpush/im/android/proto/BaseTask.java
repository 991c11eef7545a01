/*
 * Base class for request tasks, each carrying a task id, a message id, a state and an optional
 * BasicCallback. A subclass supplies the Packet through buildPacket, and createRequest pairs it
 * with taskId in a RequestEntity. When a reply arrives, dispatchResponse finds the live task in
 * TaskManager.runningTasks by taskId. It hands the packet to that task's onResponse, or, for two
 * server codes, forces a logout and calls onError instead. reportError gives a code and message to
 * the callback and then drops the task from the running map. getExecutor chooses the thread that
 * callbacks use.
 */
package cn.jpush.im.android.proto;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.async.Task;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.android.helpers.TaskManager;
import cn.jpush.im.android.network.protocol.request.entity.RequestEntity;
import cn.jpush.im.android.utils.CallbackHelper;
import cn.jpush.im.android.utils.Logger;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.annotations.Expose;

import java.util.concurrent.Executor;

public abstract class BaseTask {
   /**
    * Text table filled once by the static block below and read by index for log tags and messages
    * in dispatchResponse.
    */
   private static final String[] STRINGS;
   @Expose
   protected long taskId = 0L;
   @Expose
   protected long messageId = 0L;
   protected int state;
   /**
    * May stay null; getExecutor then falls back to the UI-thread executor.
    */
   protected BasicCallback callback;

   // Decodes the obfuscated string table.
   static {
      String[] strings = new String[4];
      int index = 0;
      String source = "";
      int stage = -1;

      outer:
      while (true) {
         char[] chars = source.toCharArray();
         int length = chars.length;
         int pos = 0;
         int phase;
         if (length <= 1) {
            phase = 0;
         } else {
            phase = 1;
         }

         while (true) {
            if (phase == 0) {
               int keyPos = pos;
               char[] target = chars;

               while (true) {
                  char plain = target[pos];
                  int key;
                  // Each char is XORed with one of five keys chosen by its position modulo 5, so
                  // applying the same step twice gives back the input.
                  switch(keyPos % 5) {
                  case 0:
                     key = 3;
                     break;
                  case 1:
                     key = 110;
                     break;
                  case 2:
                     key = 85;
                     break;
                  case 3:
                     key = 47;
                     break;
                  default:
                     key = 54;
                     break;
                  }

                  target[pos] = (char)(key ^ plain);
                  pos = keyPos + 1;
                  if (length != 0) {
                     break;
                  }

                  target = chars;
                  keyPos = pos;
                  pos = length;
               }

               phase = 1;
               continue;
            }

            if (length <= pos) {
               String value = new String(chars).intern();
               // Each finished string goes into the current slot and the stage moves on: stage -1
               // fills slot 0, stage 0 slot 1, stage 1 slot 2, and stage 2 fills slot 3, publishes
               // the array as STRINGS and leaves the loop.
               switch(stage) {
               case 0:
                  strings[index] = value;
                  index = 2;
                  source = "";
                  stage = 1;
                  continue outer;
               case 1:
                  strings[index] = value;
                  index = 3;
                  source = "";
                  stage = 2;
                  continue outer;
               case 2:
                  strings[index] = value;
                  STRINGS = strings;
                  break outer;
               default:
                  strings[index] = value;
                  index = 1;
                  source = "";
                  stage = 0;
                  continue outer;
               }
            }

            phase = 0;
         }
      }

   }

   public abstract void start();

   /**
    * The callback is notified before the task leaves the running map; after removal,
    * dispatchResponse drops any later reply for this taskId.
    */
   protected final void reportError(int code, String message) {
      CallbackHelper.dispatch(this.callback, code, message);
      TaskManager.runningTasks.remove(Long.valueOf(this.taskId));
   }

   public abstract void onResponse(Packet packet);

   public final void setCallback(BasicCallback callback) {
      this.callback = callback;
   }

   /**
    * Package-private hook: subclasses build the outgoing packet from the message id and the
    * content given to createRequest.
    */
   abstract Packet buildPacket(long messageId, String content);

   public abstract void onError(String reason);

   public final RequestEntity createRequest(String content) {
      return new RequestEntity(this.taskId, this.buildPacket(this.messageId, content));
   }

   /**
    * Returns the background executor only when a callback exists and says it should not run on the
    * UI thread; a null callback, or one that asks for the UI thread, gets the UI-thread executor.
    */
   public final Executor getExecutor() {
      return this.callback != null && !this.callback.isRunInUIThread()?Task.BACKGROUND_EXECUTOR:Task.UI_THREAD_EXECUTOR;
   }

   /**
    * Works on the task found in the running map rather than on this, so a reply for a task that
    * was already removed (for example by reportError) is only logged and dropped.
    */
   public final void dispatchResponse(Packet packet) {
      boolean forcedLogout = false;
      BaseTask task = TaskManager.runningTasks.get(this.taskId);
      if(task == null) {
         Logger.info(STRINGS[1], STRINGS[0]);
      } else {
         int code = packet.metadata.getType();
         String reason = null;
         // Packets of type 2 skip the login-state check and always go to onResponse.
         if(packet.type != 2) {
            // These codes mean the login state became invalid: log out and fail the task.
            switch(code) {
            case 800013:
            case 800016:
               // The LoginStateChangeEvent reads the current user info before
               // JMessageClient.logout() runs, so the event carries the user who was logged in.
               EventBus.getDefault().post(new LoginStateChangeEvent(JMessageClient.getMyInfo(), LoginStateChangeEvent.Reason.user_login_status_unexpected));
               JMessageClient.logout();
               reason = STRINGS[3];
               forcedLogout = true;
               break;
            default:
               break;
            }
         }

         // A packet with code 800013 or 800016 goes to onError with the stored reason and never
         // reaches onResponse; every other code goes to onResponse.
         if(forcedLogout) {
            Logger.warn(STRINGS[1], STRINGS[2]);
            task.onError(reason);
         } else {
            task.onResponse(packet);
         }
      }

   }

   public final int getState() {
      return this.state;
   }

   public final BasicCallback getCallback() {
      return this.callback;
   }
}
