package ru.zenrolio.list.core;

public final class BuildConfig {
}
