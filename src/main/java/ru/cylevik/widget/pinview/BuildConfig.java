package ru.cylevik.widget.pinview;

public final class BuildConfig {
}
