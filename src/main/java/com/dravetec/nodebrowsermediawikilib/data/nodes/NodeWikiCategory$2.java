package com.dravetec.nodebrowsermediawikilib.data.nodes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for NodeWikiCategory; each read builds a new category from its JSON parcel form.
 */
final class NodeWikiCategory$2 implements
        Parcelable.Creator<NodeWikiCategory> {
    @Override
    public NodeWikiCategory createFromParcel(Parcel in) {
        return readCategory(in);
    }

    @Override
    public NodeWikiCategory[] newArray(int size) {
        return createCategoryArray(size);
    }

    public NodeWikiCategory readCategory(Parcel in) {
        return new NodeWikiCategory(in);
    }

    public NodeWikiCategory[] createCategoryArray(int size) {
        return new NodeWikiCategory[size];
    }
}
