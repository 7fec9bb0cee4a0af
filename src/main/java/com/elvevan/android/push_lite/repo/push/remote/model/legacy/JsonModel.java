/*
 * Implementers build their own org.json JSONObject; the result must be non-null, and building it
 * may throw JSONException.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.legacy;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A model that writes itself as a JSON object.
 */
public interface JsonModel {
    @NonNull
    JSONObject toJson() throws JSONException;
}
