package com.v.junk.bean.cachepaths;

import java.util.Arrays;
import java.util.List;

/**
 * The cache paths of one app on the device storage.
 */
public class AppCachePath {

    private final String pkgName;
    private final String appName;
    private final List<CachePath> paths;

    public AppCachePath(String pkgName, String appName, CachePath... paths) {
        this.pkgName = pkgName;
        this.appName = appName;
        this.paths = Arrays.asList(paths);
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getAppName() {
        return appName;
    }

    public List<CachePath> getPaths() {
        return paths;
    }
}
