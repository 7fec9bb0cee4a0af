package ru.cylevik.push
