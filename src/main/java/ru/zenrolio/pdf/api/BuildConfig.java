package ru.zenrolio.pdf.api;

public final class BuildConfig {
}
