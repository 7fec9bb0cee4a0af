package com.garbetix.form;

public final class StringHashMixer {
    public static int mixString(int current, String input) {
        // The argument order differs from IntHashMixer: input first, then current, then 31.
        return androidx.compose.animation.a_2.e(input, current, 31);
    }
}
