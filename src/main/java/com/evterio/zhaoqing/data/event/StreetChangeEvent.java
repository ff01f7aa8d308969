/*
 * Immutable pair of a name and an int id, both fixed at construction. A null name is stored as
 * given.
 */
package com.evterio.zhaoqing.data.event;

/**
 * 选择了街道（镇）。
 */
public class StreetChangeEvent {
    private final String name;
    private final int id;

    public StreetChangeEvent(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
