package ru.cylevik.camerascan.utils
