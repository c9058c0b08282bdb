package com.dravetec.nodelib.data;

import android.os.Parcelable;
import android.text.TextUtils;

import com.dravetec.nodelib.serialization.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A titled tree node that can go through a Parcel by way of its JSON form.
 */
public abstract class Node implements Parcelable, JsonSerializable, Comparable {

    private CharSequence title;

    /**
     * Starts with an empty title so hashCode does not fail on a null title.
     */
    public Node() {
        setTitle("");
    }

    public Node(CharSequence title) {
        setTitle(title);
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getTitle() {
        return title;
    }

    /**
     * Whether the user may select this node.
     *
     * @return true if it should be selectable, false if not. Returns true by default.
     */
    public boolean isSelectable() {
        return true;
    }

    @Override
    public JSONObject toJson(JSONObject properties) throws JSONException {
        // putOpt skips a null title, so fromJson reads it back as an empty string.
        properties.putOpt("JSON_KEY_TITLE", title);
        return properties;
    }

    @Override
    public void fromJson(JSONObject properties) {
        // A title stored as any CharSequence is read back as a String.
        title = properties.optString("JSON_KEY_TITLE", "");
    }

    // Nodes with the same non-empty title are considered equal.
    @Override
    public boolean equals(Object o) {
        // Titles are compared with the title's own equals, so a String and another CharSequence
        // with the same characters may not match.
        if(o!=null &&
                o instanceof Node
                && !TextUtils.isEmpty(getTitle()) && !TextUtils.isEmpty(((Node)o).getTitle()) &&
                getTitle().equals(((Node)o).getTitle()))
        {
            return true;
        }
        // Falls back to identity when either title is empty.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Fails when the title has been set to null.
        return title.hashCode();
    }
}
