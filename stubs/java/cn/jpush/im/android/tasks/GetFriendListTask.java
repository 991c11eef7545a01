/* Stand-in for the IM SDK (not served here): fetches the friend list, which only the IM server holds (see RemoteTask). */
package cn.jpush.im.android.tasks;

import cn.jpush.im.api.BasicCallback;

public class GetFriendListTask extends RemoteTask {

    public GetFriendListTask(BasicCallback callback, boolean option) {
        super(callback);
    }

    @Override
    int fetch() {
        return NO_SERVER;
    }
}
