package ru.cylevik.camerascan.core;

public final class BuildConfig {
}
