/*
 * Describes one navigation action that carries an SmsArgs value, with the same map, Bundle and
 * equality handling as the field action. The constructor stores the value as given, with no null
 * check. A null therefore reaches the map, and getArguments later passes it to putParcelable.
 * equals and hashCode depend on the stored value, and hashCode also folds in the action id.
 */
package com.garbetix.form;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.garbetix.form.mvi.sms.SmsArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionFormToSmsDirections implements NavDirections {
    @NonNull
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionFormToSmsDirections(@NonNull SmsArgs args) {
        this.arguments.put("args", args);
    }

    @Override
    public int getActionId() {
            return R.id.action_form_to_sms;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("args")) {
                SmsArgs args = (SmsArgs) this.arguments.get("args");
                // The branch depends on the declared SmsArgs type, not on the instance; null
                // always goes to putParcelable.
                if (Parcelable.class.isAssignableFrom(SmsArgs.class) || args == null) {
                    __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
                } else if (Serializable.class.isAssignableFrom(SmsArgs.class)) {
                    __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
                } else {
                    throw new UnsupportedOperationException(SmsArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
            ActionFormToSmsDirections that = (ActionFormToSmsDirections) object;
            // Key presence is compared before the values, so a missing key and a stored null are
            // told apart.
            if (this.arguments.containsKey("args") != that.arguments.containsKey("args")) {
                return false;
            }
            SmsArgs args = (SmsArgs) this.arguments.get("args");
            SmsArgs otherArgs = (SmsArgs) that.arguments.get("args");
            if (args != null) {
                if (args.equals(otherArgs)) {
                    return true;
                }
            } else if (otherArgs == null) {
                return true;
            }
            return false;
        }

    public int hashCode() {
            SmsArgs args = (SmsArgs) this.arguments.get("args");
            // Null args give 31 * 31 + actionId = 961 + actionId; otherwise it is 31 * (31 +
            // args.hashCode()) + actionId.
            int result = 31 + (args != null ? args.hashCode() : 0);
            return 31 * result + getActionId();
        }

    public String toString() {
            return "ActionFormFragmentToSmsFragment(actionId=" + getActionId() + "){args=" + (SmsArgs) this.arguments.get("args") + "}";
        }
}
