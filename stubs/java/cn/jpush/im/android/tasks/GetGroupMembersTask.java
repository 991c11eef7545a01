/* Stand-in for the IM SDK (not served here): fetches a group's member list (see RemoteTask). */
package cn.jpush.im.android.tasks;

import cn.jpush.im.android.internalmodel.InternalGroupInfo;
import cn.jpush.im.android.storage.GroupStorage;
import cn.jpush.im.api.BasicCallback;

public class GetGroupMembersTask extends RemoteTask {
    private final long groupId;

    public GetGroupMembersTask(long groupId, BasicCallback callback, boolean option, boolean secondOption) {
        super(callback);
        this.groupId = groupId;
    }

    @Override
    int fetch() {
        InternalGroupInfo groupInfo = GroupStorage.queryGroupInfo(groupId);
        return groupInfo != null && groupInfo.getMemberUids() != null ? SUCCESS : NOT_FOUND;
    }
}
