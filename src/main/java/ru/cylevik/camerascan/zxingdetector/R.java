package ru.cylevik.camerascan.zxingdetector;

public final class R {
}
