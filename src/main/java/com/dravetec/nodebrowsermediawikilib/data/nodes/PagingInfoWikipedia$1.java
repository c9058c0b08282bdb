package com.dravetec.nodebrowsermediawikilib.data.nodes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for PagingInfoWikipedia; each read builds a new instance from its JSON parcel
 * form.
 */
final class PagingInfoWikipedia$1 implements
        Parcelable.Creator<PagingInfoWikipedia> {
    @Override
    public PagingInfoWikipedia createFromParcel(Parcel in) {
        return readPagingInfo(in);
    }

    @Override
    public PagingInfoWikipedia[] newArray(int size) {
        return createPagingInfoArray(size);
    }

    public PagingInfoWikipedia readPagingInfo(Parcel in) {
        return new PagingInfoWikipedia(in);
    }

    public PagingInfoWikipedia[] createPagingInfoArray(int size) {
        return new PagingInfoWikipedia[size];
    }
}
