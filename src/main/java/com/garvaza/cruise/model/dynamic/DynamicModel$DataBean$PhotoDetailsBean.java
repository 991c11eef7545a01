package com.garvaza.cruise.model.dynamic;

import java.io.Serializable;

/**
 * Serializable, and every field is a String, so default serialization covers the whole object. No
 * serialVersionUID is declared, so adding, removing or retyping a field changes the computed id.
 * Copies serialized before such a change will then fail to deserialize.
 */
public class DynamicModel$DataBean$PhotoDetailsBean implements Serializable{

    private String ident;
    private String ident_file;
    private String ident_thumb;
    private String photo_cover;
    private String photo_original_path;
    private String photo_path;
    private String photo_thumbnail_path;
    private String photo_times;

    public String getIdent() {
        return ident;
    }

    public String getIdent_file() {
        return ident_file;
    }

    public String getIdent_thumb() {
        return ident_thumb;
    }

    public String getPhoto_cover() {
        return photo_cover;
    }

    public String getPhoto_original_path() {
        return photo_original_path;
    }

    public String getPhoto_path() {
        return photo_path;
    }

    public String getPhoto_thumbnail_path() {
        return photo_thumbnail_path;
    }

    public String getPhoto_times() {
        return photo_times;
    }

    public void setIdent(String ident) {
        this.ident = ident;
    }

    public void setIdent_file(String ident_file) {
        this.ident_file = ident_file;
    }

    public void setIdent_thumb(String ident_thumb) {
        this.ident_thumb = ident_thumb;
    }

    public void setPhoto_cover(String photo_cover) {
        this.photo_cover = photo_cover;
    }

    public void setPhoto_original_path(String photo_original_path) {
        this.photo_original_path = photo_original_path;
    }

    public void setPhoto_path(String photo_path) {
        this.photo_path = photo_path;
    }

    public void setPhoto_thumbnail_path(String photo_thumbnail_path) {
        this.photo_thumbnail_path = photo_thumbnail_path;
    }

    public void setPhoto_times(String photo_times) {
        this.photo_times = photo_times;
    }
}
