package ru.cylevik.push.edna
