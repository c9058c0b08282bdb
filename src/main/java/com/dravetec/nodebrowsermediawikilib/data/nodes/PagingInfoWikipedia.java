/*
 * Carries the paging state for category listings: a member type (1 for subcategories, 2 for pages,
 * as NodeWikiCategory uses them) and the continue arguments to send with the next request.
 * hasMorePages is true exactly while those arguments are non-empty, so an empty map ends paging.
 * The state is parcelled through its JSON form, which keeps both fields.
 */
package com.dravetec.nodebrowsermediawikilib.data.nodes;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravetec.nodelib.util.ParcelJson;
import com.dravetec.nodelib.data.PagingInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PagingInfo object for Wikipedia
 */
public class PagingInfoWikipedia extends PagingInfo {
    /**
     * NodeWikiCategory reads 1 as subcategories and 2 as pages; other values are stored as given.
     */
    private int type;
    private Map<String, String> continueArgs;

    public PagingInfoWikipedia(int type) {
        // Starts empty, so a new instance reports no more pages until continue args are set.
        continueArgs = new HashMap<String, String>();
        this.type = type;
    }

    public void setContinueArgs(Map<String, String> continueArgs) {
        // Stores the given map itself, so later changes by the caller show up here.
        this.continueArgs = continueArgs;
    }

    public Map<String, String> getContinueArgs() {
        return continueArgs;
    }

    public int getType() {
        return type;
    }


    // Parcelable stuff
    protected PagingInfoWikipedia(Parcel in) {
        ParcelJson.readJsonFromParcel(in, this);
    }

    public static final Parcelable.Creator<PagingInfoWikipedia> CREATOR = new PagingInfoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelJson.writeJsonToParcel(dest, this, flags);
    }

    @Override
    public JSONObject toJson(JSONObject json) throws JSONException {
        // The continue args go along, so a restored instance still pages on.
        json.put("JSON_CMTYPE", type);
        json.put("JSON_CONTINUE_ARGS", new JSONObject(continueArgs));
        return json;
    }

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        // getInt and getJSONObject throw JSONException when a key is missing, so both keys must be
        // present.
        type = json.getInt("JSON_CMTYPE");
        continueArgs = new HashMap<String, String>();
        JSONObject args = json.getJSONObject("JSON_CONTINUE_ARGS");
        // Each entry is copied as a string into the new map, replacing whatever was held.
        for (Iterator<String> keys = args.keys(); keys.hasNext(); ) {
            String key = keys.next();
            continueArgs.put(key, args.getString(key));
        }
    }

    @Override
    public boolean hasMorePages() {
        return continueArgs != null && continueArgs.size() > 0;
    }

    @Override
    public int compareTo(Object o) {
        if (o == null) {
            return -1;
        } else if (o instanceof PagingInfoWikipedia) {
            // Orders by type, so subcategory paging sorts before page paging: 1 - 2 gives -1.
            return getType() - ((PagingInfoWikipedia) o).getType();
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof PagingInfoWikipedia) {
            PagingInfoWikipedia p = (PagingInfoWikipedia) o;
            if (getType() == p.getType()) {
                // Two null maps are equal; a single null one is not.
                if (getContinueArgs() == null || p.getContinueArgs() == null) {
                    return getContinueArgs() == null && p.getContinueArgs() == null;
                } else if (getContinueArgs().size() == p.getContinueArgs().size()) {
                    for (String key : getContinueArgs().keySet()) {
                        if (!p.getContinueArgs().containsKey(key) || !getContinueArgs().get(key).equals(p.getContinueArgs().get(key))) {
                            return false;
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        // Shows only the count of continue args, not their values.
        return "PagingInfoWikipedia - mType:" + type + " mContinueArgs:" + (continueArgs == null ? 0 : continueArgs.size());
    }

    static final class PagingInfoCreator implements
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
}
