package ru.zenrolio.result;

public final class BuildConfig {
}
