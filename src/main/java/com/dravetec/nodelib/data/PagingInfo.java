/*
 * Paging state that can be compared, parcelled and turned into JSON.
 */
package com.dravetec.nodelib.data;

import android.os.Parcelable;

import com.dravetec.nodelib.serialization.JsonSerializable;

public abstract class PagingInfo implements Parcelable, JsonSerializable, Comparable {


    public abstract boolean hasMorePages();

    /**
     * Defaults to false; subclasses override it when an earlier page exists.
     */
    public boolean hasPreviousPage() {
        return false;
    }


}
