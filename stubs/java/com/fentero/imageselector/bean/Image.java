/* Stand-in for com.fentero.imageselector.bean.Image (not served here): one picked image, as
 * MultiImageSelectorActivity returns it. time is in seconds since the epoch. */
package com.fentero.imageselector.bean;

import java.io.Serializable;

public class Image implements Serializable {

    public String path;
    public String name;
    public long time;

    public Image(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }
}
