/*
 * Turns incoming protocol messages into message objects, starts image and voice downloads, and
 * then either queues each message or handles it at once: it updates the conversation, fetches
 * missing group or user info, posts a MessageEvent and may show a system notification. A single
 * shared instance holds the state: the started flag, the dispatcher queue, the last-notification
 * time and the NotificationManager. Until start() is called, dispatchMessage puts messages into
 * the dispatcher as task objects; start() sets the flag and runs a StartTask on a new thread, and
 * stop() clears the flag and the queue. Notification ids and pending-intent request codes are both
 * the hashCode of target ID plus appKey, which is what cancelNotification relies on.
 */
package cn.jpush.im.android.common;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import cn.jpush.im.android.IMGlobals;
import cn.jpush.im.android.IMSettings;
import cn.jpush.im.android.api.content.MediaContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.concurrent.TaskExecutor;
import cn.jpush.im.android.internalmodel.InternalConversation;
import cn.jpush.im.android.internalmodel.InternalGroupInfo;
import cn.jpush.im.android.internalmodel.InternalMessage;
import cn.jpush.im.android.internalmodel.InternalUserInfo;
import cn.jpush.im.android.proto.BytesFields;
import cn.jpush.im.android.proto.MessageInfo;
import cn.jpush.im.android.storage.ConversationManager;
import cn.jpush.im.android.storage.GroupStorage;
import cn.jpush.im.android.storage.UserInfoManager;
import cn.jpush.im.android.utils.CommonUtils;
import cn.jpush.im.android.utils.Logger;
import cn.jpush.im.android.utils.MediaLoader;
import cn.jpush.im.android.utils.OnPhotoClickListener;
import cn.jpush.im.android.utils.PhotoGridAdapter;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.android.tasks.GetGroupInfoTask;
import cn.jpush.im.android.tasks.GetGroupMembersTask;
import cn.jpush.im.android.tasks.GetUserInfoTask;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MessageNotifier {
	/**
	 * Table of text filled once by the static initializer; its entries serve as log tags, log
	 * messages, notification labels, the broadcast action and intent extra keys.
	 */
	private static final String[] strings;
	private static MessageNotifier instance;
    private NotificationManager notificationManager;
    /**
     * False until start() and reset by stop(); dispatchMessage reads it to choose between queueing
     * a message and processing it at once. It is atomic because start, stop and message handling
     * can run on different threads.
     */
    private AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Time in milliseconds of the last notification allowed sound and vibration. For example, a
     * message at time T sets it to T; one at T+3000 is within 5000 ms, so it is shown silently and
     * the field stays T; one at T+6000 gets sound again.
     */
    private long lastNotifyTime = 0;
    /**
     * Pending tasks held while the notifier is not started; stop() empties it.
     */
    TaskQueue dispatcher;
    /**
     * Supplies the app icon used as the notification's small and large icon.
     */
    private ApplicationInfo appInfo;

    static {
        // Fills the 36 table slots: each encoded string is turned into a char array, and every
        // char is XORed with a key picked by its position mod 5, so the key cycles every five
        // characters.
        String[] decoded = new String[36];
        int slot = 0;
        String encoded = "";
        int state = -1;
        nextString:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            // strings of at most one char are xored before the length check
            boolean checkLength = length > 1;
            while (true) {
                if (!checkLength) {
                    int keyIndex = pos;
                    char[] buffer = chars;
                    while (true) {
                        char ch = buffer[pos];
                        int key;
                        switch (keyIndex % 5) {
                            case 0:
                                key = 52;
                                break;
                            case 1:
                                key = 119;
                                break;
                            case 2:
                                key = 91;
                                break;
                            case 3:
                                key = 96;
                                break;
                            default:
                                key = 124;
                                break;
                        }
                        buffer[pos] = (char) (key ^ ch);
                        pos = keyIndex + 1;
                        if (length != 0) {
                            break;
                        }
                        buffer = chars;
                        keyIndex = pos;
                        pos = length;
                    }
                    checkLength = true;
                    continue;
                }
                // After every char has been processed, the result is interned and stored in the
                // current slot; the loop ends once state reaches 34.
                if (length <= pos) {
                    decoded[slot] = new String(chars).intern();
                    if (state == 34) {
                        break nextString;
                    }
                    // the next decoded string goes to the following slot
                    slot = state + 2;
                    encoded = "";
                    state++;
                    continue nextString;
                }
                checkLength = false;
            }
        }
        strings = decoded;
    }

    /**
     * Lazily creates the shared instance; synchronized so concurrent first calls get the same
     * object. IMGlobals.appContext must already be set, because the constructor uses it.
     */
    public static synchronized MessageNotifier getInstance() {
        if (instance == null) {
            instance = new MessageNotifier();
        }
        return instance;
    }

    private MessageNotifier() {
        dispatcher = new TaskQueue();
        notificationManager = (NotificationManager) IMGlobals.appContext.getSystemService(strings[2]);
        appInfo = IMGlobals.appContext.getApplicationInfo();
    }

    /**
     * Returns null without doing anything when CommonUtils.isReady fails. Otherwise the message
     * direction is set by comparing the sender uid with the current user's uid, the first bytes
     * field is decoded as UTF-8 and passed to createMessage with the sequence and timestamp, a
     * media download is started (not offline), and the message is dispatched with the caller's
     * flags.
     */
    InternalMessage buildMessage(MessageInfo protoMsg, boolean doNotify, boolean doSubmit) {
        InternalMessage message = null;
        if (!CommonUtils.isReady(strings[4])){
            Logger.warn(strings[0], strings[5]);
        } else {
            BytesFields bytesFields = protoMsg.getContent();
            Logger.debug(strings[0], strings[6] + bytesFields.getFirst().toStringUtf8());

            //根据 protomsg 的内容创建 消息实体
            if (protoMsg != null) {
                MessageDirect direct = null;
                // sender uid, message id and create time: which int64 field holds which is a guess
                if (protoMsg.getSenderUid() == IMSettings.getMyUid()) {
                    direct = MessageDirect.send;
                } else {
                    direct = MessageDirect.receive;
                }

                message = OnPhotoClickListener.createMessage(protoMsg.getContent().getFirst().toStringUtf8(), direct, protoMsg.getSequence(), protoMsg.getTimestamp());

            } else {
                Logger.error(strings[8], strings[3]);
                MessageEvent event = new MessageEvent(871315, strings[7], null);
                EventBus.getDefault().post(event);
            }

            //image或者voice类型消息开始下载附件
            downloadMedia(message, doNotify, doSubmit, false);

            dispatchMessage(message, doNotify, doSubmit);
        }
        return  message;
    }

    /**
     * Posts a MessageEvent with code 0 that carries the message on the default EventBus, so
     * subscribers learn a message was received.
     */
    public static void postMessageEvent(Message message) {
        MessageEvent event = new MessageEvent(0, strings[9], message);
        EventBus.getDefault().post(event);
    }

    /**
     * Before start(), the message and both flags are wrapped in a task and queued; after start()
     * it is processed on the calling thread.
     */
    private void dispatchMessage(InternalMessage message, boolean doNotify, boolean doSubmit) {

        //根据started的标志位决定是先放入队列还是直接同步处理
        if (!started.get()) {
            Logger.debug(strings[0], strings[11] + dispatcher.size);
            HttpRequester httpTask = new HttpRequester(this, message, doNotify, doSubmit);
            dispatcher.add(httpTask);
        } else {
            Logger.debug(strings[0], strings[10]);
            processMessage(message, doNotify, doSubmit);
        }


    }

    /**
     * Only image and voice messages start a load; every other content type does nothing here. Each
     * load gets a MediaUploadCallback carrying the same notify and submit flags. offline is true
     * when called from loadMessages and false from buildMessage.
     */
    private void downloadMedia(InternalMessage message, boolean doNotify, boolean doSubmit, boolean offline) {
    	MediaLoader mediaLoader = new MediaLoader();
    	switch (message.getContentType()) {
    	case image:
            mediaLoader.loadImage(message,
            		new MediaUploadCallback(this, message, doNotify, doSubmit), offline);
            break;
    	case voice:
            mediaLoader.loadVoice(message,
            		new MediaUploadCallback(this, message, doNotify, doSubmit), offline);
            break;
    	default:
    	}
    }

    /**
     * 更新会话，缺少群组或用户信息时拉取，并按设置给出Notification
     * @param message 收到的消息
     */
    final void processMessage(final InternalMessage message, boolean doNotify, boolean doSubmit) {

        // The conversation is looked up by target type, ID and appKey; if none exists, nothing
        // below runs except a debug log.
        InternalConversation conv = ConversationManager.getInstance().getConversation(message.getTargetType(), message.getTargetID(), message.getTargetAppKey());
        if (conv != null) {
            //缺少群组或用户信息时拉取
            switch (conv.getType()) {
                case group:
                    long gid = -1;
                    try {
                        // A group target ID that is not numeric stops processing here, so no
                        // conversation update, event or notification happens for that message.
                        gid = Long.parseLong(conv.getTargetId());
                    } catch (NumberFormatException e) {
                        Logger.error(strings[0], strings[13]);
                        return;
                    }
                    InternalGroupInfo groupInfo = GroupStorage.queryGroupInfo(gid);
                    // Missing group info triggers a full group-info fetch; if the info exists but
                    // has a null or empty member list, only the members are fetched.
                    if (groupInfo == null) {
                        GetGroupInfoTask infoTask = new GetGroupInfoTask(gid, null, false);
                        infoTask.execute();
                    } else {
                        List<Long> memberIds = groupInfo.getMemberUids();
                        if (memberIds == null || memberIds.isEmpty()) {
                            GetGroupMembersTask task = new GetGroupMembersTask(gid, null, false, true);
                            task.execute();
                        }
                    }
                    break;
                case single:
                    UserInfoManager.getInstance();
                    // Single chats fetch the user's info only when no local copy exists for that
                    // ID and appKey.
                    if (UserInfoManager.getUserInfo(conv.getTargetId(), conv.getTargetAppKey()) == null) {
                        GetUserInfoTask infoTask = new GetUserInfoTask(conv.getTargetId(), conv.getTargetAppKey(), null, false, false);
                        infoTask.execute();
                    }
                    break;
            }

            //更新会话并通知上层收到消息
            if (doSubmit) {
                // With doSubmit, the conversation's latest-message pointer is updated with the
                // server message ID and create time before listeners get the event.
                conv.updateLatestMessage(message.getServerMessageId(), message.getCreateTime());

                postMessageEvent(message);
            }

            boolean isGroupDisturb = false;
            boolean isSingleDisturb = false;

            //若提醒，则给出通知
            if (doNotify && message.getDirect() == MessageDirect.receive) {

                int flag = IMSettings.getNoDisturbGlobal();
                String targetId = null;
                ConversationType type = message.getTargetType();
                if (ConversationType.single == type) {
                    // Single-chat keys combine ID and appKey while group keys use the ID alone;
                    // the key is compared with IMGlobals.chattingTarget so the conversation
                    // currently open raises no notification.
                    targetId = message.getTargetID() + message.getTargetAppKey();
                    int noDisturb = ((UserInfo)message.getTargetInfo()).getNoDisturb();
                    isSingleDisturb = noDisturb == 1;
                }else {
                    targetId = message.getTargetID();
                    int noDisturb = ((GroupInfo)message.getTargetInfo()).getNoDisturb();
                    isGroupDisturb = noDisturb == 1;
                }

                //全局免打扰、会话免打扰或当前正在该会话中时不提醒
                if (1 == flag || isSingleDisturb || isGroupDisturb || targetId.equals(IMGlobals.chattingTarget)) {
                    //do not disturb!

                } else {
                    int notifType = IMSettings.getNotificationFlag();
                    //关掉通知或者自定义消息不提示
                    if (notifType != 0 && message != null && message.getContentType() != ContentType.custom) {
                        long now = System.currentTimeMillis();
                        if (Math.abs(now - lastNotifyTime) < 5000) { //5秒内只有第一条消息带声音和震动
                            notifType = 4;
                        } else {
                            lastNotifyTime = now;
                        }
                        Notification notification = null;
                        // 1 gives sound and vibration, 2 vibration only, 3 sound only; 4, and any
                        // other value, gives neither.
                        switch (notifType) {
                            case 1:
                                notification = buildNotification(message, true, true);
                                break;
                            case 2:
                                notification = buildNotification(message, false, true);
                                break;
                            case 3:
                                notification = buildNotification(message, true, false);
                                break;
                            case 4:
                            default:
                                notification = buildNotification(message, false, false);
                                break;
                        }
                        if (notification != null) {
                            // Using the same id for one conversation makes each new notification
                            // replace the previous one instead of stacking.
                            String notifyId = message.getTargetID() + message.getTargetAppKey();
                            notificationManager.notify(notifyId.hashCode(), notification);
                        }
                    }
                }
            }
        } else {
            //conversation 为空
            Logger.debug(strings[0], strings[12]);
        }
    }

    @TargetApi(16)
    private Notification buildNotification(final InternalMessage message, boolean playSound, boolean vibrate) {
        Notification notification = null;
        InternalConversation conv = ConversationManager.getInstance().getConversation(message.getTargetType(), message.getTargetID(), message.getTargetAppKey());
        if (conv == null){
            Logger.info(strings[0], strings[28]);
        } else {
            int unReadCount  = conv.getUnReadMsgCnt();
            InternalMessage  latestMessage = conv.getLatestMessage();
            InternalUserInfo fromUser = latestMessage.getFromUser();
            String fromDisplayName = latestMessage.getFromName();
            // The sender's own fromName is kept as it is only when it is non-empty and its flag is
            // 1. Otherwise a note name wins, and if there is no note name, an empty fromName falls
            // back to the display name or the raw from ID. Example: fromName "Ann" with flag 0 and
            // no note name stays "Ann".
            if (TextUtils.isEmpty(fromDisplayName)
                    || latestMessage.getFromNameFlag() != 1) {
                if (fromUser != null && !TextUtils.isEmpty(fromUser.getNotename())) {
                    fromDisplayName = fromUser.getNotename();
                } else if (TextUtils.isEmpty(fromDisplayName)) {
                    if (fromUser != null) {
                        fromDisplayName = fromUser.getDisplayName(false);
                    } else {
                        fromDisplayName = latestMessage.getFromID();
                    }
                }
            }
            // An unread suffix is added only when more than one message is unread, formatted with
            // Locale.CHINA.
            String unRead = unReadCount > 1 ? String.format(Locale.CHINA, strings[23], unReadCount) : "";

            String displayTitle = fromDisplayName;
            // Group notifications are titled with the group name first, then the conversation
            // title, then a fixed default label.
            if (ConversationType.group == conv.getType()) {
                InternalGroupInfo gi = (InternalGroupInfo) conv.getTargetInfo();
                if (!TextUtils.isEmpty(gi.getGroupName()))
                    displayTitle = gi.getGroupName();
                else if (!TextUtils.isEmpty(conv.getTitle()))
                    displayTitle = conv.getTitle();
                else
                    displayTitle = strings[33];
            }

            displayTitle = displayTitle + unRead;

            String contentText = null, tickerText = null;
            String prefix = "";
            // An @-mention marker goes before the sender name, and both prefix every content line
            // built below.
            if (message.isAtMe()) {
                prefix = strings[20];
            }
            prefix += fromDisplayName + "";
            
            // A custom notification on the message supplies both texts through PhotoGridAdapter,
            // skipping the per-type labels.
            if (latestMessage.getCustomNotification() != null) {
            	NotificationText texts = PhotoGridAdapter.getNotificationText(message.getCustomNotification(), new TextProvider(this));
            	tickerText = texts.tickerText;
            	contentText = texts.contentText;
            } else {
	            // Text messages show their actual text; every other type shows the sender prefix
	            // plus a fixed label, with separate wording for content and ticker.
	            switch (latestMessage.getContentType()) {
	                case text:
	                    contentText = prefix + (((TextContent)latestMessage.getContent()).getText());
	                    tickerText = prefix + (((TextContent)latestMessage.getContent()).getText());
	                    break;
	                case image:
	                    contentText = prefix + strings[15];
	                    tickerText = prefix + strings[25];
	                    break;
	                case voice:
	                    contentText = prefix + strings[14];
	                    tickerText = prefix + strings[29];
	                    break;
	                case file:
	                    contentText = prefix + strings[30];
	                    tickerText = prefix + strings[16];
	                    break;
	                case video:
	                    contentText = prefix + strings[22];
	                    tickerText = prefix + strings[27];
	                    break;
	                case location:
	                    contentText = prefix + strings[24];
	                    tickerText = prefix + strings[26];
	                    break;
	                default:
	                    contentText = prefix + strings[21];
	                    tickerText = prefix + strings[18];
	            }
            }
            String action = strings[17];
            // Tapping sends a broadcast limited by the app's package category, with extras holding
            // the target ID, appKey and conversation type name.
            Intent intent = new Intent(action);
            intent.addCategory(IMGlobals.appContext.getPackageName());
            intent.putExtra(strings[32], latestMessage.getTargetID());
            intent.putExtra(strings[19], latestMessage.getTargetAppKey());
            intent.putExtra(strings[31], conv.getType().toString());
            String requestId = message.getTargetID() + message.getTargetAppKey();
            int requestIdHash = requestId.hashCode();
            // The request code equals the notification id, and FLAG_UPDATE_CURRENT replaces the
            // extras of an existing pending intent for the same conversation.
            PendingIntent contentIntent = PendingIntent.getBroadcast(IMGlobals.appContext, 
            		requestIdHash, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Below API 11 the legacy Notification fields are set by hand; API 11 to 15 use
            // Builder.getNotification, and API 16 and above use build().
            if (Build.VERSION.SDK_INT < 11) {
            	notification = new Notification();
            	notification.setLatestEventInfo(IMGlobals.appContext, displayTitle, contentText, contentIntent);
                notification.icon = appInfo.icon;
                notification.when = System.currentTimeMillis();
                notification.tickerText = tickerText;
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            } else {
                Notification.Builder builder = (new Notification.Builder(IMGlobals.appContext)).setContentTitle(displayTitle)
                        .setContentText(contentText).setTicker(tickerText)
                        .setSmallIcon(appInfo.icon)
                        .setLargeIcon(BitmapFactory.decodeResource(IMGlobals.appContext.getResources(), appInfo.icon))
                        .setAutoCancel(true).setContentIntent(contentIntent);
                if (Build.VERSION.SDK_INT < 16) {
                    notification = builder.getNotification();
                } else {
                    notification = builder.build();
                }
            }

            //给通知增加声音和震动
            if (playSound) {
                // Sound and vibration are added to the defaults after the notification is built,
                // so they apply to every API branch.
                notification.defaults |= Notification.DEFAULT_SOUND;
            }
            if (vibrate) {
                notification.defaults |= Notification.DEFAULT_VIBRATE;
            }
        }
        return notification;
    }

    /**
     * 根据协议消息列表创建消息，并为媒体消息开始下载
     */
    public final Collection<InternalMessage> loadMessages(long nextRID, List<MessageInfo> infoList, Collection<Long> hintedUsers, Collection<Long> hintedGroups) {
        // Returns null when CommonUtils.isReady fails or createMessages returns null. Notification
        // is wanted only when hintedUsers is non-empty, so hintedUsers must not be null. When
        // there are more than 20 messages, only media in the last 20 is downloaded: with 25
        // messages, indices 5 to 24. Only the final message can notify. Media goes through an
        // offline download with doSubmit false, while a non-media message is dispatched only when
        // it is the last one and notification is on.
        Collection<InternalMessage> msgList = null;
        if (!CommonUtils.isReady(strings[34])){
            Logger.warn(strings[0], strings[35]);
        } else {
            msgList = OnPhotoClickListener.createMessages(nextRID, infoList, hintedUsers, hintedGroups);
            if (msgList == null) {
            } else {
                Object[] arrayData = msgList.toArray();
                boolean doNotify = !hintedUsers.isEmpty();
                for (int i =0, count = arrayData.length;i<count;i++) {
                    InternalMessage tempMes = (InternalMessage) arrayData[i];
                    boolean isMedia = false;
                    boolean lastMessage = false;
                    //超过20条时只处理最后20条中的媒体消息
                    if (count > 20) {
                         if (count - 20 <= i) {
                            if (tempMes.getContent() instanceof MediaContent) {
                                isMedia = true;
                            }
                        }
                    } else {
                        if (tempMes.getContent() instanceof MediaContent) {
                            isMedia = true;
                        }
                    }

                    if (count - 1 == i) {
                        lastMessage = true;
                    }

                    if (isMedia) {
                        downloadMedia(tempMes, doNotify && lastMessage, false, true);
                    } else {
                        if (doNotify && lastMessage) {
                            dispatchMessage(tempMes, true, false);
                        }
                    }
                }
            }
        }
        return  msgList;
    }

    /**
     * 异步处理收到的协议消息
     */
	public final void submitMessage(MessageInfo messageInfo) {
		// Returns at once; SubmitTask runs the handling of the protocol message on TaskExecutor.
		SubmitTask task = new SubmitTask(this, messageInfo);
		TaskExecutor.execute(task);
	}

	/**
     * 清除与之相关的notification
     * @param targetID 会话目标id
     * @param appKey 会话目标appKey
     */
    public final void cancelNotification(String targetID, String appKey) {
    	// Nothing is cancelled if either argument is null; the id matches the one used by
    	// processMessage.
    	if (targetID != null && appKey != null) {
    		String notyId = targetID + appKey;
            notificationManager.cancel(notyId.hashCode());
    	}
    }

    /**
     * 取消所有通知并清空待分发的消息队列
     */
    public final void stop() {
        // Clearing the flag first means messages arriving afterward are queued again until the
        // next start(); tasks already queued are discarded.
        notificationManager.cancelAll();
        started.set(false);
        dispatcher.clear();
    }

    /**
     * 之后的消息直接处理，并启动线程处理队列中的消息
     */
    public final void start() {
        // The flag is set before the thread starts, so new messages are processed directly while
        // StartTask runs with the dispatcher.
        started.set(true);
        if (started.get()) {
            Logger.debug(strings[0], strings[1] + dispatcher.size);
            new Thread(new StartTask(this)).start();
        }
    }
}
