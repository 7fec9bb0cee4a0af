package ru.cylevik.chat;

public final class BuildConfig {
}
