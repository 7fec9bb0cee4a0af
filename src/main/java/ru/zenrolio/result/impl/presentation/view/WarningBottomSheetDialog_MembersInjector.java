/*
 * Members injector for WarningBottomSheetDialog whose injectMembers leaves the dialog untouched;
 * the result component sets its view model instead.
 */
package ru.zenrolio.result.impl.presentation.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WarningBottomSheetDialog_MembersInjector implements MembersInjector<WarningBottomSheetDialog> {

    @Override
    public void injectMembers(WarningBottomSheetDialog warningBottomSheetDialog) {
    }
}
