package ru.zenrolio.repository.core;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
