package com.dravetec.nodelib.serialization;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Basic simple interface for dealing with serialization/deserializion
 */
public interface JsonSerializable {

    /**
     * Writes this object's fields into properties and returns the object to serialise.
     */
    public JSONObject toJson(JSONObject properties) throws JSONException;
    /**
     * Fills this object's fields from properties.
     */
    public void fromJson(JSONObject properties) throws JSONException;

}
