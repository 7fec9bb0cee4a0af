/*
 * Gson wrapper that reads a JSON "steps" array into a list of payment instructions.
 */
package ru.zenrolio.scoring.impl.presentation.model

import com.google.gson.annotations.SerializedName

data class PaymentsInstructionSteps(@SerializedName("steps") val steps: List<PaymentsInstruction>)
