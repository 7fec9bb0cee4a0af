/*
 * IPCInteractor whose three methods each take an int viewId and an AsyncCallback; a() also takes a
 * client string.
 */
package ru.rustore.sdk.pushclient.p;

import com.vk.push.core.IPCInteractor;
import com.vk.push.core.base.AsyncCallback;

public interface c extends IPCInteractor {
    void a(int viewId, String client, AsyncCallback callback);

    void c(int viewId, AsyncCallback callback);

    void d(int viewId, AsyncCallback callback);
}
