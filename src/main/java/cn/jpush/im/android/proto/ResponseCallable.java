/*
 * Callable that handles the reply to a LoginTask. It reads the result code and message text from
 * the packet's metadata. For code 0 it treats the packet's requestId as the user id and asks
 * UserStorage to prepare storage for that user, passing a SuccessCallback that finishes the login.
 * For any other code it logs the code, reports the failure to the login callback and removes the
 * login task from TaskManager.runningTasks right away.
 */
package cn.jpush.im.android.proto;

import cn.jpush.im.android.helpers.TaskManager;
import cn.jpush.im.android.storage.user.UserStorage;
import cn.jpush.im.android.utils.CallbackHelper;
import cn.jpush.im.android.utils.Logger;

import java.util.concurrent.Callable;

final class ResponseCallable implements Callable {
   /**
    * Two-entry text table: slot 0 is the log tag and slot 1 the prefix for the failure log line.
    */
   private static final String[] STRINGS;
   final LoginTask owner;
   final Packet packet;

   // Decodes the obfuscated string table.
   static {
      String[] strings = new String[2];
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
                  // Same position-modulo-5 XOR step as the other classes, with its own keys.
                  switch(keyPos % 5) {
                  case 0:
                     key = 14;
                     break;
                  case 1:
                     key = 24;
                     break;
                  case 2:
                     key = 82;
                     break;
                  case 3:
                     key = 43;
                     break;
                  default:
                     key = 75;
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
               switch(stage) {
               case 0:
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

   /**
    * The packet must carry metadata, because call() reads both the code and the message from it.
    */
   ResponseCallable(LoginTask owner, Packet packet) {
      this.owner = owner;
      this.packet = packet;
   }

   @Override
   public final Object call() {
      int code = this.packet.metadata.getType();
      String message = this.packet.metadata.getPayload().toStringUtf8();
      // 0 is the only success code; the same message text goes to the callback on both paths.
      if(code == 0) {
         long uid = this.packet.requestId;
         // The task is not removed here; SuccessCallback removes it after storage is prepared and
         // the success is reported.
         UserStorage.prepare(uid, new SuccessCallback(this, uid, code, message));
      } else {
         Logger.info(STRINGS[0], STRINGS[1] + code);
         // Failure path: the callback hears the code before the task leaves the running map,
         // matching the order in BaseTask.reportError.
         CallbackHelper.dispatch(this.owner.callback, code, message);
         TaskManager.runningTasks.remove(Long.valueOf(this.owner.taskId));
         return null;
      }

      return null;
   }
}
