/*
 * Interface declaring nothing at all.
 */
package ru.rustore.sdk.pushclient.q;

public interface g_2 {
}
