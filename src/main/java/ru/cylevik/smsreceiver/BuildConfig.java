package ru.cylevik.smsreceiver;

public final class BuildConfig {
}
