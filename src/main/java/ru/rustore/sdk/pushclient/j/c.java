/*
 * Interface with one no-argument method a() that returns a boolean.
 */
package ru.rustore.sdk.pushclient.j;

public interface c {
    boolean a();
}
