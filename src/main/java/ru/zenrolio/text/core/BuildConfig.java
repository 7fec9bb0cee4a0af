package ru.zenrolio.text.core;

public final class BuildConfig {
}
