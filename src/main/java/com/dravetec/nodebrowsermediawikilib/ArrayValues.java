package com.dravetec.nodebrowsermediawikilib;

/**
 * Array resource ids for this library. Pinned in res/values/public.xml, above the arrays of
 * ArrayResources.
 */
public final class ArrayValues {
    /**
     * Must equal the id pinned for root_categories in public.xml.
     */
    public static final int root_categories = 2131558401;
}
