/*
 * Checks how a server form, parsed from JSON by Gson into FormDto, maps to the model with toModel.
 * Defaults fill in what the JSON leaves out: the DRAFT state, a balance field for SUM fields, and
 * visibility. A field whose regex does not compile makes the mapping throw IllegalStateException.
 */
package com.garbetix.form.storages.form

import com.garbetix.form.model.Field
import com.garbetix.form.model.ResultState
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DtoMapperTest {

    /**
     * Gson sets only the keys present in the JSON; absent ones stay null or zero, and the mapping
     * must turn those into the model's values.
     */
    private fun parse(json: String) = Gson().fromJson(json, FormDto::class.java)

    @Test
    fun serverFormBecomesModelWithItsDefaults() {
        val form = parse(
            """{"requestType":"partial_scoring","formId":"f1","step":1,"title":"Form",
               "secondButton":{"label":"Later"},
               "actions":[{"type":"SEND","requiredFields":["amount"]}],
               "fields":[{"name":"amount","type":"SUM","visible":true,"required":true,"minValue":"100"},
                         {"name":"phone","type":"PHONE","valueItems":[{"label":"no value"}]}]}"""
        ).toModel(true)
        // No state is given in the JSON, and the model gets DRAFT.
        assertEquals(ResultState.DRAFT, form.state)
        assertTrue(form.replace)
        // A second button given with only a label maps to null.
        assertNull(form.secondButton)
        assertEquals(listOf("amount"), form.actions.single().required)
        val amount = form.fields[0]
        assertEquals(Field.Type.SUM, amount.type)
        // The SUM field gets source as its balance field though the JSON names none; the PHONE
        // field below gets none.
        assertEquals("source", amount.checkBalanceField)
        assertEquals(100, amount.minValue!!.toInt())
        // The phone field omits visible and maps as not visible; its value item holding only a
        // label is dropped.
        assertFalse(form.fields[1].visible)
        assertNull(form.fields[1].checkBalanceField)
        assertTrue(form.fields[1].valueItems.isEmpty())
    }

    @Test(expected = IllegalStateException::class)
    fun invalidRegexFailsTheMapping() {
        // The pattern opens a character class and never closes it, so it cannot compile.
        parse("""{"fields":[{"name":"a","type":"STRING","regex":"[a-"}]}""").toModel(false)
    }
}
