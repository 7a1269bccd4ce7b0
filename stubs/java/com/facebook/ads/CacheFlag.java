// Stand-in for the Facebook Audience Network cache flags.
package com.facebook.ads;

import java.util.EnumSet;

public enum CacheFlag {
    ICON, IMAGE, VIDEO;

    public static final EnumSet<CacheFlag> ALL = EnumSet.allOf(CacheFlag.class);
}
