/*
 * Tracks an APK download through the system DownloadManager and reports failures as
 * UpdaterDownloadErrorEvent values. startApkDownload enqueues the request, records the download in
 * the callbacks' SharedPreferences, sets the status to DOWNLOADING and registers a receiver for
 * ACTION_DOWNLOAD_COMPLETE. handleDownloadCursor checks one DownloadManager row for failure. Both
 * paths send errors only to completionListener, which starts as null; if it is never set, errors
 * are dropped silently.
 */
package ru.cylevik.updater;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import ru.cylevik.updater.type.UpdateStatus;
import ru.cylevik.updater.type.UpdaterEvent;

public final class DownloadMonitor {
    public DownloadMonitor(Context context, UpdaterCallbacks updaterCallbacks) {
        this.context = context;
        this.callbacks = updaterCallbacks;
    }

    public final void handleDownloadCursor(Cursor cursor) {
        // The cursor must already be on a row, and getColumnIndexOrThrow throws
        // IllegalArgumentException if the status column is absent.
        int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
        if (status == DownloadManager.STATUS_FAILED) {
            // The reason column is read only for failed downloads. Any other status, such as
            // running or successful, produces no event.
            int reasonCode = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
            // trimIndent removes the common indentation and the blank first and last lines, which
            // leaves a multi-line message that contains the reason code.
            String errorMessage = StringsKt.trimIndent("\n                Ошибка загрузки. Код: " + reasonCode + ".\n                Больше о кодах ошибках смотри:\n                https://www.w3.org/Protocols/rfc2616/rfc2616-sec6.html#sec6.1.1\n            ");
            // Copying the field into a local variable means the null check and the invoke use the
            // same reference.
            Function1 listener = completionListener;
            if (listener != null) listener.invoke(new UpdaterEvent.UpdaterErrorEvent.UpdaterDownloadErrorEvent(new Throwable(errorMessage)));
        }
    }

    /**
     * Enqueues the APK with the system DownloadManager, remembers the download (id, file name,
     * version) and listens for its completion; a refused request is reported as a download error.
     */
    public final void startApkDownload(String url, String fileName, Function1 consumer, boolean wifiOnly, long versionCode) {
        try {
            // callbacks must be a SharedPreferencesUpdaterStorage. Otherwise the cast below throws
            // ClassCastException, and the catch reports it as a download error just like a refused
            // enqueue.
            long id = new ApkDownloader(context, fileName, url, wifiOnly).enqueueDownload();
            ((SharedPreferencesUpdaterStorage) callbacks).getSharedPreferences().edit()
                    .putLong("DOWNLOADED_FILE_ID", id)
                    .putString("DOWNLOADED_FILE_NAME", fileName)
                    .putLong("DOWNLOADED_VERSION_CODE", versionCode)
                    .apply();
            // This is reached only after the enqueue succeeded, so a failed request leaves both
            // the stored status and the preferences unchanged.
            callbacks.setApkUpdateStatus(UpdateStatus.DOWNLOADING.getValue());
            registerDownloadReceiver(consumer);
            // The flag is set only after the receiver has been registered, so it stays false
            // whenever any earlier step threw.
            registered = true;
        } catch (RuntimeException e) {
            if (completionListener != null) completionListener.invoke(new UpdaterEvent.UpdaterErrorEvent.UpdaterDownloadErrorEvent(e));
        }
    }

    /**
     * Each call creates a new DownloadCompleteReceiver and stores it in receiver, replacing the
     * one held before.
     */
    public final void registerDownloadReceiver(Function1 function) {
        this.receiver = new DownloadCompleteReceiver(this, function);
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The RECEIVER_EXPORTED flag lets broadcasts sent from outside the app process reach this
        // receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public final Context context;
    public final UpdaterCallbacks callbacks;
    /**
     * The target for every error event. While it is null, failures are neither thrown nor
     * reported.
     */
    public UpdaterEventListenerLambda completionListener;
    public DownloadCompleteReceiver receiver;
    /**
     * True once a download has been enqueued and its receiver registered. Nothing in this class
     * resets it.
     */
    public boolean registered;
}
