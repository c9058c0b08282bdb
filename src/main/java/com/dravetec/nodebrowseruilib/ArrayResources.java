/*
 * Holds a single integer constant naming an array resource.
 */
package com.dravetec.nodebrowseruilib;

public final class ArrayResources {
    public static final int material_colors = 2131558400;
}
