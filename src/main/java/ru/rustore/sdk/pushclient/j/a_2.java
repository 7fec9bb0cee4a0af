/*
 * Interface with no methods; b_2 in this package implements it.
 */
package ru.rustore.sdk.pushclient.j;

public interface a_2 {
}
