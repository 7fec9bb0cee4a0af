package com.garbetix.form;

import io.reactivex.Single;
import java.util.List;

/**
 * The device contacts, read on the scheduler the implementation picks.
 */
public interface SubscribeOnProvider {
    Single<List<Contact>> getContactsAsync();
}
