/*
 * Holds one entry as four mutable string fields, each with a plain getter and setter. Every field
 * is null until its setter runs, and appstars stays text, so a caller that needs a number must
 * parse it first.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3.items;

/**
 * One row of the MoreApps list: package, name, icon URL and star count (as text).
 */
public class items_default {
    private String apppackage;
    private String appname;
    private String appicon;
    private String appstars;

    public String getApppackage() {
        return apppackage;
    }

    public void setApppackage(String apppackage) {
        this.apppackage = apppackage;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getAppicon() {
        return appicon;
    }

    public void setAppicon(String appicon) {
        this.appicon = appicon;
    }

    public String getAppstars() {
        return appstars;
    }

    public void setAppstars(String appstars) {
        this.appstars = appstars;
    }
}
