package ru.zenrolio.raw;

public final class BuildConfig {
}
