package ru.zenrolio.chat.delegate;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
