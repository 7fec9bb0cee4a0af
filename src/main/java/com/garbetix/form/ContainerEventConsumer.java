/*
 * Routes each event an Rx stream emits to a ContainerFragment handler. The eventType fixed at
 * construction picks both the cast and the handler.
 */
package com.garbetix.form;

import com.garbetix.form.mvi.contacts.ContactsFeature;
import com.garbetix.form.mvi.form.FormFeature;
import com.garbetix.form.onboarding.Screen;

import io.reactivex.functions.Consumer;

/**
 * Forwards stream events to the container fragment, chosen by the event type.
 */
public final class ContainerEventConsumer implements Consumer {
    public ContainerEventConsumer(
        ContainerFragment container,
        int typeInt
    ) {
        this.eventType = typeInt;
        this.fragment = container;
    }

    public final ContainerFragment fragment;
    public final int eventType;

    @Override
    public void accept(Object event) {
        // eventType must match the stream's element type: 1 form state, 2 contacts news, 3 screen,
        // 0 form news, and anything else Boolean; a mismatch throws ClassCastException at the
        // cast.
        switch (eventType) {
            case 1:
                FormStateListener.FormState formState = (FormStateListener.FormState) event;
                fragment.dispatchFormState(formState);
                break;

            case 2:
                ContactsFeature.ContactsNews contactsNews = (ContactsFeature.ContactsNews) event;
                fragment.handleContactsEffect(contactsNews);
                break;

            case 3:
                Screen navigation = (Screen) event;
                ContainerFragment.notifyScreenChanged(fragment, navigation);
                break;

            case 0:
                FormFeature.News formNews = (FormFeature.News) event;
                fragment.handleFormEffect(formNews);
                break;

            default:
                // Any eventType outside 0 to 3 lands here, so a consumer built with 7 also treats
                // each event as a Boolean flag.
                Boolean flag = (Boolean) event;
                ContainerFragment.handleFlag(fragment, flag);
                break;
        }
    }
}
