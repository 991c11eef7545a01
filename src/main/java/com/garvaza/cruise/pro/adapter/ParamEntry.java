/*
 * Plain holder that pairs a name with an array of arguments, keeping both as given.
 */
package com.garvaza.cruise.pro.adapter;

public class ParamEntry {
    public String name;
    public Object[] args;
    public ParamEntry(String theName, Object[] theArgs)
    {
        name = theName;
        args = theArgs;
    }
}
