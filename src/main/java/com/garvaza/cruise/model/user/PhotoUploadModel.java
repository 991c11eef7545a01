/*
 * Holds a ServiceResult with a list whose entries each pair a user_face value with a
 * user_face_path value; both are stored and returned unchanged.
 */
package com.garvaza.cruise.model.user;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class PhotoUploadModel extends ServiceResult {

    /**
     * Null until setData is called, so a reader should check it before taking the first entry.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String user_face;
        private String user_face_path;

        public String getUser_face() {
            return user_face;
        }

        public String getUser_face_path() {
            return user_face_path;
        }

        public void setUser_face(String user_face) {
            this.user_face = user_face;
        }

        public void setUser_face_path(String user_face_path) {
            this.user_face_path = user_face_path;
        }
    }
}
