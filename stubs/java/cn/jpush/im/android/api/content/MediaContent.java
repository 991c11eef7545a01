/* Stand-in for the IM SDK's public API (not served here): a body that carries a file (image, voice, file, video). */
package cn.jpush.im.android.api.content;

public class MediaContent extends MessageContent {
    /** Id of the file on the IM server. */
    private final String mediaId;
    /** Where the file lies on this device once loaded, or null. */
    private String localPath;

    public MediaContent(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
