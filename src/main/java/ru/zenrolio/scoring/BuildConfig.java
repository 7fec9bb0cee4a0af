package ru.zenrolio.scoring;

public final class BuildConfig {
}
