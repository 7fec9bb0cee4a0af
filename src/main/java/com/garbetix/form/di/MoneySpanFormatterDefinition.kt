/*
 * Koin definition assembling MoneySpanFormatter from three scope bindings, Resources, Context and
 * SpacedMoneyFormatter, with the font loaded synchronously through ResourcesCompat each time the
 * definition runs, so each formatter it builds uses whatever SpacedMoneyFormatter the scope
 * resolves.
 */
package com.garbetix.form.di

import android.content.Context
import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import com.garbetix.form.MoneySpanFormatter
import com.garbetix.form.R
import com.garbetix.form.SpacedMoneyFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Money in the form's rounded font (the one featureModule's TextStyler takes).
 */
internal object MoneySpanFormatterDefinition : Function2<Scope, ParametersHolder, MoneySpanFormatter> {
  override fun invoke(scope: Scope, params: ParametersHolder): MoneySpanFormatter = MoneySpanFormatter(
      scope.get<Resources>(),
      ResourcesCompat.getFont(scope.get<Context>(), R.font.sf_pro_rounded),
      scope.get<SpacedMoneyFormatter>(),
  )
}
