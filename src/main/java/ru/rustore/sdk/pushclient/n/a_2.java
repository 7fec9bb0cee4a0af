/*
 * Final class with no fields and no methods.
 */
package ru.rustore.sdk.pushclient.n;

public final class a_2 {
}
