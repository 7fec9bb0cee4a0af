package ru.zenrolio.localization.impl.data.local;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Nothing in LocalizationDao_Impl constructs this callable.
 */
class LocalizationDao_Impl$4 implements Callable<Unit> {
	// Unused stub; always throws NullPointerException.
	@Override
	public Unit call() {
		throw null;
	}
}
