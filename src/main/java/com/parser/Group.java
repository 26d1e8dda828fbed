/*
 * A group's name, set on construction, plus a path with a setter only.
 */
package com.parser;

public class Group {
    String name;
    String path;

    public Group(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
