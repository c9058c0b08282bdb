package com.dravetec.nodelib.util;

import android.os.Parcel;
import android.text.TextUtils;

import util.log.AppLog;

import com.dravetec.nodelib.serialization.JsonSerializable;

import org.json.JSONObject;

/**
 * Class for simple boilerplate support of Json in Parcels.  Also provides static methods, so it
 * can be used innside of other implementations.
 */
public class ParcelJson {

    /*
     *  Reads a JsonSerializable object from a parcel.
     *  Returns null if the parcel holds no json or it could not be parsed.
     */
    public static JsonSerializable readJsonFromParcel(Parcel source, JsonSerializable jsonSerializable) {
        // The object passed in is filled in place and returned; on failure the caller gets null,
        // while the object may already be partly filled.
        JsonSerializable deserialized = null;
        final String deserializedJsonString = source.readString();
        try {
            // An empty or missing string means nothing was written, so null is returned.
            if (!TextUtils.isEmpty(deserializedJsonString)) {
                final JSONObject deserializedJsonObject = new JSONObject(deserializedJsonString);
                jsonSerializable.fromJson(deserializedJsonObject);
                deserialized = jsonSerializable;
            }
        } catch (Exception e) {
            // Parse errors are logged and swallowed rather than thrown out of parcel reading.
            AppLog.error(e, "Exception parsing json in fromParcel");
        }
        return deserialized;
    }

    /*
     *  Writes a JsonSerializable object to a parcel as a json string.
     *  Returns true if the JSON was written; otherwise a null string stands in its place.
     */
    public static boolean writeJsonToParcel(Parcel dest, JsonSerializable jsonSerializable, int flags) {
        // When the JSON cannot be written, for example for a null object or a thrown error, a null
        // string takes its place, so a matching read returns null and the next read stays aligned.
        boolean success = false;
        try {
            if (jsonSerializable != null) {
                JSONObject serialized = jsonSerializable.toJson(new JSONObject());
                if (serialized != null) {
                    dest.writeString(serialized.toString());
                    success = true;
                }
            }
        } catch (Exception e) {
            AppLog.error(e, "Exception in toParcel");
        }
        if (!success) {
            dest.writeString(null);
        }
        return success;
    }
}
