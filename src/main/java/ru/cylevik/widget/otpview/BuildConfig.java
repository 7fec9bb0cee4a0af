package ru.cylevik.widget.otpview;

public final class BuildConfig {
}
