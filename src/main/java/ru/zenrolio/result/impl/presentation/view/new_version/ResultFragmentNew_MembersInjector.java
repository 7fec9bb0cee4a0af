/*
 * Members injector for ResultFragmentNew with an empty injectMembers; its view model is assigned
 * directly by the result component.
 */
package ru.zenrolio.result.impl.presentation.view.new_version;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ResultFragmentNew_MembersInjector implements MembersInjector<ResultFragmentNew> {

    @Override
    public void injectMembers(ResultFragmentNew resultFragmentNew) {
    }
}
