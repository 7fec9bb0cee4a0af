package ru.zenrolio.scoring.api;

public final class BuildConfig {
}
