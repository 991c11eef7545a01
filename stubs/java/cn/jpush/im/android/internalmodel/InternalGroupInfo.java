/* Stand-in for the IM SDK (not served here): the internal model of a chat group. */
package cn.jpush.im.android.internalmodel;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.model.GroupInfo;

public class InternalGroupInfo extends GroupInfo {
    private final long groupId;
    private final String groupName;
    private final List<Long> memberUids;

    public InternalGroupInfo(long groupId, String groupName, List<Long> memberUids, int noDisturb) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.memberUids = memberUids == null ? null : new ArrayList<Long>(memberUids);
        this.noDisturb = noDisturb;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    /** Uids of the members, or null when they have not been fetched. */
    public List<Long> getMemberUids() {
        return memberUids;
    }
}
