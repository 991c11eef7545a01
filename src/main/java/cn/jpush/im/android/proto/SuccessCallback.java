/*
 * Completes a successful login once UserStorage has prepared storage for the user id. It records
 * the id, the LoginTask's user name and password, and the SDK version string in IMConfigs, then
 * calls TaskManager.onLoginSuccess. Next it starts five follow-up fetches for the user's profile
 * and lists. Only then does it report the code and message to the login callback and remove the
 * login task from TaskManager.runningTasks. ResponseCallable creates it only when the reply code
 * is 0.
 */
package cn.jpush.im.android.proto;

import cn.jpush.im.android.IMConfigs;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.helpers.TaskManager;
import cn.jpush.im.android.storage.user.UserStorage;
import cn.jpush.im.android.tasks.GetBlackListTask;
import cn.jpush.im.android.tasks.GetBlockedGroupsTask;
import cn.jpush.im.android.tasks.GetFriendListTask;
import cn.jpush.im.android.tasks.GetNoDisturbListTask;
import cn.jpush.im.android.tasks.GetUserInfoTask;
import cn.jpush.im.android.utils.CallbackHelper;
import cn.jpush.im.android.utils.Logger;

final class SuccessCallback implements UserStorage.PrepareCallback {
   /**
    * Text table used only for the success log line: slot 1 is the tag, and slots 0 and 3 surround
    * the user name and id.
    */
   private static final String[] STRINGS;
   final ResponseCallable outer;
   /**
    * Holds the user id taken from the login reply's requestId, not a request id.
    */
   final long requestId;
   /**
    * Always 0, because ResponseCallable builds this callback only on its success branch; it is
    * passed to the login callback unchanged.
    */
   final int code;
   final String message;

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
                  // Same position-modulo-5 XOR step as the other classes, with its own keys.
                  switch(keyPos % 5) {
                  case 0:
                     key = 73;
                     break;
                  case 1:
                     key = 9;
                     break;
                  case 2:
                     key = 112;
                     break;
                  case 3:
                     key = 8;
                     break;
                  default:
                     key = 10;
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

   SuccessCallback(ResponseCallable outer, long requestId, int code, String message) {
      this.outer = outer;
      this.requestId = requestId;
      this.code = code;
      this.message = message;
   }

   @Override
   public final void onPrepared() {
      // Logs the LoginTask's user name and the new user id.
      Logger.info(STRINGS[1], STRINGS[0] + this.outer.owner.userName + STRINGS[3] + this.requestId);
      // Login state is stored in IMConfigs and TaskManager.onLoginSuccess runs before any
      // follow-up task is created.
      IMConfigs.setUid(this.requestId);
      IMConfigs.setUserName(this.outer.owner.userName);
      IMConfigs.setPassword(this.outer.owner.password);
      IMConfigs.setSdkVersion(JMessageClient.getSdkVersionString());
      TaskManager.onLoginSuccess();
      // Five follow-up tasks are started in turn: user info for this uid, blacklist, no-disturb
      // list, blocked groups and friend list. Only the no-disturb fetch gets a callback
      // (NoDisturbListCallback); the others pass null.
      long uid = this.requestId;
      (new GetUserInfoTask(uid, null, true, false)).execute();
      (new GetBlackListTask(null, false)).execute();
      (new GetNoDisturbListTask(new NoDisturbListCallback(), false)).execute();
      (new GetBlockedGroupsTask(null, false)).execute();
      (new GetFriendListTask(null, false)).execute();
      // Success reaches the login callback only after the follow-ups have been started, and the
      // task leaves the running map last, so any later reply for this taskId is dropped by
      // BaseTask.dispatchResponse.
      CallbackHelper.dispatch(this.outer.owner.callback, this.code, this.message);
      TaskManager.runningTasks.remove(Long.valueOf(this.outer.owner.taskId));
   }
}
