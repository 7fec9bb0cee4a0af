package ru.cylevik.camerascan.core.extensions
