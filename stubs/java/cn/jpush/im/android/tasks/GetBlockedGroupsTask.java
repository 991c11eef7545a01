/* Stand-in for the IM SDK (not served here): fetches the blocked groups, which only the IM server holds (see RemoteTask). */
package cn.jpush.im.android.tasks;

import cn.jpush.im.api.BasicCallback;

public class GetBlockedGroupsTask extends RemoteTask {

    public GetBlockedGroupsTask(BasicCallback callback, boolean option) {
        super(callback);
    }

    @Override
    int fetch() {
        return NO_SERVER;
    }
}
