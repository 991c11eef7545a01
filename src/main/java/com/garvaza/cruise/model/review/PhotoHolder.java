/*
 * Public Serializable holder for one photo's name, data, time and tag strings.
 */
package com.garvaza.cruise.model.review;

import java.io.Serializable;

public class PhotoHolder implements Serializable {
    public String displayName;
    public String data;
    public String time;
    public String displayTag;
}
