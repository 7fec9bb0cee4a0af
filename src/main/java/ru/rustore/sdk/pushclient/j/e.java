/*
 * Interface declaring no methods, so it has nothing to implement.
 */
package ru.rustore.sdk.pushclient.j;

public interface e {
}
