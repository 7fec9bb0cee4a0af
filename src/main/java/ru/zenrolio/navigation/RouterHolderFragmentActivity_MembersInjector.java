package ru.zenrolio.navigation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A {@link MembersInjector} for {@link RouterHolderFragmentActivity}
 */
@QualifierMetadata
@DaggerGenerated
public final class RouterHolderFragmentActivity_MembersInjector implements MembersInjector<RouterHolderFragmentActivity> {
}
