/*
 * Reads a required SmsArgs value from a Bundle into a name-keyed map and exposes it through
 * getArgs. fromBundle is the only code here that fills the map. It throws IllegalArgumentException
 * when the "args" key is missing or holds null. equals compares the stored value, and hashCode is
 * 31 plus the value's hash, or 31 with none.
 */
package com.garbetix.form;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.garbetix.form.mvi.sms.SmsArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class SmsComposeFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static SmsComposeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SmsComposeFragmentArgs __outArgs = new SmsComposeFragmentArgs();
        // Sets this class's loader so the Bundle can rebuild SmsArgs objects when it is read.
        bundle.setClassLoader(SmsComposeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("args")) {
            // Fails with UnsupportedOperationException before any read when SmsArgs can be neither
            // parcelled nor serialised.
            if (!Parcelable.class.isAssignableFrom(SmsArgs.class) && !Serializable.class.isAssignableFrom(SmsArgs.class)) {
                throw new UnsupportedOperationException(SmsArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            SmsArgs args = (SmsArgs) bundle.get("args");
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            __outArgs.arguments.put("args", args);
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        return __outArgs;
    }

    @NonNull
    public SmsArgs getArgs() {
        return (SmsArgs) arguments.get("args");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SmsComposeFragmentArgs that = (SmsComposeFragmentArgs) object;
        // Two instances differ if only one has the key, even when both would return null from
        // getArgs.
        if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
            return false;
        }
        SmsArgs args = (SmsArgs) arguments.get("args");
        SmsArgs thatArgs = (SmsArgs) that.arguments.get("args");
        if (args != null ? !args.equals(thatArgs) : thatArgs != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        SmsArgs args = (SmsArgs) arguments.get("args");
        int result = 1;
        result = 31 * result + (args != null ? args.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SmsComposeFragmentArgs{"
            + "args=" + (SmsArgs) arguments.get("args")
            + "}";
    }
}
