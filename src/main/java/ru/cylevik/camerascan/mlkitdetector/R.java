package ru.cylevik.camerascan.mlkitdetector;

public final class R {
}
