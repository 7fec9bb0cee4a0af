/*
 * Describes one navigation action that carries a single FieldPreview argument, in the shape the
 * AndroidX Navigation NavDirections interface expects. The constructor puts the preview into the
 * arguments map under the key "fieldPreview". getArguments later copies it into a Bundle, choosing
 * Parcelable or Serializable storage from the declared type. equals and hashCode depend on the
 * stored preview, and hashCode also folds in the action id.
 */
package com.garbetix.form;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.garbetix.form.model.FieldPreview;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionFormToFieldDirections implements NavDirections {
    @NonNull
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionFormToFieldDirections(@NonNull FieldPreview fieldPreview) {
        // A null preview is rejected here, so an instance built through this constructor always
        // holds a non-null value.
        if (fieldPreview == null) {
            throw new IllegalArgumentException("Argument \"fieldPreview\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("fieldPreview", fieldPreview);
    }

    @Override
    public int getActionId() {
            return R.id.action_form_to_field;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("fieldPreview")) {
                FieldPreview fieldPreview = (FieldPreview) this.arguments.get("fieldPreview");
                // The test is on the declared class, not on the instance, so every call takes the
                // same branch; a null value is also sent to putParcelable.
                if (Parcelable.class.isAssignableFrom(FieldPreview.class) || fieldPreview == null) {
                    __result.putParcelable("fieldPreview", (Parcelable) Parcelable.class.cast(fieldPreview));
                } else if (Serializable.class.isAssignableFrom(FieldPreview.class)) {
                    __result.putSerializable("fieldPreview", (Serializable) Serializable.class.cast(fieldPreview));
                } else {
                    // Reached only when FieldPreview is neither Parcelable nor Serializable.
                    throw new UnsupportedOperationException(FieldPreview.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

    public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFormToFieldDirections that = (ActionFormToFieldDirections) object;
            // An instance that holds the key and one that lacks it are unequal, even if both would
            // read back as null.
            if (this.arguments.containsKey("fieldPreview") != that.arguments.containsKey("fieldPreview")) {
                return false;
            }
            FieldPreview fieldPreview = (FieldPreview) this.arguments.get("fieldPreview");
            FieldPreview otherPreview = (FieldPreview) that.arguments.get("fieldPreview");
            if (fieldPreview != null) {
                if (fieldPreview.equals(otherPreview)) {
                    return true;
                }
            } else if (otherPreview == null) {
                return true;
            }
            return false;
        }

    public int hashCode() {
            FieldPreview fieldPreview = (FieldPreview) this.arguments.get("fieldPreview");
            // Starts at 31 plus the preview hash, then folds in the action id: a null preview
            // gives 31 * 31 + actionId = 961 + actionId.
            int result = 31 + (fieldPreview != null ? fieldPreview.hashCode() : 0);
            return 31 * result + getActionId();
        }
        public String toString() {
            return "ActionFormFragmentToFieldFragment(actionId=" + getActionId() + "){fieldPreview=" + (FieldPreview) this.arguments.get("fieldPreview") + "}";
        }
}
