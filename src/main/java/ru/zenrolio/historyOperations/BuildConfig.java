package ru.zenrolio.historyOperations;

public final class BuildConfig {
}
