package com.v.junk.bean.cachepaths;

/**
 * One kind of cache an app keeps on the device storage: its name and the paths (relative to the
 * storage root) that hold it.
 */
public class CachePath {

    private final String cacheName;
    private final String[] pathArr;

    public CachePath(String cacheName, String... pathArr) {
        this.cacheName = cacheName;
        this.pathArr = pathArr;
    }

    public String getCacheName() {
        return cacheName;
    }

    public String[] getPathArr() {
        return pathArr;
    }
}
