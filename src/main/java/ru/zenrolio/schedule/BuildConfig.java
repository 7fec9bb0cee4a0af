package ru.zenrolio.schedule;

public final class BuildConfig {
}
