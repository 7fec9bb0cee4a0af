package ru.zenrolio.ui;

public final class BuildConfig {
}
