package ru.zenrolio.extensions.core;

public final class BuildConfig {
}
