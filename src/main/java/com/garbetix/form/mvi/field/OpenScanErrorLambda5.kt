/*
 * Takes no input and shows the same bus card read error message on the fragment as
 * OpenScanErrorLambda2.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.R

internal class OpenScanErrorLambda5(private val fragment: FieldFragment) : Function0<Unit> {
                                override fun invoke() {
                                    fragment.showErrorMessage(R.string.form_bus_card_read_error_message)
                                }
                            }
