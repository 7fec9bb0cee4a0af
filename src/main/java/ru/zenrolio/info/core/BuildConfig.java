package ru.zenrolio.info.core;

public final class BuildConfig {
}
