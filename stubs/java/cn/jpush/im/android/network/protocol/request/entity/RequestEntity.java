/* Stand-in for the IM SDK (not served here): a request packet and the task waiting for its answer. */
package cn.jpush.im.android.network.protocol.request.entity;

import cn.jpush.im.android.proto.Packet;

public class RequestEntity {
    public final long taskId;
    public final Packet packet;

    public RequestEntity(long taskId, Packet packet) {
        this.taskId = taskId;
        this.packet = packet;
    }
}
