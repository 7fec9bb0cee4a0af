package ru.zenrolio.extensions
