/*
 * Runs one form field as an MVICore feature. Each wish goes unchanged to FieldActor as the action.
 * The actor turns it into zero or more effects, FieldReducer folds each effect into State, and
 * FieldNewsPublisher turns the effect plus the reduced state into news for the enclosing form.
 * Clipboard text comes in through the bootstrapper as ChangeClipboard wishes and takes the same
 * actor path as user input. Navigation and value news depend on the shared state: focused decides
 * between self and form navigation, and changed reports whether any value was entered.
 */
package com.garbetix.form.mvi.field

import com.badoo.mvicore.feature.BaseFeature
import com.garbetix.form.ClipboardTextSource
import com.garbetix.form.CountryMaskMapper
import com.garbetix.form.ExternalPhoneHelper
import com.garbetix.form.HierarchyLogger
import com.garbetix.form.RawInput
import com.garbetix.form.model.Field
import com.garbetix.form.model.FieldPreview
import com.garbetix.form.mvi.form.NavigationDirection
import com.garbetix.form.mvi.form.StartActionsType
import io.reactivex.Maybe
import io.reactivex.Observable
import java.time.LocalDate

/**
 * The starting state copies only the preview's name, title and type, with every other field empty
 * or null until a SetFromMainAction fills it. The bootstrapper maps each clipboard emission, null
 * included, to a ChangeClipboard wish, so clipboard updates pass through the actor's checks like
 * any other wish.
 */
internal class FieldFeature(
    preview: FieldPreview,
    clipboardWatcher: ClipboardTextSource,
    actor: FieldActor,
    reducer: FieldReducer,
    newsPublisher: FieldNewsPublisher,
) : BaseFeature<
        FieldFeature.Wish,
        FieldFeature.Wish,
        FieldFeature.FieldEffect,
        FieldFeature.State,
        FieldFeature.News
        >(
    initialState = FieldFeature.State(
        fieldName = preview.fieldName,
        title = preview.title,
        titleIconUrl = null,
        hint = "",
        search = null,
        mask = null,
        type = preview.type,
        searchable = false,
        clipboard = null,
        dateSettings = null,
        parentFieldName = null,
        parentFieldValueItems = emptyList(),
        parentFieldValue = null,
        focused = FieldFeature.State.FocusHolder.UNKNOWN,
        changed = false,
        countryCode = null,
        externalPhoneHelper = ExternalPhoneHelper(emptyList()),
        ),
    wishToAction = { it },
    bootstrapper = { Observable.wrap(clipboardWatcher).map<FieldFeature.Wish> { FieldFeature.Wish.ChangeClipboard(it) } },
    actor = actor,
    reducer = reducer,
    newsPublisher = newsPublisher,
) {

    // Wishes also serve as the actor's actions, because wishToAction returns each wish unchanged.
    sealed class Wish {
        /**
         * Carries the full field definition from the form. The actor expands it into SetField,
         * then SetFromMain, and sometimes CalendarOpen.
         */
        data class SetFromMainAction(
            val field: Field,
            val parentField: Field?,
            val dateSettings: Field.DateSettings?,
        ) : Wish()

        data class ChangeValueAction(
            val value: String,
            val fromSuggestion: Boolean,
            val otherFieldsValues: Map<String, String>,
        ) : Wish()

        data class ChangeSearchAction(
            val value: String,
        ) : Wish()

        data class ChangeTabAction(
            val value: String,
        ) : Wish()

        data class ChangeClipboard(
            val value: String?,
        ) : Wish()

        data class FocusChangedAction(
            val focused: State.FocusHolder,
        ) : Wish()

        object NavigatePreviousAction : Wish()

        object NavigateNextAction : Wish()

        object NavigateListAction : Wish()

        object LoadAction : Wish()
    }

    // Effects reach both the reducer and the publisher. NoOpEffect, CalendarOpen and
    // RequestNavigation leave the state as it is and exist only to produce news.
    sealed class FieldEffect {
        data class SetField(
            val field: Field,
            val dateSettings: Field.DateSettings?,
        ) : FieldEffect()

        data class SetFromMain(
            val parentField: Field?,
            val dateSettings: Field.DateSettings?,
        ) : FieldEffect()

        /**
         * needNavigation later selects both withStartActions and the NEXT_WEAK direction in
         * ChangeValueNews.
         */
        data class ChangeValue(
            val value: String,
            val otherFieldsValues: Map<String, String>,
            val needNavigation: Boolean,
        ) : FieldEffect()

        data class SetFocused(
            val focused: State.FocusHolder,
        ) : FieldEffect()

        data class ChangeSearch(
            val value: String
        ) : FieldEffect()

        data class ChangeParentValue(
            val fieldName: String,
            val value: String,
        ) : FieldEffect()

        /**
         * Unlike the wish, which carries raw text, this effect holds the RawInput built from it,
         * or null.
         */
        data class ChangeClipboard(
            val value: RawInput?,
        ) : FieldEffect()

        object NoOpEffect : FieldEffect()

        data class CalendarOpen(
            val format: String,
            val startDate: LocalDate?,
            val endDate: LocalDate?,
            val isSingleDate: Boolean,
        ) : FieldEffect()

        data class RequestNavigation(
            val direction: NavigationDirection
        ) : FieldEffect()
    }

    // The form receives these news items. NavigationNews groups the items that report a value
    // change or ask the form to move focus.
    sealed class News {
        object NoNews : News()

        sealed class NavigationNews : News() {
            data class ChangeValueNews(
                val fieldName: String,
                val value: String,
                val withStartActions: Boolean,
                val otherFieldsValues: Map<String, String>,
                val direction: NavigationDirection?,
                val valueChanged: Boolean,
            ) : NavigationNews()

            data class SelfNavigateNews(
                val fieldName: String,
                val direction: NavigationDirection,
            ) : NavigationNews()

            data class RequestNavigationNews(
                val fieldName: String,
                val direction: NavigationDirection,
                val valueChanged: Boolean,
                val startActions: StartActionsType,
            ) : NavigationNews()
        }

        data class CalendarOpenNews(
            val format: String,
            val startDate: LocalDate?,
            val endDate: LocalDate?,
            val isSingleDate: Boolean
        ) : News()
    }

    // One field's snapshot. SetField and SetFromMain write the definition parts, and the other
    // effects change one property each.
    data class State(
        val fieldName: String,
        val title: String,
        val titleIconUrl: String?,
        val hint: String,
        val search: String?,
        val mask: String?,
        val type: Field.Type,
        val searchable: Boolean,
        val clipboard: RawInput?,
        val dateSettings: Field.DateSettings?,
        val parentFieldName: String?,
        val parentFieldValueItems: List<Field.ValueItem>,
        val parentFieldValue: String?,
        val focused: FocusHolder,
        val changed: Boolean,
        val countryCode: String?,
        val externalPhoneHelper: ExternalPhoneHelper,
    ) {
        /**
         * SECOND changes how the news publisher reacts. Navigation becomes SelfNavigate, and
         * value changes publish no news.
         */
        enum class FocusHolder {
            /**
             * UNKNOWN is the starting value. The publisher only tests for SECOND, so FIRST and
             * UNKNOWN produce the same news.
             */
            FIRST, SECOND, UNKNOWN,
        }
    }

    // Maps each wish, given the current state, to a stream of effects and logs both the wish and
    // every effect it yields.
    class FieldActor(
        logger: HierarchyLogger,
    ) : Function2<State, Wish, Observable<out FieldEffect>> {

        val hierarchyLogger: HierarchyLogger = logger

        /**
         * Each branch builds an Observable. Branches based on Maybe emit either nothing or exactly
         * one effect, so a rejected input leaves the state untouched.
         */
        override fun invoke(state: State, action: Wish): Observable<out FieldEffect> {
            hierarchyLogger.debug(action)
            val effect: Observable<FieldEffect> = when (action) {
                is Wish.SetFromMainAction -> {
                    // The order matters because the reducer applies effects one at a time.
                    // SetField stores the field definition before SetFromMain adds the parent
                    // data. Both write the same dateSettings. CalendarOpen comes last, so its news
                    // follows the updated state.
                    arrayOf(
                        FieldEffect.SetField(action.field, action.dateSettings),
                        FieldEffect.SetFromMain(action.parentField, action.dateSettings),
                        if (
                            action.dateSettings != null &&
                            state.dateSettings == null &&
                            action.dateSettings.mode == Field.DateSettings.Mode.FULL
                        ) {
                            // Worked example: with allow PAST and no startDate or endDate,
                            // startDate stays null and endDate becomes today. With allow FUTURE,
                            // startDate becomes today and endDate stays null. Bounds that are
                            // given are always used as they are.
                            FieldEffect.CalendarOpen(
                                action.dateSettings.format,
                                action.dateSettings.startDate
                                    ?: run {
                                        val now = LocalDate.now()
                                        if (action.dateSettings.allow == Field.DateSettings.Allow.FUTURE) now else null
                                    },
                                action.dateSettings.endDate ?: run {
                                    val now = LocalDate.now()
                                    if (action.dateSettings.allow == Field.DateSettings.Allow.PAST) now else null
                                },
                                action.field.type == Field.Type.DATE_SINGLE
                            )
                        } else {
                            // This null is removed by filterNotNull, so the stream emits only
                            // SetField and SetFromMain.
                            null
                        },
                    ).filterNotNull().let { Observable.fromIterable(it) }
                }

                // StateReducer normalizes the value for the field type and decides whether the
                // change navigates on.
                is Wish.ChangeValueAction -> {
                    Maybe.fromCallable(StateReducer(state, action)).map { it as FieldEffect }.toObservable()
                }

                is Wish.FocusChangedAction -> {
                    Observable.just(FieldEffect.SetFocused(action.focused))
                }

                // An unchanged search text emits nothing.
                is Wish.ChangeSearchAction -> {
                    Maybe.fromCallable(StateReducer(action, state, 1))
                        .map<FieldEffect> { FieldEffect.ChangeSearch(it as String) }
                        .toObservable()
                }

                // A tab is a value of the parent (segment) field: a new one is set on the parent,
                // and a tab already selected emits nothing.
                is Wish.ChangeTabAction -> {
                    Maybe.fromCallable(StateReducer(action, state, 2))
                        .map<FieldEffect> { FieldEffect.ChangeParentValue(it as String, action.value) }
                        .toObservable()
                }

                is Wish.ChangeClipboard -> {
                    // If the callable returns null (blank text, or text that does not fit the
                    // field type), the Maybe completes empty and the stored clipboard stays as it
                    // was. Otherwise it is stored; the screen offers it as a row to paste.
                    Maybe.fromCallable(StateReducer(action, state, 3)).flatMapObservable {
                        @Suppress("UNCHECKED_CAST")
                        ActionMapper(2).apply(it) as Observable<FieldEffect>
                    }
                }

                // This wraps one RequestNavigation in a list, which emits the same single effect
                // as Observable.just.
                Wish.NavigateNextAction -> {
                    listOf<FieldEffect>(
                        FieldEffect.RequestNavigation(NavigationDirection.NEXT),
                    ).let { Observable.fromIterable(it) }
                }

                Wish.NavigatePreviousAction -> {
                    Observable.just(FieldEffect.RequestNavigation(NavigationDirection.PREVIOUS))
                }

                Wish.NavigateListAction -> {
                    Observable.just(FieldEffect.RequestNavigation(NavigationDirection.LIST))
                }

                // The input's action icon: card and phone fields open the scanner (NoOpEffect gives
                // NoNews, which the screen answers with the camera/NFC choice), date fields the date
                // picker (none without dateSettings; a missing start bound is today only when
                // future dates are allowed, a missing end only when past dates are). Other fields
                // replay the stored clipboard as a ChangeClipboard effect only, with no ChangeValue.
                Wish.LoadAction -> {
                    // The callable returns null in two cases: a date field without settings, and
                    // another field type with nothing stored on the clipboard. In both cases the
                    // Maybe completes empty and no effect or news follows.
                    Maybe.fromCallable<FieldEffect> {
                        val settings = state.dateSettings
                        when (state.type) {
                            Field.Type.CARD, Field.Type.PHONE, Field.Type.PHONE_EXTERNAL, Field.Type.DRPHONE ->
                                FieldEffect.NoOpEffect
                            Field.Type.DATE_SINGLE, Field.Type.DATE_PERIOD -> settings?.let {
                                FieldEffect.CalendarOpen(
                                    it.format,
                                    it.startDate ?: LocalDate.now().takeIf { _ -> it.allow == Field.DateSettings.Allow.FUTURE },
                                    it.endDate ?: LocalDate.now().takeIf { _ -> it.allow == Field.DateSettings.Allow.PAST },
                                    state.type == Field.Type.DATE_SINGLE
                                )
                            }
                            else -> state.clipboard?.let { FieldEffect.ChangeClipboard(it) }
                        }
                    }.toObservable()
                }
            }
            // Every emitted effect is logged together with the wish that caused it. doOnError only
            // logs, so the error still reaches the feature.
            return effect
                .doOnNext { hierarchyLogger.debug("$action -> $it") }
                .doOnError(hierarchyLogger::debug)
        }
    }

    // Folds each effect into a new State through copy. The original state object is never changed.
    class FieldReducer(
        private val logger: HierarchyLogger,
    ) : Function2<State, FieldEffect, State> {

        override fun invoke(state: State, effect: FieldEffect): State {
            logger.debug(effect)
            // The when covers every FieldEffect subtype, so adding a new effect requires a branch
            // here.
            return when (effect) {
                is FieldEffect.SetField -> {
                    effect.field.let {
                        // SetField replaces the definition properties but keeps search, clipboard,
                        // parent data, focus and changed.
                        state.copy(
                            fieldName = it.name,
                            title = it.title.orEmpty(),
                            titleIconUrl = it.titleIconUrl,
                            hint = it.hint.orEmpty(),
                            mask = it.mask,
                            type = it.type,
                            searchable = it.searchable,
                            dateSettings = effect.dateSettings,
                            // A value may carry the country code before "##"
                            countryCode = if (it.type == Field.Type.PHONE_EXTERNAL) {
                                // Worked example for PHONE_EXTERNAL: the value "7##9001234567" has
                                // no letters and contains "##", so countryCode is "7". The value
                                // "9001234567" falls back to the first country in the field's
                                // countryCode. A value with any letter, such as "abc", gives null.
                                val containsCharacters = it.value.orEmpty().any { s ->
                                    s.isLetter()
                                }
                                if (containsCharacters) {
                                    null
                                } else {
                                    if (it.value.orEmpty().contains("##")) {
                                        it.value?.split("##")?.firstOrNull()
                                    } else {
                                        it.countryCode?.countries?.firstOrNull()?.code
                                    }
                                }
                            } else {
                                null
                            },
                            externalPhoneHelper = CountryMaskMapper.toMaskList(it.countryCode)
                        )
                    }
                }

                is FieldEffect.SetFromMain -> {
                    // When the parent field is null, parentFieldName and parentFieldValue become
                    // null and the item list becomes empty, which clears any earlier parent data.
                    effect.parentField.let {
                        state.copy(
                            dateSettings = effect.dateSettings,
                            parentFieldName = it?.name,
                            parentFieldValue = it?.value,
                            parentFieldValueItems = it?.valueItems.orEmpty(),
                        )
                    }
                }

                is FieldEffect.ChangeValue -> state.copy(changed = true)
                is FieldEffect.SetFocused -> state.copy(focused = effect.focused)
                is FieldEffect.ChangeSearch -> state.copy(search = effect.value)
                is FieldEffect.ChangeParentValue -> state.copy(parentFieldValue = effect.value)
                is FieldEffect.ChangeClipboard -> state.copy(clipboard = effect.value)
                is FieldEffect.NoOpEffect,
                is FieldEffect.CalendarOpen,
                is FieldEffect.RequestNavigation -> state
            }
        }
    }

    // MVICore calls this after the reducer has run, so state already includes the effect. A null
    // result publishes no news.
    class FieldNewsPublisher : Function3<Wish, FieldEffect, State, News?> {

        override fun invoke(action: Wish, effect: FieldEffect, state: State): News? =
            when {
                // Navigation never depends on the value. The focus holder alone chooses between
                // navigating inside the field and asking the form.
                effect is FieldEffect.RequestNavigation -> {
                    if (state.focused == State.FocusHolder.SECOND) {
                        News.NavigationNews.SelfNavigateNews(
                            fieldName = state.fieldName,
                            direction = effect.direction,
                        )
                    } else {
                        // valueChanged reports whether any ChangeValue has been reduced so far. No
                        // shown effect sets changed back to false.
                        News.NavigationNews.RequestNavigationNews(
                            fieldName = state.fieldName,
                            direction = effect.direction,
                            valueChanged = state.changed,
                            startActions = StartActionsType.TYPICAL_ONLY,
                        )
                    }
                }
                // When focus is SECOND, a ChangeValue matches no other branch and falls through to
                // else, so no news is published. changed is still set to true, though.
                effect is FieldEffect.ChangeValue && state.focused != State.FocusHolder.SECOND -> {
                    News.NavigationNews.ChangeValueNews(
                        fieldName = state.fieldName,
                        value = effect.value,
                        withStartActions = effect.needNavigation,
                        otherFieldsValues = effect.otherFieldsValues,
                        direction = if (effect.needNavigation) NavigationDirection.NEXT_WEAK else null,
                        valueChanged = state.changed,
                    )
                }
                // The news names the parent field from the effect, not this field, so the form
                // writes the tab value to the parent. It always asks for start actions and never
                // for navigation.
                effect is FieldEffect.ChangeParentValue -> {
                    News.NavigationNews.ChangeValueNews(
                        fieldName = effect.fieldName,
                        value = effect.value,
                        withStartActions = true,
                        otherFieldsValues = emptyMap(),
                        direction = null,
                        valueChanged = false,
                    )
                }

                // NoNews is published on purpose, unlike the null from else, so the screen can
                // react to the action icon of card and phone fields.
                effect is FieldEffect.NoOpEffect -> News.NoNews
                effect is FieldEffect.CalendarOpen -> {
                    News.CalendarOpenNews(
                        format = effect.format,
                        startDate = effect.startDate,
                        endDate = effect.endDate,
                        isSingleDate = effect.isSingleDate,
                    )
                }

                else -> {
                    // SetField, SetFromMain, SetFocused, ChangeSearch and ChangeClipboard only
                    // update the state, and so does a ChangeValue while focus is SECOND. None of
                    // them produce news.
                    null
                }
            }
    }
}
