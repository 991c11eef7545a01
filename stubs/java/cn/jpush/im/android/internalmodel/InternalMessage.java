/* Stand-in for the IM SDK (not served here): the internal model of a chat message.
 * The message factory (utils.OnPhotoClickListener) fills the plain fields from a JSON object
 * whose keys are these fields' names, then sets direct, id, time and content. */
package cn.jpush.im.android.internalmodel;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.storage.UserInfoManager;

public class InternalMessage extends Message {
    private ContentType contentType;
    private ConversationType targetType;
    private String targetID;
    private String targetAppKey;
    private String fromID;
    private String fromName;
    /** 1 when fromName is the name to show. */
    private int fromNameFlag;
    private boolean atMe;
    /** Text to show in the notification instead of the usual one, or null. */
    private String customNotification;
    private transient MessageDirect direct;
    private transient long serverMessageId;
    private transient long createTime;
    private transient MessageContent content;
    /** The JSON this message was made from, which sending carries. */
    private transient String json;

    public ContentType getContentType() {
        return contentType;
    }

    public ConversationType getTargetType() {
        return targetType;
    }

    public String getTargetID() {
        return targetID;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    public String getFromID() {
        return fromID;
    }

    public String getFromName() {
        return fromName;
    }

    public int getFromNameFlag() {
        return fromNameFlag;
    }

    public boolean isAtMe() {
        return atMe;
    }

    public String getCustomNotification() {
        return customNotification;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public void setDirect(MessageDirect direct) {
        this.direct = direct;
    }

    public long getServerMessageId() {
        return serverMessageId;
    }

    public void setServerMessageId(long serverMessageId) {
        this.serverMessageId = serverMessageId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    /** The sender from the local store, or null. */
    public InternalUserInfo getFromUser() {
        return UserInfoManager.getUserInfo(fromID, targetAppKey);
    }

    /** The user (single) or the group (group) this message belongs to, from the local store, or null. */
    public Object getTargetInfo() {
        return InternalConversation.findTargetInfo(targetType, targetID, targetAppKey);
    }
}
