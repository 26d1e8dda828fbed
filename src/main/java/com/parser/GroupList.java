/*
 * Holds parsed groups; getGroups returns the live list, not a copy.
 */
package com.parser;

import java.util.ArrayList;

public class GroupList {
    ArrayList<Group> groups = new ArrayList<Group>();

    public ArrayList<Group> getGroups() {
        return groups;
    }
}
