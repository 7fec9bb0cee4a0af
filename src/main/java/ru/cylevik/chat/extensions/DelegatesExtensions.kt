package ru.cylevik.chat.extensions
