package ru.zenrolio.schedule.api;

public final class BuildConfig {
}
