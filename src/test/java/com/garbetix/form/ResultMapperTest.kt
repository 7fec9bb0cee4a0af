/*
 * Builds FormFeature.State values with a fixed uuid identifier and a Result in a chosen
 * ResultState. It maps them through toResultUiModel with the app's resources and asserts fields of
 * the UI model. The helper varies only requestType, state and the info map, so each assertion
 * isolates one of them.
 */
package com.garbetix.form

import android.app.Application
import com.garbetix.form.model.Identifiers
import com.garbetix.form.model.ResultState
import com.garbetix.form.mvi.form.FormFeature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The result screen's model: repeat rules, error results and the commission line. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResultMapperTest {

    private val resources = RuntimeEnvironment.getApplication().resources

    /**
     * Every other Result argument is fixed, so differences in the model come only from the three
     * parameters.
     */
    private fun state(requestType: String, state: ResultState, info: Map<String, String> = emptyMap()) = FormFeature.State(
        requestType = requestType,
        identifiers = Identifiers(mapOf("uuid" to "op-1")),
        result = FormFeature.Result(state, "done", true, false, info, null, true),
    )

    @Test
    fun paymentTypesAreNeverOfferedForRepeat() {
        // Both results are SUCCESS and only requestType differs, so repeatability here depends on
        // the request type alone.
        assertTrue(state("TRANSFER", ResultState.SUCCESS).toResultUiModel(resources)!!.isRepeatable)
        assertFalse(state("SUBSCRIPTION_PAY", ResultState.SUCCESS).toResultUiModel(resources)!!.isRepeatable)
    }

    @Test
    fun errorResultHasErrorIconNoTitleAndZeroCommissionText() {
        // A "0.00" commission should map to the zero-commission string rather than a formatted
        // amount.
        val model = state("TRANSFER", ResultState.ERROR, mapOf("commission" to "0.00")).toResultUiModel(resources)!!
        assertEquals(R.drawable.sci_error_icon, model.iconRes)
        assertNull(model.title)
        assertFalse(model.isAutoPay)
        // The expected text is taken from resources, not a literal, so it follows whatever strings
        // the build resolves.
        assertEquals(resources.getString(R.string.result_info_commission_zero), model.commission)
    }
}
