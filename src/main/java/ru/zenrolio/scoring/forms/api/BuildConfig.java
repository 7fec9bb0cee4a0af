package ru.zenrolio.scoring.forms.api;

public final class BuildConfig {
}
