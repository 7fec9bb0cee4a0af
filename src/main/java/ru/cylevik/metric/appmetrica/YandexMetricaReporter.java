/*
 * Metric reporter backed by the AppMetrica SDK. Construction activates the SDK, turns on activity
 * auto-tracking and sets the device id as the user profile id. Events are then sent with their
 * attributes plus the device id; errors are sent with their throwable. The send strategy is only
 * held and returned.
 */
package ru.cylevik.metric.appmetrica;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import ru.zenrolio.app.App;
import ru.cylevik.metric.core.ErrorEvent;
import ru.cylevik.metric.core.MetricEvent;
import ru.cylevik.metric.core.MetricReporter;
import ru.cylevik.metric.core.MetricSettings;
import ru.cylevik.metric.core.ReporterSendAnalyticsStrategy;

public final class YandexMetricaReporter implements MetricReporter {
    public final String deviceId;
    public final MetricSettings metricSettings;
    public final ReporterSendAnalyticsStrategy sendStrategy;

    /**
     * Reads the device id once; later changes in settings do not reach this reporter.
     */
    public YandexMetricaReporter(YandexMetricaConfig yandexMetricaConfig, App app, MetricSettings metricSettings, ReporterSendAnalyticsStrategy sendStrategy) {
        this.metricSettings = metricSettings;
        this.sendStrategy = sendStrategy;
        String deviceId = metricSettings.getDeviceId();
        this.deviceId = deviceId;
        // Activation comes before the other SDK calls, which rely on an active SDK.
        YandexMetrica.activate(app.getApplicationContext(), yandexMetricaConfig);
        YandexMetrica.enableActivityAutoTracking(app);
        YandexMetrica.setUserProfileID(deviceId);
    }

    @Override // ru.cylevik.metric.core.MetricReporter
    public final void report(MetricEvent metricEvent) {
        // reset() on the settings runs before every event is sent.
        this.metricSettings.reset();
        // Attributes are copied into a new mutable map so the fixed keys can be added without
        // changing the event's own map.
        Map q = MapsKt.toMutableMap(MapsKt.emptyMap());
        Iterator it = metricEvent.attributes().entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            q.put((String) entry.getKey(), entry.getValue());
        }
        // putAll runs after the copy, so id and clientId replace any event attribute with the same
        // key.
        q.putAll(MapsKt.mapOf(new Pair<>("id", this.deviceId), new Pair<>("clientId", "")));
        // Group and event names are joined with no separator: group "chat" with event "Open" is
        // reported as "chatOpen".
        YandexMetrica.reportEvent(metricEvent.getGroupName() + metricEvent.getEventName(), q);
    }

    @Override // ru.cylevik.metric.core.MetricReporter
    public final ReporterSendAnalyticsStrategy getSendStrategy() {
        return this.sendStrategy;
    }

    @Override // ru.cylevik.metric.core.MetricReporter
    public final void reportError(ErrorEvent errorEvent) {
        // Errors use the same joined name but carry no attributes or device id, only the
        // throwable.
        YandexMetrica.reportError(errorEvent.getGroupName() + errorEvent.getEventName(), errorEvent.getThrowable());
    }
}
