package com.dravetec.nodebrowsermediawikilib.data.nodes;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravetec.nodelib.util.ParcelJson;
import com.dravetec.nodelib.data.BranchNode;
import com.dravetec.nodelib.data.PagingInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Node to represent a wikipedia category
 */
public class NodeWikiCategory extends BranchNode {
    //Members, and getters/setters
    protected CharSequence pageId;

    public CharSequence getPageId() {
        return pageId;
    }

    // Constructor helpers
    public NodeWikiCategory(CharSequence title) {
        // No page id, so child loading looks the category up by title.
        this(title, null);
    }

    public NodeWikiCategory(CharSequence title, String pageId) {
        super(title);
        this.pageId = pageId;
    }

    // Parcelable stuff
    protected NodeWikiCategory(Parcel in) {
        // Restores state from the JSON written by writeToParcel.
        ParcelJson.readJsonFromParcel(in, this);
    }

    public static final Parcelable.Creator<NodeWikiCategory> CREATOR = new NodeWikiCategory$2();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelJson.writeJsonToParcel(dest, this, flags);
    }

    // JSON stuff
    @Override
    public JSONObject toJson(JSONObject json) throws JSONException {
        super.toJson(json);
        json.putOpt("JSON_KEY_PAGEID", pageId);
        return json;
    }

    @Override
    public void fromJson(JSONObject json) {
        super.fromJson(json);
        // A missing id comes back as null, so loading falls back to the title and equals still
        // matches the category it was written from.
        pageId = json.optString("JSON_KEY_PAGEID", null);
    }

    @Override
    public rx.Observable loadChildren(rx.Observable pagingInfoObservable) {
        // Each paging info is turned into a query for one page of children.
        return pagingInfoObservable.flatMap(new NodeWikiCategory$1(this));
    }

    /**
     * An empty "continue" argument asks for the first page of results.
     */
    final HashMap<String, String> createContinueArgs() {
        HashMap<String, String> ret = new HashMap<String, String>();
        ret.put("continue", "");
        return ret;
    }

    /**
     * Listing starts with type 1, subcategories, from the first page; type 2, pages, follows once
     * subcategories run out.
     */
    public PagingInfoWikipedia createPagingInfo() {
        PagingInfoWikipedia paging = new PagingInfoWikipedia(1);
        paging.setContinueArgs(createContinueArgs());
        return paging;
    }

    @Override
    public PagingInfo getPagingInfo() {
        return createPagingInfo();
    }

    /**
     * Categories sort before articles; two categories compare by title, or by page id when a title
     * is empty, and otherwise count as equal.
     */
    @Override
    public int compareTo(Object o) {
        if (o == null) {
            return -1;
        } else if (o instanceof NodeWikiArticle) {
            return -1;
        } else if (o instanceof NodeWikiCategory) {
            NodeWikiCategory nodeWikiCategory = (NodeWikiCategory) o;
            if (!TextUtils.isEmpty(getTitle()) && !TextUtils.isEmpty(nodeWikiCategory.getTitle())) {
                return getTitle().toString().compareTo(nodeWikiCategory.getTitle().toString());
            } else if (!TextUtils.isEmpty(getPageId()) && !TextUtils.isEmpty(nodeWikiCategory.getPageId())) {
                return getPageId().toString().compareTo(nodeWikiCategory.getPageId().toString());
            }
        }
        return 0;
    }

    /**
     * Same rule as articles: equal by page id, and the parent decides only when both ids are null.
     */
    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof NodeWikiCategory) {
            if (pageId != null && ((NodeWikiCategory) o).getPageId() != null) {
                return pageId.equals(((NodeWikiCategory) o).getPageId());
            } else if (pageId == null && ((NodeWikiCategory) o).getPageId() == null) {
                return super.equals(o);
            }
        }
        return false;
    }
}
