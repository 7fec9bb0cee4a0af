/*
 * Wraps an optional epoch timestamp in milliseconds and converts it to and from a JSON object with
 * a single "millis" key.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.legacy;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import org.json.JSONException;
import org.json.JSONObject;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class DateTime implements JsonModel {
    public final Long millis;

    /**
     * Default constructor
     *
     * @param millis Timestamp in milliseconds
     */
    public DateTime(Long millis) {
        this.millis = millis;
    }

    public DateTime(JSONObject jsonObject) throws JSONException {
        // A missing key leaves millis null; a present value that getLong cannot read as a number
        // throws JSONException.
        this(jsonObject.has("millis") ? jsonObject.getLong("millis") : null);
    }

    @NonNull
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("millis", millis);

        return jsonObject;
    }
}
