/*
 * Loads the device contacts and asks for READ_CONTACTS when the first load fails, as an MVICore
 * feature. Wishes pass unchanged to ContactsActor, which calls SubscribeOnProvider on
 * subscribeScheduler and emits effects on observeScheduler. ContactsReducer stores the loaded list
 * or records that permission was requested. ContactsNewsPublisher turns a permission-request
 * effect into news for subscribers. A null contacts list means nothing usable has been loaded, so
 * a later LoadContacts tries again.
 */
package com.garbetix.form.mvi.contacts

import android.Manifest
import com.badoo.mvicore.feature.BaseFeature
import com.garbetix.form.Contact
import com.garbetix.form.HierarchyLogger
import com.garbetix.form.SubscribeOnProvider
import io.reactivex.Observable
import io.reactivex.Scheduler

class ContactsFeature(
    actor: ContactsActor,
    reducer: ContactsReducer,
    newsPublisher: ContactsNewsPublisher
): BaseFeature<ContactsFeature.Wish, ContactsFeature.Wish, ContactsFeature.ContactsEffect, ContactsFeature.State, ContactsFeature.ContactsNews>(
    initialState = State(
        contacts = null,
        permissionWasRequested = false
    ),
    wishToAction = { it },
    actor = actor,
    reducer = reducer,
    newsPublisher = newsPublisher
) {
    // permissionWasRequested is never reset once true, which limits the feature to one permission
    // request.
    data class State(
        val contacts: List<Contact>?,
        val permissionWasRequested: Boolean
    )

    sealed class Wish {
        /**
         * When ignoreError is true, a failed load reports null contacts instead of requesting
         * permission.
         */
        data class LoadContacts(val ignoreError: Boolean = false): Wish()
        data class PermissionResult(val granted: Boolean): Wish()
    }

    sealed class ContactsEffect {
        data class ContactsLoaded(val contacts: List<Contact>?): ContactsEffect()
        data class RequestPermission(val permissions: Set<String>): ContactsEffect()
        /**
         * The reducer sets the flag to true whatever this field holds.
         */
        data class ChangePermissionState(val permissionWasRequested: Boolean = true): ContactsEffect()
    }

    sealed class ContactsNews {
        data class RequestPermissionNews(val permissions: Set<String>): ContactsNews()
    }


    class ContactsActor(
        private val subscribeProvider: SubscribeOnProvider,
        private val logger: HierarchyLogger,
        private val subscribeScheduler: Scheduler,
        private val observeScheduler: Scheduler
    ): Function2<State, Wish, Observable<out ContactsEffect>> {

        override fun invoke(state: State, wish: Wish): Observable<out ContactsEffect> {

            logger.debug(wish)

            // The stream from either branch has its errors logged and is moved onto the given
            // schedulers.
            return when(wish) {
                is Wish.LoadContacts -> {
                    // Once contacts are non-null, further LoadContacts wishes emit nothing.
                    if (state.contacts == null)
                        // Example: the first load fails with both flags false, so
                        // RequestPermission and then ChangePermissionState are emitted. A later
                        // failing LoadContacts finds the flag true and emits ContactsLoaded(null).
                        loadContactsOrRequestPermission(state.permissionWasRequested, wish.ignoreError)
                    else
                        Observable.empty<ContactsEffect>()
                }
                is Wish.PermissionResult -> {
                    // Only a granted result triggers a reload; a denial emits nothing.
                    if (wish.granted)
                        // ignoreError is forced to true, so a failure after the grant yields
                        // ContactsLoaded(null) rather than a second request.
                        loadContactsOrRequestPermission(state.permissionWasRequested, ignoreError = true)
                    else Observable.empty<ContactsEffect>()
                }
            }.doOnError { logger.debug(it) }
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
        }

        // on failure the permission is requested only once; otherwise no contacts are reported
        fun loadContactsOrRequestPermission(permissionWasRequested: Boolean, ignoreError: Boolean): Observable<ContactsEffect> = subscribeProvider.getContactsAsync()
            .map<ContactsEffect> { ContactsEffect.ContactsLoaded(it) }
            .toObservable()
            .onErrorResumeNext(
                if (permissionWasRequested || ignoreError)
                    Observable.just(ContactsEffect.ContactsLoaded(null))
                else
                    Observable.just(
                        ContactsEffect.RequestPermission(setOf(Manifest.permission.READ_CONTACTS)),
                        ContactsEffect.ChangePermissionState()
                    )
            )
    }


    class ContactsReducer(private val logger: HierarchyLogger): Function2<State, ContactsEffect, State> {
        override fun invoke(state: State, effect: ContactsEffect) = state.run {
            logger.debug(effect)
            // RequestPermission leaves the state unchanged; only the news publisher acts on it.
            when(effect) {
            is ContactsEffect.ContactsLoaded -> { copy(contacts = effect.contacts) }
                is ContactsEffect.ChangePermissionState -> { copy(permissionWasRequested = true) }
                else -> this
            }
        }
    }

    // Called for each effect. Only RequestPermission produces news, carrying its permission set;
    // every other effect returns null, which means no news.
    class ContactsNewsPublisher(private val logger: HierarchyLogger): Function3<Wish, ContactsEffect, State, ContactsNews?> {
        override fun invoke(wish: Wish, effect: ContactsEffect, state: State): ContactsNews? {
            logger.debug(wish)
            return when (effect) {
                is ContactsEffect.RequestPermission -> ContactsNews.RequestPermissionNews(effect.permissions)
                else -> null
            }
        }
    }
}
