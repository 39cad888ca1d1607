package com.landetia.platform.core.shared.dto;

/**
 * Stand-in for the maker's coordinate class, which no registry serves: x is the longitude, y the
 * latitude.
 */
public class LonLat {
    private final double x;
    private final double y;

    public LonLat(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
