package ru.cylevik.push.core;

public final class R {
}
