package com.dravetec.nodebrowseruilib.util;

import android.text.TextUtils;

import com.dravetec.nodelib.data.LeafNode;

/**
 * Whether a leaf row shows an image.
 */
public final class LeafImageUtil {
    private LeafImageUtil() {
    }

    public static boolean hasImage(LeafNode leaf) {
        // A null leaf, a null URL and an empty URL all mean no image.
        return leaf != null && !TextUtils.isEmpty(leaf.getImageUrl());
    }
}
