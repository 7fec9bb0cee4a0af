/*
 * Checks two server round trips of the push SDK under Robolectric. A push delivered as if from
 * FCM, without the draw flag, must lead to a LONG_MESSAGES_RECEIVED broadcast carrying the
 * message. Once the receiver work has finished, resetting the counter and forcing a sync must lead
 * to a MESSAGES_WERE_READ broadcast that names the message's server id.
 */
package com.elvevan.android.push_lite

import android.app.Application
import androidx.core.os.bundleOf
import androidx.core.content.IntentCompat
import androidx.work.WorkManager
import com.elvevan.android.push_lite.repo.push.remote.model.PushMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.zenrolio.host.StandIn

/** An incoming push is synced from the server as a long message; resetting the counter marks it read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushSyncTest {

    @Test
    fun registeredDeviceSyncsPushThenCounterResetMarksItRead() {
        val app = RuntimeEnvironment.getApplication()
        PushHost.start(app)
        val controller = PushController.getInstance(app)
        controller.init()
        PushHost.waitFor { controller.deviceAddress != null }
        // The stand-in server hands out addresses "pa-<uuid>".
        assertEquals("pa-", controller.deviceAddress!!.take(3))
        val phone = "+79990000077"
        PushHost.subscribe(phone, controller.deviceUid, controller.deviceAddress!!)
        // single() requires exactly one payload for this phone. Its serverMessageId is checked at
        // the end.
        val payload = StandIn.server.pushMessage(phone, "Платёж получен").single()

        PushSenderWorker.onNewPush(app, "gcm", bundleOf(*payload.toList().toTypedArray()))

        // (a sync left running by an earlier test of this JVM may broadcast its own messages too)
        PushHost.waitFor {
            // Recorded broadcasts accumulate, so earlier ones count too. Each one's EXTRA_DATA
            // list of PushMessage is read and matched on shortMessage, and a missing list counts
            // as empty.
            shadowOf(app).broadcastIntents.filter { it.action == PushBroadcastReceiver.LONG_MESSAGES_RECEIVED }
                .flatMap { IntentCompat.getParcelableArrayListExtra(it, PushBroadcastReceiver.EXTRA_DATA, PushMessage::class.java).orEmpty() }
                .any { it.shortMessage == "Платёж получен" }
        }

        // The sync that delivered it goes on (marks the messages received); a forced sync asked while it runs is
        // dropped (one unique receiver work, KEEP), so it is asked once that work has ended.
        PushHost.waitFor {
            // get() blocks on the query. all() is true for an empty list, so this also passes if
            // no such work was ever enqueued.
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("MessageReceiverWorkerName").get().all { it.state.isFinished }
        }
        // the counter is reset, then a forced sync (notifyMessageUpdateNeeded): the server now reports the message read.
        controller.resetCounterSync()
        controller.notifyMessageUpdateNeeded()
        PushHost.waitFor {
            shadowOf(app).broadcastIntents.any {
                // The read broadcast carries plain string ids, which are matched against the
                // payload's serverMessageId.
                it.action == PushBroadcastReceiver.MESSAGES_WERE_READ &&
                    it.getStringArrayListExtra(PushBroadcastReceiver.EXTRA_DATA).orEmpty().contains(payload["serverMessageId"])
            }
        }
    }
}
