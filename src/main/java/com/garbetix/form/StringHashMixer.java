package com.garbetix.form;

public final class StringHashMixer {
    public static int mixString(int current, String input) {
        // (hash of input + current) * 31, the step a generated hashCode takes per field.
        return (input.hashCode() + current) * 31;
    }
}
