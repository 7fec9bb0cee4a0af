/*
 * Suspend-style interface whose two methods take a string and a Continuation; b also takes a
 * ClientId.
 */
package ru.rustore.sdk.pushclient.r;

import com.vk.push.common.clientid.ClientId;

import kotlin.coroutines.Continuation;

public interface a_2 {
    Object a(String str, Continuation continuation);

    Object b(String str, ClientId clientId, Continuation continuation);
}
