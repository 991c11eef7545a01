/*
 * Holds share content and hands it to the one-key share dialog. setShareContent, or
 * cacheShareImage for the picture, must fill the fields before share is called. share gives the
 * dialog a ShareHelperCallback. That callback picks one of the package-private apply methods by
 * platform id, and that method copies the stored fields into the ShareParams. Fields start empty
 * except site, so any field never set is sent as an empty string.
 */
package com.garvaza.cruise.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ShareHelper {

    private String title = "";
    private String titleUrl = "";
    private String siteUrl = "";
    /**
     * Default site name, kept unless setShareContent receives a non-empty site.
     */
    private String site = "全球邮轮网";
    private String text = "";
    private String imagePath = "";

    /**
     * Text longer than 39 characters is cut to its first 39. A 50-character text keeps indices 0
     * through 38, while a 39-character text passes whole. Site and site URL are not set here.
     */
    final void applyTruncatedText(Platform cp, cn.sharesdk.framework.Platform.ShareParams sp) {
        sp.setTitle(title);
        sp.setTitleUrl(titleUrl);
        if (text.length() > 39)
            sp.setText(text.substring(0, 39));
        else
            sp.setText(text);
        sp.setImagePath(imagePath);
    }

    final void applyDefaultParams(Platform cp, cn.sharesdk.framework.Platform.ShareParams sp) {
        sp.setTitle(title);
        sp.setTitleUrl(titleUrl);
        sp.setSite(site);
        sp.setSiteUrl(siteUrl);
        sp.setText(text);
        sp.setImagePath(imagePath);
    }

    /**
     * Called with the platform id as shareType. Only id 5 gets a combined title: title "Cruise"
     * and text "Deals" give "Cruise-Deals". titleUrl is also sent as the page URL.
     */
    final void applyParamsForType(Platform cp, cn.sharesdk.framework.Platform.ShareParams sp, int shareType) {
        // Every platform routed here gets SHARE_WEBPAGE, whatever shareType is passed.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        if (shareType == 5)
            sp.setTitle(title + "-" + text);
        else
            sp.setTitle(title);
        sp.setText(text);
        sp.setImagePath(imagePath);
        sp.setUrl(titleUrl);
    }

    /**
     * The text and titleUrl are joined by a single space in the text field. No title is set for
     * this route.
     */
    final void applyTextWithUrl(Platform cp, cn.sharesdk.framework.Platform.ShareParams sp) {
        sp.setText(text + " " + titleUrl);
        sp.setImagePath(imagePath);
    }

    /**
     * 显示分享方法
     * 在使用前必须调用setShareContent设置完分享内容再调用
     *
     * @param context 上下文
     */
    public void share(Context context) {
        // The SDK is initialised on every call before the dialog is built.
        ShareSDK.initSDK(context);
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 定制不同平台时分享内容
        oks.setShareContentCustomizeCallback(new ShareHelperCallback(this));

        // 分享出现界面
        oks.show(context);
    }

    /**
     * 定制分享内容
     *
     * @param site     站点
     * @param title    主题
     * @param text     内容
     * @param titleUrl 标题链接
     * @param siteUrl  站点链接
     * @param picUrl   图片路径
     */
    public void setShareContent(String site, String title, String text, String titleUrl, String siteUrl, String picUrl) {
        // Null or empty arguments keep the previous value, so this method can never clear a field
        // back to empty.
        if (!StringUtils.isEmpty(site))
            this.site = site;
        if (!StringUtils.isEmpty(title))
            this.title = title;
        if (!StringUtils.isEmpty(text))
            this.text = text;
        if (!StringUtils.isEmpty(titleUrl))
            this.titleUrl = titleUrl;
        if (!StringUtils.isEmpty(siteUrl))
            this.siteUrl = siteUrl;
        if (!StringUtils.isEmpty(picUrl))
            this.imagePath = picUrl;
    }

    /**
     * cacheShareImage 将assets中的分享图片写入本地文件，并作为分享图片路径
     */
    public void cacheShareImage(Context context) {
        // The name is fixed, so once the file exists it is reused and the asset is not decoded
        // again.
        String filePath = context.getCacheDir().getPath() + "/shareImageV1";
        File ioFileCache = new File(filePath);
        if (!ioFileCache.exists()) {
            InputStream is = null;
            BufferedOutputStream bos = null;
            Bitmap bitmap = null;
            boolean written = false;
            try {
                ioFileCache.createNewFile();
                bos = new BufferedOutputStream(new FileOutputStream(ioFileCache));
                is = context.getAssets().open("ic_share.png");
                bitmap = BitmapFactory.decodeStream(is);
                // A false result leaves written false, and the finally block then deletes the
                // partly written file.
                boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                bos.flush();
                bos.close();
                // Nulled after closing so the finally block does not close the stream a second
                // time.
                bos = null;
                written = compressed;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (bos != null)
                    try {
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                if (is != null)
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                // The bitmap is only needed to produce the PNG, so it is recycled once the write
                // ends.
                if (bitmap != null && !bitmap.isRecycled())
                    bitmap.recycle();
                if (!written)
                    ioFileCache.delete();
            }
        }
        // Set even when writing failed, so imagePath may point at a missing file.
        this.imagePath = filePath;
    }
}
