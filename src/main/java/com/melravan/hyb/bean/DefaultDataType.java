package com.melravan.hyb.bean;

/**
 * One choice of a picker list (plate colour, vehicle type, ...), read from a JSON list.
 */
public class DefaultDataType {
    /**
     * The only field: a list item contributes just its name.
     */
    private String name;

    public String getName() {
        return name;
    }
}
