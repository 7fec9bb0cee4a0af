package ru.cylevik.pdf.legacy.androidpdfviewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
