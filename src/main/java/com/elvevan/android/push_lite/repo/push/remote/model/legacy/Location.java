/*
 * Immutable position record built through its nested Builder and serialized to JSON with latitude,
 * longitude, accuracy and, only when set, a nested dateTime object.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.legacy;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import org.json.JSONException;
import org.json.JSONObject;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class Location implements JsonModel {

    public final double longitude;
    public final double latitude;
    public final DateTime dateTime;
    public final double accuracy;

    /**
     * Copies the builder state, so later builder calls do not change a Location that was already
     * built.
     */
    private Location(Builder builder) {
        longitude = builder.longitude;
        latitude = builder.latitude;
        dateTime = builder.dateTime;
        accuracy = builder.accuracy;
    }

    @NonNull
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        // org.json rejects NaN and infinite doubles here with a JSONException, so coordinates and
        // accuracy must be finite.
        jsonObject.put("latitude", latitude);
        jsonObject.put("longitude", longitude);

        if (dateTime != null) {
            jsonObject.put("dateTime", dateTime.toJson());
        }

        jsonObject.put("accuracy", accuracy);
        return jsonObject;
    }


    public static final class Builder {
        private final double longitude;
        private final double latitude;
        private DateTime dateTime;
        private double accuracy;

        /**
         * Latitude comes first in the arguments although the fields are declared longitude first;
         * swapping the call arguments would silently exchange the coordinates. Accuracy stays 0.0
         * and dateTime stays null unless set.
         */
        public Builder(double latitude, double longitude) {
            this.longitude = longitude;
            this.latitude = latitude;
        }

        public Builder accuracy(double accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder dateTime(DateTime dateTime) {
            this.dateTime = dateTime;
            return this;
        }

        public Location build() {
            return new Location(this);
        }
    }
}
