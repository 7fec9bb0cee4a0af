package ru.zenrolio.fragment.core;

public final class BuildConfig {
}
