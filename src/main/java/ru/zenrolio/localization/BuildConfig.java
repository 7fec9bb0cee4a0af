package ru.zenrolio.localization;

public final class BuildConfig {
}
