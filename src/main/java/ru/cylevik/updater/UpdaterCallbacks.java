package ru.cylevik.updater;

/**
 * The updater's stored state: download status, installation data and the last dismissal.
 */
public interface UpdaterCallbacks {
    void setApkUpdateStatus(int apkUpdateStatus);

    void saveInstallmentData(InstallationData updateInstallmentData);

    void setLastEntryNotificationType(String type);

    void setLastEntryTime(long time);

    void setLastEntryTimeApkVersionCode(long versionCode);
}
