/*
 * Represents a single Wikipedia article as a leaf node with a title and a page id. The id builds
 * the article URL and Uri and decides equality, while ordering goes by title with the id as
 * fallback. The node is parcelled through its JSON form via ParcelJson, so toJson and fromJson
 * must stay symmetric for a parcelled article to come back with the same id.
 */
package com.dravetec.nodebrowsermediawikilib.data.nodes;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravetec.nodelib.util.ParcelJson;
import com.dravetec.nodelib.data.LeafNode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * a node to represent a wikipedia article
 */
public class NodeWikiArticle extends LeafNode {
    //Members, and getters/setters
    private CharSequence pageId;

    public CharSequence getPageId() {
        return pageId;
    }

    /**
     * Appends the id as the curid query parameter, e.g. id 42 gives a URL ending in "?curid=42".
     */
    public String getUrl() {
        return "http://en.wikipedia.org/wiki/index.html?curid=" + pageId;
    }

    // Constructor helpers
    /**
     * @param pageId The number wikipedia identifies it by
     * @param title  Ya know... title
     */
    public NodeWikiArticle(CharSequence title, CharSequence pageId) {
        super(title);
        this.pageId = pageId;
    }

    // Parcelable stuff
    protected NodeWikiArticle(Parcel in) {
        // Restores state through ParcelJson, the counterpart of the writeJsonToParcel call in
        // writeToParcel.
        ParcelJson.readJsonFromParcel(in, this);
    }

    /**
     * Android looks up this static field by name to rebuild articles from a parcel.
     */
    public static final Parcelable.Creator<NodeWikiArticle> CREATOR = new ArticleCreator();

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
        // putOpt skips a null value, so an article without an id writes no id key.
        json.putOpt("JSON_KEY_PAGEID", pageId);
        return json;
    }

    @Override
    public void fromJson(JSONObject json) {
        super.fromJson(json);
        // A missing key reads back as null, so a round trip keeps a null id and equals treats it
        // the same.
        pageId = json.optString("JSON_KEY_PAGEID", null);
    }

    /**
     * @return a Uri for the article url
     */
    @Override
    public Uri getUri() {
        return Uri.parse(getUrl());
    }

    @Override
    public int compareTo(Object o) {
        // Null sorts after this article, and any category sorts before any article.
        if (o == null) {
            return -1;
        } else if (o instanceof NodeWikiCategory) {
            return 1;
        } else if (o instanceof NodeWikiArticle) {
            //We like text compares here
            NodeWikiArticle nodeWikiArticle = (NodeWikiArticle) o;
            // Two titled articles compare by title text, e.g. "Apple" before "Banana"; if either
            // title is empty the ids are compared instead, and when neither pair is complete, or
            // for any other type, the result is 0.
            if (!TextUtils.isEmpty(getTitle()) && !TextUtils.isEmpty(nodeWikiArticle.getTitle())) {
                return getTitle().toString().compareTo(nodeWikiArticle.getTitle().toString());
            } else if (!TextUtils.isEmpty(getPageId()) && !TextUtils.isEmpty(nodeWikiArticle.getPageId())) {
                return getPageId().toString().compareTo(nodeWikiArticle.getPageId().toString());
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof NodeWikiArticle) {
            // Ids decide when both are set; with both null the base class equality applies, and
            // with only one set the result is false even for equal titles.
            if (pageId != null && ((NodeWikiArticle) o).getPageId() != null) {
                return pageId.equals(((NodeWikiArticle) o).getPageId());
            } else if (pageId == null && ((NodeWikiArticle) o).getPageId() == null) {
                return super.equals(o);
            }
        }
        return false;
    }

    /**
     * Builds articles through the protected Parcel constructor and sizes typed arrays for the
     * parcel framework.
     */
    static final class ArticleCreator implements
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
}
