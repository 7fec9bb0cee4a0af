/*
 * Returns a helper's int result for a string, a seed int and 31.
 */
package ru.cylevik.chat;

public abstract class StringHashes {
    public static int hash(int i, String str) {
        return androidx.compose.animation.a_2.e(str, i, 31);
    }
}
