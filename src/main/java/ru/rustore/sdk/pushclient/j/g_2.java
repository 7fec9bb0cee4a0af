/*
 * Interface with no members of any kind.
 */
package ru.rustore.sdk.pushclient.j;

public interface g_2 {
}
