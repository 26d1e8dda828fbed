/*
 * Holds a group's parsed videos; getItems returns the live list itself.
 */
package com.parser;

import com.zenmevo.model.Section;

import java.util.ArrayList;

public class SubGroupList {
    ArrayList<Section> items = new ArrayList<Section>();

    public ArrayList<Section> getItems() {
        return items;
    }
}
