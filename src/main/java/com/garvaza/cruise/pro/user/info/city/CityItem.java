/*
 * Holds a city's name and code as two plain string fields, read and written through getters and
 * setters.
 */
package com.garvaza.cruise.pro.user.info.city;

public class CityItem {

    private String name;
    private String code;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
