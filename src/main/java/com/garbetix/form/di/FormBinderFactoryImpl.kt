/*
 * Builds a FormBinder for a given FormFragment, which serves as the binder's view. The six
 * features come from the held Koin scope on each create call. Both news consumers are nullable and
 * pass straight through.
 */
package com.garbetix.form.di

import com.garbetix.form.FormBinderFactory
import com.garbetix.form.mvi.cardDetails.CardDetailsFeature
import com.garbetix.form.mvi.contacts.ContactsFeature
import com.garbetix.form.mvi.delete.DeleteFeature
import com.garbetix.form.mvi.form.FormBinder
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.mvi.form.FormFragment
import com.garbetix.form.mvi.form.FormNewsConsumer
import com.garbetix.form.mvi.form.history.HistoryFeature
import com.garbetix.form.mvi.scan.ScanFeature
import org.koin.core.scope.Scope

internal class FormBinderFactoryImpl(
    private val scope: Scope,
) : FormBinderFactory {
  /**
   * formNewsConsumer becomes outputConsumer and navigationNewsConsumer becomes eventConsumer.
   * Every feature must be registered before this runs, because none is looked up until here.
   */
  override fun create(
      fragment: FormFragment,
      formNewsConsumer: FormNewsConsumer?,
      navigationNewsConsumer: FormNewsConsumer?,
  ): FormBinder = FormBinder(
      view = fragment,
      formFeature = scope.get<FormFeature>(),
      contactsFeature = scope.get<ContactsFeature>(),
      cardDetailsFeature = scope.get<CardDetailsFeature>(),
      historyFeature = scope.get<HistoryFeature>(),
      deleteFeature = scope.get<DeleteFeature>(),
      outputConsumer = formNewsConsumer,
      eventConsumer = navigationNewsConsumer,
      scanFeature = scope.get<ScanFeature>(),
  )
}
