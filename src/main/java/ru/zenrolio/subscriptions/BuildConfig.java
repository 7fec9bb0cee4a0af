package ru.zenrolio.subscriptions;

public final class BuildConfig {
}
