package ru.cylevik.chat.domain.feature

import com.badoo.mvicore.element.NewsPublisher

/** Turns the chat feature's effects into one-off news for the screen. */
typealias ChatNewsPublisher = NewsPublisher<Wish, ChatEffect, State, ChatNews>
