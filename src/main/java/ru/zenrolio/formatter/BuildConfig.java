package ru.zenrolio.formatter;

public final class BuildConfig {
}
