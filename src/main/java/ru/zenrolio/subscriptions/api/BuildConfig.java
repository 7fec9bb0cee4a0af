package ru.zenrolio.subscriptions.api;

public final class BuildConfig {
}
