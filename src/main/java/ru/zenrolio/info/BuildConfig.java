package ru.zenrolio.info;

public final class BuildConfig {
}
