/* Stand-in for the IM SDK (not served here): the groups, kept in memory. */
package cn.jpush.im.android.storage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cn.jpush.im.android.internalmodel.InternalGroupInfo;

public final class GroupStorage {
    private static final Map<Long, InternalGroupInfo> groups = new ConcurrentHashMap<Long, InternalGroupInfo>();

    private GroupStorage() {
    }

    public static void insertGroupInfo(InternalGroupInfo groupInfo) {
        groups.put(groupInfo.getGroupId(), groupInfo);
    }

    /** The group with this id, or null. */
    public static InternalGroupInfo queryGroupInfo(long groupId) {
        return groups.get(groupId);
    }
}
