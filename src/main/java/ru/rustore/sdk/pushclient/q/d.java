/*
 * Interface with no members to implement.
 */
package ru.rustore.sdk.pushclient.q;

public interface d {
}
