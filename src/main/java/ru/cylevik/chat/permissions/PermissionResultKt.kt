package ru.cylevik.chat.permissions
