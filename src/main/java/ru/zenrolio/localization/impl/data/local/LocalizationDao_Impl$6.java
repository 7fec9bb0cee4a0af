/*
 * Declares a Callable typed to produce a LocalizationEntity, the same result type as the query
 * task in LocalizationDao_Impl$5.
 */
package ru.zenrolio.localization.impl.data.local;

import java.util.concurrent.Callable;

import ru.zenrolio.localization.impl.model.entity.LocalizationEntity;

class LocalizationDao_Impl$6 implements Callable<LocalizationEntity> {
	// Unused stub; always throws NullPointerException.
	@Override
	public LocalizationEntity call() {
		throw null;
	}
}
