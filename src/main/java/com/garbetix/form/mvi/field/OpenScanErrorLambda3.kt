/*
 * Takes no input and shows the passport card reader error string resource on the fragment each
 * time it is invoked.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.R

internal class OpenScanErrorLambda3(private val fragment: FieldFragment) : Function0<Unit> {
                            override fun invoke() {
                                fragment.showErrorMessage(R.string.form_passport_card_reader_error_message)
                            }
                        }
