/*
 * Interface with one suspend-style method a that takes a string and a Continuation.
 */
package ru.rustore.sdk.pushclient.t;

import kotlin.coroutines.Continuation;

public interface a_2 {
    Object a(String str, Continuation continuation);
}
