/* Stand-in for the IM SDK (not served here): fetches a group's info (see RemoteTask). */
package cn.jpush.im.android.tasks;

import cn.jpush.im.android.storage.GroupStorage;
import cn.jpush.im.api.BasicCallback;

public class GetGroupInfoTask extends RemoteTask {
    private final long groupId;

    public GetGroupInfoTask(long groupId, BasicCallback callback, boolean option) {
        super(callback);
        this.groupId = groupId;
    }

    @Override
    int fetch() {
        return GroupStorage.queryGroupInfo(groupId) != null ? SUCCESS : NOT_FOUND;
    }
}
