package com.garbetix.form;

import androidx.compose.animation.ComposeCalls;

import java.util.List;

public final class HashCodeKt {
    public static int hashList(int result, List<?> list) {
        // Argument order is list, running result, then 31.
        return ComposeCalls.hashWithList(list, result, 31);
    }
}
