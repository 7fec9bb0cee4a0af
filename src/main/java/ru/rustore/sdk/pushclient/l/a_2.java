/*
 * Interface whose single method a maps an AppInfo to a k.a_2 value.
 */
package ru.rustore.sdk.pushclient.l;

import com.vk.push.common.AppInfo;

public interface a_2 {
    ru.rustore.sdk.pushclient.k.a_2 a(AppInfo appInfo);
}
