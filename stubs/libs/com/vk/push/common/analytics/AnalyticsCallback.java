// Stand-in for the VK push SDK's AnalyticsCallback (com.vk.push:common is not served): the member its
// implementers override. A raw Map, since they override it with different Map types.
package com.vk.push.common.analytics;

import java.util.Map;

public interface AnalyticsCallback {
    void onAnalyticsEvent(String type, Map data);
}
