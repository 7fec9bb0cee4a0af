package com.garbetix.form;

public final class IntHashMixer {
    public static int mixInt(int current, int input) {
        // (current + input) * 31, the same multiplier MapHashMixer uses.
        return (current + input) * 31;
    }
}
