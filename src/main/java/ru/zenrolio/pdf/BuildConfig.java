package ru.zenrolio.pdf;

public final class BuildConfig {
}
