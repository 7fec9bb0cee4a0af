/*
 * Interface that declares no methods.
 */
package ru.rustore.sdk.pushclient.q;

public interface b_2 {
}
