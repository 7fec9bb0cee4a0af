package ru.zenrolio.room.core;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
