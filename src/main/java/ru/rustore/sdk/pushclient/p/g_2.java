/*
 * IPCInteractor with one method b that takes an int, a List and an AsyncCallback.
 */
package ru.rustore.sdk.pushclient.p;

import com.vk.push.core.IPCInteractor;
import com.vk.push.core.base.AsyncCallback;

import java.util.List;

public interface g_2 extends IPCInteractor {
    void b(int i, List list, AsyncCallback callback);
}
