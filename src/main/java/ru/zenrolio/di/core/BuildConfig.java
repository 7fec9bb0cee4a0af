package ru.zenrolio.di.core;

public final class BuildConfig {
}
