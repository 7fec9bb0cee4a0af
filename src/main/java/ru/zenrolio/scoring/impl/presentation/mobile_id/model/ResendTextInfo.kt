/*
 * Pairs a resend prompt text with its time, both held as ready-made strings.
 */
package ru.zenrolio.scoring.impl.presentation.mobile_id.model

data class ResendTextInfo(val resendText:String,
                          val resendTime: String)
