package ru.zenrolio.ui.extensions
