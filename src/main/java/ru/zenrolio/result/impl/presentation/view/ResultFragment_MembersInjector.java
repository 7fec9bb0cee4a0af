/*
 * Members injector for ResultFragment with an empty injectMembers; the result component assigns
 * the fragment's view model directly.
 */
package ru.zenrolio.result.impl.presentation.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ResultFragment_MembersInjector implements MembersInjector<ResultFragment> {

    @Override
    public void injectMembers(ResultFragment resultFragment) {
    }
}
