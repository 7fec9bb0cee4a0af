package ru.zenrolio.resources;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
