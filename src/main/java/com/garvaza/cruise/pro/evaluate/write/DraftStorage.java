/*
 * Persists one in-progress review draft between sessions: the main content, the general and cabin
 * photo lists, and the port reviews, each written as a serialized object through StorageUtils
 * under a fixed key. Port reviews are keyed per route by appending routeId, so loadRouteId or
 * saveRouteId must run first in each new instance; otherwise routeId is 0 and the ports key
 * becomes draft_evaluate_ports0. clearDrafts deletes all of these files and resets the stored
 * route to 0.
 */
package com.garvaza.cruise.pro.evaluate.write;

import android.content.Context;

import com.garvaza.cruise.model.review.EvaluateHolder;
import com.garvaza.cruise.model.review.PhotoHolder;
import com.garvaza.cruise.model.review.PortHolder;
import com.garvaza.cruise.util.StorageUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 相关的草稿存储，包括游评主内容、港口点评、图片点评
 *
 */
public class DraftStorage {
    private String generalKey = "draft_evaluate_general";
    private String photosGeneralKey = "draft_evaluate_photos_general";
    private String photosCabinKey = "draft_evaluate_photos_cabin";
    private String portsKey = "draft_evaluate_ports";
    private String routeKey = "draft_evaluate_route";
    // 当前草稿所属的航线，港口点评按航线分开存储
    private int routeId;

    /**
     * 清除草稿
     *
     */
    public void clearDrafts(Context context) {
        StorageUtils.deleteFile(context, generalKey);
        StorageUtils.deleteFile(context, photosGeneralKey);
        StorageUtils.deleteFile(context, photosCabinKey);
        // Runs before saveRouteId(context, 0) so it deletes the ports file of the current route,
        // e.g. draft_evaluate_ports12 for route 12, not the file for route 0.
        StorageUtils.deleteFile(context, portsKey + routeId);
        saveRouteId(context, 0);
    }

    /**
     * 存储航线
     *
     */
    public void saveRouteId(Context context, int id) {
        this.routeId = id;
        // Stored apart from the object files, under group draft and name ident_route, so
        // loadRouteId can recover it in a new instance.
        StorageUtils.putInt(context, "draft", "ident_route", id);
    }

    /**
     * 存储游评主内容
     *
     */
    public void saveEvaluate(Context context, EvaluateHolder holder) {
        StorageUtils.writeObject(context, generalKey, holder);
    }

    /**
     * 存储舱房图片点评的数据
     *
     */
    public void saveCabinPhotos(Context context, List<PhotoHolder> photos) {
        // The list itself must be Serializable, such as an ArrayList, or this cast throws
        // ClassCastException.
        StorageUtils.writeObject(context, photosCabinKey, (Serializable) photos);
    }

    /**
     * 读取游评主内容
     *
     */
    public EvaluateHolder loadEvaluate(Context context) {
        Object object = StorageUtils.readObject(context, generalKey);
        // Returns null when nothing is stored; the cast throws ClassCastException if the stored
        // object is not an EvaluateHolder.
        return object == null ? null : (EvaluateHolder) object;
    }

    /**
     * 存储综合点评的数据
     */
    public void saveGeneralPhotos(Context context, List<PhotoHolder> photos) {
        StorageUtils.writeObject(context, photosGeneralKey, (Serializable) photos);
    }

    /**
     * 读取舱房图片点评
     */
    public List<PhotoHolder> loadCabinPhotos(Context context) {
        Object object = StorageUtils.readObject(context, photosCabinKey);
        // The list cast is unchecked, so an element of the wrong type only fails where it is read.
        return object == null ? null : (List<PhotoHolder>) object;
    }

    /**
     * 存储港口点评的数据
     */
    public void savePorts(Context context, List<PortHolder> ports) {
        StorageUtils.writeObject(context, portsKey + routeId, (Serializable) ports);
    }

    /**
     * 读取综合点评
     */
    public List<PhotoHolder> loadGeneralPhotos(Context context) {
        Object object = StorageUtils.readObject(context, photosGeneralKey);
        return object == null ? null : (List<PhotoHolder>) object;
    }

    /**
     * 读取港口点评
     */
    public List<PortHolder> loadPorts(Context context) {
        Object object = StorageUtils.readObject(context, portsKey + routeId);
        return object == null ? null : (List<PortHolder>) object;
    }

    /**
     * 读取航线id
     */
    public int loadRouteId(Context context) {
        // Defaults to 0 when no route was saved, which also makes later port loads and saves use
        // the route-0 key.
        routeId = StorageUtils.getInt(context, "draft", "ident_route", 0);
        return routeId;
    }

}
