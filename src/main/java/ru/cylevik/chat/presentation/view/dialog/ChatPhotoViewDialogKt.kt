package ru.cylevik.chat.presentation.view.dialog
