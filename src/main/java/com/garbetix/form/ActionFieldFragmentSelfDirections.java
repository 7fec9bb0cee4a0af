/*
 * Describes a navigation action that carries one required FieldPreview argument to the destination
 * R.id.action_fieldFragment_self. The constructor rejects null and stores the value under the key
 * "fieldPreview" in the arguments map. getArguments then copies it into a Bundle, choosing
 * Parcelable or Serializable storage by the type of FieldPreview. equals compares the stored
 * argument, and hashCode mixes in the action id as well.
 */
package com.garbetix.form;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.garbetix.form.model.FieldPreview;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionFieldFragmentSelfDirections implements NavDirections {
  @SuppressWarnings("rawtypes")
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionFieldFragmentSelfDirections(FieldPreview fieldPreview) {
    if (fieldPreview == null) {
      throw new IllegalArgumentException("Argument \"fieldPreview\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("fieldPreview", fieldPreview);
  }

  @Override
  public int getActionId() {
    return R.id.action_fieldFragment_self;
  }

  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("fieldPreview")) {
      FieldPreview fieldPreview = (FieldPreview) arguments.get("fieldPreview");
      // Parcelable is tried first, so a type that implements both interfaces is stored as a
      // Parcelable; a null value also goes through putParcelable.
      if (Parcelable.class.isAssignableFrom(FieldPreview.class) || fieldPreview == null) {
        __result.putParcelable("fieldPreview", (Parcelable) Parcelable.class.cast(fieldPreview));
      } else if (Serializable.class.isAssignableFrom(FieldPreview.class)) {
        __result.putSerializable("fieldPreview", (Serializable) Serializable.class.cast(fieldPreview));
      } else {
        // Throws when FieldPreview is neither Parcelable nor Serializable, since no Bundle entry
        // can then hold it.
        throw new UnsupportedOperationException(FieldPreview.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ActionFieldFragmentSelfDirections that = (ActionFieldFragmentSelfDirections) object;
    if (arguments.containsKey("fieldPreview") != that.arguments.containsKey("fieldPreview")) {
      return false;
    }
    FieldPreview fieldPreview = (FieldPreview) arguments.get("fieldPreview");
    FieldPreview thatFieldPreview = (FieldPreview) that.arguments.get("fieldPreview");
    if (fieldPreview != null ? !fieldPreview.equals(thatFieldPreview) : thatFieldPreview != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    FieldPreview fieldPreview = (FieldPreview) arguments.get("fieldPreview");
    int result = 1;
    // Example: for a preview with hashCode h, result becomes 31 + h here, then 31 * (31 + h) +
    // actionId, that is 961 + 31h + actionId.
    result = 31 * result + (fieldPreview != null ? fieldPreview.hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionFieldFragmentSelf(actionId=" + getActionId() + "){"
        + "fieldPreview=" + (FieldPreview) arguments.get("fieldPreview")
        + "}";
  }
}
