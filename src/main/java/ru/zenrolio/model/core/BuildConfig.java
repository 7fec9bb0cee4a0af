package ru.zenrolio.model.core;

public final class BuildConfig {
}
