/*
 * Holds a destination's FieldPreview argument in a name-keyed map and moves it to and from a
 * Bundle. fromBundle is the strict path: it requires the key and a non-null value and throws
 * otherwise. The constructors accept whatever map they get. toBundle writes the value back under
 * the same key, trying Parcelable before Serializable. equals and hashCode depend only on the
 * stored preview.
 */
package com.garbetix.form;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.garbetix.form.model.FieldPreview;

import java.io.Serializable;
import java.util.HashMap;

public final class FieldFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    @SuppressWarnings("rawtypes")
    Bundle _outBundle = new Bundle();
    // With no "fieldPreview" entry the result is an empty Bundle rather than an error.
    if (arguments.containsKey("fieldPreview")) {
      com.garbetix.form.model.FieldPreview fieldPreview = (com.garbetix.form.model.FieldPreview) arguments.get("fieldPreview");
      if (Parcelable.class.isAssignableFrom(com.garbetix.form.model.FieldPreview.class) || fieldPreview == null) {
        _outBundle.putParcelable("fieldPreview", (Parcelable) Parcelable.class.cast(fieldPreview));
      } else if (Serializable.class.isAssignableFrom(com.garbetix.form.model.FieldPreview.class)) {
        _outBundle.putSerializable("fieldPreview", (Serializable) Serializable.class.cast(fieldPreview));
      } else {
        // Reached only when FieldPreview implements neither Parcelable nor Serializable.
        throw new UnsupportedOperationException(com.garbetix.form.model.FieldPreview.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return _outBundle;
  }

  @SuppressWarnings("rawtypes")
  public final HashMap arguments = new HashMap();

  /**
   * Returns null when the map has no entry, as after the no-argument constructor.
   */
  public FieldPreview getFieldPreview() {
    return (FieldPreview) arguments.get("fieldPreview");
  }

  public FieldFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public FieldFragmentArgs(HashMap map) {
    // Copies the map's entries, so later changes to the passed map do not affect this instance;
    // the values themselves are shared, not copied.
    this.arguments.putAll(map);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FieldFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FieldFragmentArgs __result = new FieldFragmentArgs();
    // Sets the class loader before any read so the Bundle can rebuild FieldPreview objects from
    // this app's classes.
    bundle.setClassLoader(FieldFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("fieldPreview")) {
      // Checks the type before reading, so a FieldPreview type that no Bundle can hold fails with
      // the same message toBundle uses.
      if (!Parcelable.class.isAssignableFrom(com.garbetix.form.model.FieldPreview.class)
          && !Serializable.class.isAssignableFrom(com.garbetix.form.model.FieldPreview.class)) {
        throw new UnsupportedOperationException(com.garbetix.form.model.FieldPreview.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      com.garbetix.form.model.FieldPreview fieldPreview = (com.garbetix.form.model.FieldPreview) bundle.get("fieldPreview");
      if (fieldPreview == null) {
        // A key that is present but null and a key that is absent both throw
        // IllegalArgumentException, each with its own message.
        throw new IllegalArgumentException("Argument \"fieldPreview\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("fieldPreview", fieldPreview);
    } else {
      throw new IllegalArgumentException("Required argument \"fieldPreview\" is missing and does not have an android:defaultValue");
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
    FieldFragmentArgs that = (FieldFragmentArgs) object;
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
    // Example: for a preview with hashCode h the result is 31 * 1 + h = 31 + h; with no preview it
    // is 31.
    result = 31 * result + (fieldPreview != null ? fieldPreview.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FieldFragmentArgs{"
        + "fieldPreview=" + (FieldPreview) arguments.get("fieldPreview")
        + "}";
  }
}
