package com.dravetec.nodebrowsermediawikilib.data.nodes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for NodeWikiRootCategory; each read builds a new root from its JSON parcel form.
 */
final class NodeWikiRootCategory$1 implements
        Parcelable.Creator<NodeWikiRootCategory> {
    @Override
    public NodeWikiRootCategory createFromParcel(Parcel in) {
        return readRootCategory(in);
    }

    @Override
    public NodeWikiRootCategory[] newArray(int size) {
        return createRootCategoryArray(size);
    }

    public NodeWikiRootCategory readRootCategory(Parcel in) {
        return new NodeWikiRootCategory(in);
    }

    public NodeWikiRootCategory[] createRootCategoryArray(int size) {
        return new NodeWikiRootCategory[size];
    }
}
