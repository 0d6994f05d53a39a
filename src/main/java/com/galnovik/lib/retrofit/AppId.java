package com.galnovik.lib.retrofit;

/**
 * The lookup server's answer for a package: the update flag and the three ad ids.
 */
public class AppId {
    private boolean isupdate;
    private String idquangcaobaner;
    private String idquangcaofull;
    private String idapp;

    public boolean getIsupdate() {
        return isupdate;
    }

    public String getIdquangcaobaner() {
        return idquangcaobaner;
    }

    public String getIdquangcaofull() {
        return idquangcaofull;
    }

    public String getIdapp() {
        return idapp;
    }
}
