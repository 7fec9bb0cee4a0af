/*
 * Returns a helper's int result for two ints and the constants 37 and 53.
 */
package ru.cylevik.chat;

public abstract class HashCombiner {
    public static int combine(int i, int i2) {
        return androidx.datastore.preferences.protobuf.a_2.x(i, 37, i2, 53);
    }
}
