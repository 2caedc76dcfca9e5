package com.amap.api.services.help;

// Stands in for the map SDK's input tip: a place name.
public class Tip {
    private final String name;

    public Tip(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
