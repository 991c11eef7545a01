/*
 * Shows a user's invitation code and a QR code of their share link, and opens a share menu whose
 * content depends on the platform. onCreate sets the share fields from the "user" intent extra and
 * copies a bundled asset image into the cache once. It then renders the QR code with that image as
 * its center logo into a second cache file and loads that file into the view. The share button
 * opens the menu later, and the menu's callback reads the same fields.
 */
package com.garvaza.cruise.pro.user.sharecode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.modelo.UserModel;
import com.garvaza.cruise.util.DensityUtil;
import com.garvaza.cruise.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 分享邀请码页面
 */
public class ShareCodeActivity extends BaseActivity{

    /**
     * onCreate sets these fields, and the fill methods read them when the share callback runs.
     * shareTitle stays empty on every shown path.
     */
    String shareTitle;
    String shareText;
    String shareUrl;
    private String siteUrl;
    String faceUrl;
    String popCode;
    String imagePath;


    /**
     * Used for platform id 3. Besides the title, text and cached image, it sets the title link and
     * the site URL.
     */
    private void fillShareParams(Platform platform, Platform.ShareParams paramsToShare) {
        paramsToShare.setTitle(shareTitle);
        paramsToShare.setTitleUrl(shareUrl); // 标题的超链接
        paramsToShare.setSite("");
        paramsToShare.setSiteUrl(siteUrl);
        paramsToShare.setText(shareText);
        paramsToShare.setImagePath(imagePath);
    }
    /**
     * Used for platform ids 4, 5 and 6 as a web-page share. Only id 5 joins the title and text, so
     * title "A" with text "B" gives "A-B".
     */
    private void fillShareParamsForType(Platform platform, Platform.ShareParams paramsToShare, int type) {
        paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
        if(type== 5){
            paramsToShare.setTitle(shareTitle+"-"+shareText);
        }else{
            paramsToShare.setTitle(shareTitle);
        }
        paramsToShare.setText(shareText);
        paramsToShare.setImagePath(imagePath);
        paramsToShare.setUrl(shareUrl);
    }
    final void fillTitleShareParams(Platform platform, Platform.ShareParams paramsToShare) {
        paramsToShare.setTitle(shareTitle);
        paramsToShare.setTitleUrl(shareUrl); // 标题的超链接
        paramsToShare.setText(shareText);
        paramsToShare.setImagePath(imagePath);
    }

    /**
     * 分享纯文本信息
     * @param paramsToShare
     */
    final void fillTextShareParams(Platform platform, Platform.ShareParams paramsToShare) {
        // Plain-text share for platform id 1. The link is appended to the text after a space,
        // because no separate URL is set.
        paramsToShare.setText(shareText+" "+shareUrl);
        paramsToShare.setImagePath(imagePath);
    }

    // 启动分享GUI
    final void showShareMenu() {
        // 在操作之前先调用ShareSDK的initSDK完成必要的初始化
        ShareSDK.initSDK(this);

        final OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        // 按平台id修改不同平台分享的内容
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // An id without a branch, such as 2 or 8, leaves paramsToShare as the menu built
                // it.
                int idPlatform =platform.getId();
                if(idPlatform== 1){
                    fillTextShareParams(platform,paramsToShare);
                }else if(idPlatform== 3){
                    fillShareParams(platform,paramsToShare);
                }else if(idPlatform==4
                        ||idPlatform==5
                        ||idPlatform==6){
                    fillShareParamsForType(platform,paramsToShare,idPlatform);
                }else if(idPlatform== 7){
                   fillTitleShareParams(platform,paramsToShare);
                }
            }

        });

        // 启动分享
        oks.show(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_code);

        shareTitle = "";
        // The literal word popCode is a placeholder that the traded-user branch replaces with the
        // real code.
        shareText = "分享给您一个邮轮优惠券：popCode，预定时使用可立减50元每人，永久有效；马上注册即可获得2000积分。";
        shareUrl = "";
        siteUrl = shareUrl;
        faceUrl = "";
        popCode = "";
        imagePath ="";

        // Without a user extra, every field keeps the defaults above. shareUrl is then empty, so
        // the QR step returns false and no image is shown.
        UserModel userModel = (UserModel) getIntent().getSerializableExtra("user");
        if(userModel!=null){

            // Each read takes the first entry of the model's data list, so that list must not be
            // empty. The true branch shares the code and personal link with the user's name in
            // front. The other branch shares the app-store link with a generic text and leaves the
            // code empty.
            if( StringUtils.isTrue(userModel.getData().get(0).getUser_pushTraded())){

                popCode =userModel.getData().get(0).getUser_popCode();
                shareUrl =userModel.getData().get(0).getUser_share_link();
                shareText = shareText.replace("popCode",popCode);
                shareText =userModel.getData().get(0).getUser_name()+shareText;
                faceUrl = userModel.getData().get(0).getUser_face();

                setTitleBarWithButton("",null,null );
            }else{
                popCode ="";
                shareUrl =userModel.getData().get(0).getUser_appstore_link();
                shareText = "全球邮轮网-邮轮预定与攻略神器，每周一次日韩邮轮大奖，万千网友为你提供预定建议";
                faceUrl = userModel.getData().get(0).getUser_face();

                setTitleBarWithButton("",null,null );
            }
        }

        ((TextView)findViewById(R.id.share_code_code_tv)).setText(popCode);

        // 把assets中的分享图片复制到缓存
        String imagePathTemp  =   getCacheDir().getPath()+ "/shareImageV1";
        File fileSy = new File(imagePathTemp);
        // The copy runs only when the cache file is missing, so later launches reuse it.
        if(!fileSy.exists()) {
            InputStream inputStream=null;
            BufferedOutputStream bos=null;
            Bitmap bitmap=null;
            boolean written=false;
            try {
                fileSy.createNewFile();
                bos=new BufferedOutputStream(new FileOutputStream(fileSy));
                inputStream=   getAssets().open("ic_share.png");
                bitmap=BitmapFactory.decodeStream(inputStream);
                boolean compressed=bitmap.compress(Bitmap.CompressFormat.PNG,100,bos);
                bos.flush();
                bos.close();
                // Setting bos to null after closing it keeps the finally block from closing it a
                // second time.
                bos=null;
                written=compressed;



            } catch (IOException e) {
                e.printStackTrace();
            } finally{
                if(bos!=null){
                    try {
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if(inputStream!=null){
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if(bitmap!=null&&!bitmap.isRecycled()){
                    bitmap.recycle();
                }
                // written stays false when compress reports failure or an IOException occurs. The
                // file is then deleted, so the next launch tries the copy again.
                if(!written){
                    fileSy.delete();
                }
            }
        }



        // imagePath is set even when the copy failed. In that case BitmapFactory.decodeFile
        // returns null, and the QR code is made without a logo.
        imagePath = imagePathTemp;

        // 生成带Logo的二维码并显示
        String filePath = getCacheDir().getPath()+ "/shareCode";
        ImageView imageView = (ImageView) findViewById(R.id.share_code_code_iv);
        int  size= DensityUtil.dip2px(getActivityContext(),180);
        // The QR code is a square whose side is the pixel size converted from 180. It is written
        // to a fixed cache path, replacing the previous file.
        boolean result = QrCodeUtils.generateQrCodeToFile(shareUrl, size,size, BitmapFactory.decodeFile(imagePath), filePath);
        if (result) {
            ImageLoader.getInstance().displayImage("file://" + filePath, imageView);
        }

        findViewById(R.id.share_code_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareMenu();
            }
        });

    }
}
