package com.dravetec.nodebrowseruilib.util;

import android.content.Context;
import android.content.res.TypedArray;

import com.dravetec.nodebrowseruilib.ArrayResources;

/**
 * Colours from the material_colors array: one per title, always the same for the same text.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static int colorFor(Context context, CharSequence title) {
        int[] colors = materialColors(context);
        // A null title hashes as 0, so it always gets the first colour.
        int hash = title == null ? 0 : title.toString().hashCode();
        // Java's % keeps the sign, so it is shifted up: hash -7 with 5 colours gives (-2 + 5) % 5
        // = 3. An empty array throws ArithmeticException.
        return colors[((hash % colors.length) + colors.length) % colors.length];
    }

    public static CharSequence formatTitle(Context context, String title) {
        // A null title gives "", and outer whitespace is dropped.
        return title == null ? "" : title.trim();
    }

    /**
     * The first n colours of the array, repeating it when it is shorter.
     */
    public static int[] getColorScheme(Context context, int n) {
        int[] colors = materialColors(context);
        int[] scheme = new int[n];
        // n of 0 gives an empty array. With 3 colours and n 5: c0 c1 c2 c0 c1.
        for (int i = 0; i < n; i++) {
            scheme[i] = colors[i % colors.length];
        }
        return scheme;
    }

    private static int[] materialColors(Context context) {
        TypedArray array = context.getResources().obtainTypedArray(ArrayResources.material_colors);
        try {
            int[] colors = new int[array.length()];
            for (int i = 0; i < colors.length; i++) {
                // An entry with no value comes back as 0.
                colors[i] = array.getColor(i, 0);
            }
            return colors;
        } finally {
            // In finally, so the TypedArray is recycled even when reading a colour throws.
            array.recycle();
        }
    }
}
