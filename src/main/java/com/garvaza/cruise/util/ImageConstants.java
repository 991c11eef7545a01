/*
 * Holds shared constants: four Universal Image Loader display configurations, parallel label
 * arrays for display, and sample photo URLs. Each image option set caches in memory and on disk
 * and honours EXIF orientation; they differ only in which placeholder drawable they show and when.
 * The photo URLs are built once, when the class initializes.
 */
package com.garvaza.cruise.util;

import com.garvaza.cruise.R;
import com.garvaza.cruise.net.SoapRequester;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 常量类.
 *
 */
public class ImageConstants {

    /**
     * Loading Icon for Universal Image Loader.
     */
    public static final DisplayImageOptions OPTIONS_LOADING_ICON = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.loading_icon00)
            .showImageForEmptyUri(R.drawable.loading_icon00)
            .showImageOnFail(R.drawable.loading_icon00)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true).build();

    /**
     * Alternate version of loading icon.
     */
    public static final DisplayImageOptions OPTIONS_LOADING_ICON_ALT = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.loading_icon01)
            .showImageForEmptyUri(R.drawable.loading_icon01)
            .showImageOnFail(R.drawable.loading_icon01)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true).build();

    /**
     * Icon shown only for an empty URI or a failed load.
     */
    public static final DisplayImageOptions OPTIONS_EMPTY_ONLY = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.loading_icon02)
            .showImageOnFail(R.drawable.loading_icon02)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true).build();

    /**
     * Uses bg_loadpic as the image shown while loading, for an empty URI and on failure.
     */
    public static final DisplayImageOptions OPTIONS_PLACEHOLDER = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.bg_loadpic)
            .showImageForEmptyUri(R.drawable.bg_loadpic)
            .showImageOnFail(R.drawable.bg_loadpic)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true).build();
	
	/**
	 * Twelve destination labels, independent of the eleven-entry arrays below.
	 */
	public static final String[] DESTINATIONS = {"加勒比海","日韩","大溪地","北欧北极","澳洲新西兰","南美探险",
		"美国西海岸", "中东非洲", "东南亚","阿拉斯加","地中海","夏威夷"};
	
	/**
	 * Eleven theme labels. DESCRIPTIONS and LETTER_LABELS also have eleven entries each, so the
	 * same index can pair them.
	 */
	public static final String[] THEMES = {"热情海岛","亚洲风情","浪漫地中海","魔幻北欧","极地探险","亲子游","夕阳红","浪漫邂逅","至尊奢华","100天环游世界","邮轮大讲坛"};
	
	public static final String[] DESCRIPTIONS = {
		"夏威夷、大溪地、马尔代夫","日韩、东南亚、印度等航线","古希腊","一路向北，冰雪奇缘之旅","到世界的尽头","与孩子一起去探索世界","给爸妈最贴心的礼物","情感的聚集地","至尊奢华","环球航线","邮轮大讲坛",};
	
	/**
	 * Labels run from A to K, one per theme.
	 */
	public static final String[] LETTER_LABELS = {"A.","B.","C.","D.","E.","F.","G.","H.","I.","J.","K."};
	
	/**
	 * Eight URLs, each prefixed with SoapRequester.getHost(). The prefix is read once during
	 * static initialization, so a later host change does not update them.
	 */
	public static final String[] PHOTO_URLS = {
        SoapRequester.getHost() + "/fileManager/StorePhoto/201509011022561985.jpg",
        SoapRequester.getHost() + "/fileManager/StorePhoto/201509011012117951.jpg",
        SoapRequester.getHost() + "/fileManager/StorePhoto/201509011024379836.jpg",
        SoapRequester.getHost() + "/fileManager/StorePhoto/201509011021145149.jpg",
        SoapRequester.getHost() + "/fileManager/StorePhoto/201509011018496887.jpg",
        SoapRequester.getHost() + "/fileManager/StorePhoto/201509011015041731.jpg",
        SoapRequester.getHost() + "/fileManager/StorePhoto/201509011026395520.jpg",
        SoapRequester.getHost() + "/fileManager/StorePhoto/201509021756088694.jpg",
	};
}
