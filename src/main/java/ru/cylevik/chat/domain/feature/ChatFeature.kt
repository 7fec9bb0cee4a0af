package ru.cylevik.chat.domain.feature

import com.badoo.mvicore.feature.BaseFeature
import ru.cylevik.chat.presentation.model.HistoryLoadedData

/**
 * The [ChatFeature] provides chat domain logic.
 */
public class ChatFeature(
    actor: ChatActorImpl,
    bootstrapper: ChatBootstrapperImpl,
    reducer: ChatReducerImpl,
    newsPublisher: ChatNewsPublisherImpl,
    postProcessor: ChatPostProcessor,
) : BaseFeature<Wish, Wish, ChatEffect, State, ChatNews>(
    initialState = State(
        false, false, false, false, false, false,
        HistoryLoadedData(false, 0),
        false, false, true, false, "", false, false, false, "", "", "", "", "",
        null, null, emptyList(), emptyList(), null, emptyList(), emptyList(), emptyList(), null,
        emptyList(), emptyList(), emptyList(), emptyList(), null, null, null, 0,
        false, false, false, false, false, false, false, true, false, null, emptyMap(), null,
        false, emptyMap(), null, null, null, false, emptyList(), emptyList()
    ),
    bootstrapper = bootstrapper,
    wishToAction = ChatFeatureWishTransformer,
    actor = actor,
    reducer = reducer,
    postProcessor = postProcessor,
    newsPublisher = newsPublisher
)
