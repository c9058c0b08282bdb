/*
 * Lists a fixed set of category names as a root node whose children are NodeWikiCategory nodes
 * built from those names. loadChildren ignores the paging stream and emits the whole list once,
 * paired with a DefaultPagingInfo. The names travel in the JSON form, which is also how the node
 * is parcelled.
 */
package com.dravetec.nodebrowsermediawikilib.data.nodes;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.dravetec.nodelib.util.ParcelJson;
import com.dravetec.nodelib.data.BranchNode;
import com.dravetec.nodelib.data.DefaultPagingInfo;
import com.dravetec.nodelib.data.Node;
import com.dravetec.nodelib.data.PagingInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A root node listing a fixed set of wikipedia categories
 */
public class NodeWikiRootCategory extends BranchNode {
    /**
     * Written by toJson, so a parcelled root comes back with its names.
     */
    private String[] categoryNames;

    public NodeWikiRootCategory(Context context, String title, String[] categoryNames) {
        super(title);
        this.categoryNames = categoryNames;
    }

    public DefaultPagingInfo createPagingInfo() {
        return new DefaultPagingInfo();
    }

    protected NodeWikiRootCategory(Parcel in) {
        ParcelJson.readJsonFromParcel(in, this);
    }

    public static final Parcelable.Creator<NodeWikiRootCategory> CREATOR = new RootCategoryCreator();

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
        // Arrays.asList keeps the array order, so children come back in the same order after
        // parcelling.
        return super.toJson(json).put("JSON_KEY_CATEGORY_NAMES", new JSONArray(Arrays.asList(categoryNames)));
    }

    @Override
    public void fromJson(JSONObject json) {
        super.fromJson(json);
        // Pins stored before the names were written have none; the root then keeps its own.
        JSONArray names = json.optJSONArray("JSON_KEY_CATEGORY_NAMES");
        if (names != null) {
            categoryNames = new String[names.length()];
            for (int i = 0; i < names.length(); i++) {
                // optString gives an empty string for an entry with no value, so the array keeps
                // its full length.
                categoryNames[i] = names.optString(i);
            }
        }
    }

    @Override
    public rx.Observable loadChildren(rx.Observable pagingInfoObservable) {
        // A new node list is built on each call; an empty names array yields one emission with an
        // empty list.
        List<Node> categoryNodes = new ArrayList<Node>();
        for (String category : categoryNames) {
            // These categories have no page id, so each later queries its members by name.
            categoryNodes.add(new NodeWikiCategory(category));
        }
        return rx.Observable.just(new Pair<DefaultPagingInfo, List<? extends Node>>(new DefaultPagingInfo(), categoryNodes));
    }

    @Override
    public int compareTo(Object o) {
        // Null sorts after a root; any other object compares equal.
        if (o == null) {
            return -1;
        } else if (o instanceof NodeWikiRootCategory) {
            return 0;
        }
        return 0;
    }

    @Override
    public PagingInfo getPagingInfo() {
        // Returns a new DefaultPagingInfo on each call.
        return createPagingInfo();
    }

    /**
     * Parcel creator that builds roots through the protected Parcel constructor.
     */
    static final class RootCategoryCreator implements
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
}
