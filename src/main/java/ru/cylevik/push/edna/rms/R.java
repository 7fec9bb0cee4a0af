package ru.cylevik.push.edna.rms;

public final class R {
}
