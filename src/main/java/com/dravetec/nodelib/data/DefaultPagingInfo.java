/*
 * Paging info for a single page with no further pages. Its JSON form is always an empty object, so
 * a parcel holds the string "{}", and reading it back through ParcelJson changes nothing.
 */
package com.dravetec.nodelib.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravetec.nodelib.util.ParcelJson;

import org.json.JSONObject;

public class DefaultPagingInfo extends PagingInfo {

    public DefaultPagingInfo() {
    }

    protected DefaultPagingInfo(Parcel in) {
        ParcelJson.readJsonFromParcel(in, this);
    }

    @Override
    public boolean hasMorePages() {
        return false;
    }

    @Override
    public JSONObject toJson(JSONObject properties) {
        // Ignores the passed object and returns a new empty one, so no properties are kept.
        return new JSONObject();
    }

    @Override
    public void fromJson(JSONObject properties) {
        //Nothing to do here.
    }

    public static final Parcelable.Creator<DefaultPagingInfo> CREATOR = new Parcelable.Creator<DefaultPagingInfo>() {
        @Override
        public DefaultPagingInfo createFromParcel(Parcel in) {
            return new DefaultPagingInfo(in);
        }

        @Override
        public DefaultPagingInfo[] newArray(int size) {
            return new DefaultPagingInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelJson.writeJsonToParcel(dest, this, flags);
    }

    @Override
    public int compareTo(Object another) {
        // Every DefaultPagingInfo compares equal to every other, while null or any other type
        // ranks below this one.
        if (another == null || !(another instanceof DefaultPagingInfo)) {
            return 1;
        }
        return 0;
    }
}
