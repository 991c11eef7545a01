/*
 * Queues the first version entry's publish_appstore URL with the system DownloadManager and saves
 * the file as cruise.apk in the public Downloads folder. It then stores the returned download id
 * in the downloadcomplete preferences under the key refernece.
 */
package com.garvaza.cruise.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;

import com.garvaza.cruise.model.VersionModel;

public class ApkDownloader {
	
	public static void downloadApk(Activity activity, final VersionModel versionModel){
		 DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
		 // Only entry 0 is read, so getData() must hold at least one entry.
		 String appstoreUrl = versionModel.getData().get(0).getPublish_appstore();
		 DownloadManager.Request request = new DownloadManager.Request(Uri.parse(appstoreUrl));
		 request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,"cruise.apk");
		 request.setTitle("示例应用");
		 request.setDescription(versionModel.getData().get(0).getVersion_adjust());
		 // The system notification shows while the download runs and stays after it completes.
		 request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		 // The network flags are OR-ed together, so either mobile or Wi-Fi may carry the download.
		 request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
		 long refernece = dm.enqueue(request);
		 //把当前下载的ID保存起来
		 SharedPreferences sPreferences = activity.getSharedPreferences("downloadcomplete",Context.MODE_PRIVATE);
		 // commit writes synchronously, so the id is stored before this method returns.
		 sPreferences.edit().putLong("refernece", refernece).commit();
		 
	}
}
