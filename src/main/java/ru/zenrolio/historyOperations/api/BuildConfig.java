package ru.zenrolio.historyOperations.api;

public final class BuildConfig {
}
