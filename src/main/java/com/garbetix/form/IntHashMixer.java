package com.garbetix.form;

public final class IntHashMixer {
    public static int mixInt(int current, int input) {
        // Passes 31 as the third argument, the same multiplier MapHashMixer uses.
        return androidx.compose.animation.a_2.c(current, input, 31);
    }
}
