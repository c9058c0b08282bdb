package com.dravetec.nodebrowsermediawikilib.data.nodes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for NodeWikiSearchCategory; each read builds a new search node from its JSON
 * parcel form.
 */
final class NodeWikiSearchCategory$2 implements
        Parcelable.Creator<NodeWikiSearchCategory> {
    @Override
    public NodeWikiSearchCategory createFromParcel(Parcel in) {
        return readSearchCategory(in);
    }

    @Override
    public NodeWikiSearchCategory[] newArray(int size) {
        return createSearchCategoryArray(size);
    }

    public NodeWikiSearchCategory readSearchCategory(Parcel in) {
        return new NodeWikiSearchCategory(in);
    }

    public NodeWikiSearchCategory[] createSearchCategoryArray(int size) {
        return new NodeWikiSearchCategory[size];
    }
}
