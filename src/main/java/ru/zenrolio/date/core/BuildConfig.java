package ru.zenrolio.date.core;

public final class BuildConfig {
}
