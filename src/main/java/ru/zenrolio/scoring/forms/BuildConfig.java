package ru.zenrolio.scoring.forms;

public final class BuildConfig {
}
