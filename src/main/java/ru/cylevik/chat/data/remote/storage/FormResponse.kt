package ru.cylevik.chat.data.remote.storage
