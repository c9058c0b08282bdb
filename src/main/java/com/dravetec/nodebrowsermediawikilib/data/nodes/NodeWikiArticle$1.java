package com.dravetec.nodebrowsermediawikilib.data.nodes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for NodeWikiArticle; each read builds a new article from its JSON parcel form.
 */
final class NodeWikiArticle$1 implements
        Parcelable.Creator<NodeWikiArticle> {
    @Override
    public NodeWikiArticle createFromParcel(Parcel in) {
        return readArticle(in);
    }

    @Override
    public NodeWikiArticle[] newArray(int size) {
        return createArticleArray(size);
    }

    public NodeWikiArticle readArticle(Parcel in) {
        return new NodeWikiArticle(in);
    }

    public NodeWikiArticle[] createArticleArray(int size) {
        return new NodeWikiArticle[size];
    }
}
