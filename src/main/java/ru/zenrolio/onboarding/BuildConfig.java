package ru.zenrolio.onboarding;

public final class BuildConfig {
}
