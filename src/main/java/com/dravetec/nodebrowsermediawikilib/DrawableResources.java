package com.dravetec.nodebrowsermediawikilib;

/**
 * Drawable ids for this library. Pinned in res/values/public.xml (type 0x7f02).
 */
public final class DrawableResources {
    /**
     * Must equal the id pinned for this drawable in public.xml.
     */
    public static final int ic_action_pin_pinned = 2130837508;
}
