package com.garbetix.form;

import java.util.List;

public final class HashCodeKt {
    public static int hashList(int result, List<?> list) {
        // The data-class step: running result times 31, plus the list's hash.
        return result * 31 + list.hashCode();
    }
}
