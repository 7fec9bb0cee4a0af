/*
 * Builds a FieldFeature by hand for a phone preview, with its actor, reducer and news publisher
 * sharing one HierarchyLogger. It feeds ChangeValueAction wishes and reads the ChangeValueNews the
 * feature publishes. It also checks that SumFormatter.fetch turns a displayed sum into a plain
 * number.
 */
package com.garbetix.form.mvi.field

import android.app.Application
import com.garbetix.form.ClipboardTextSource
import com.garbetix.form.HierarchyLogger
import com.garbetix.form.SumFormatter
import com.garbetix.form.model.Field
import com.garbetix.form.model.FieldPreview
import com.garbetix.form.mvi.form.NavigationDirection
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The field screen's feature: what a typed value becomes before it reaches the form. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FieldFeatureTest {

    private fun feature(type: Field.Type): FieldFeature {
        val logger = HierarchyLogger(null, "field", false)
        return FieldFeature(
            FieldPreview("phone", "Phone", type, FieldPreview.AdditionalParams(false)),
            ClipboardTextSource(RuntimeEnvironment.getApplication()),
            FieldFeature.FieldActor(logger),
            FieldFeature.FieldReducer(logger),
            FieldFeature.FieldNewsPublisher(),
        )
    }

    @Test
    fun typedPhoneIsSentAsDigitsAndOnlyAPickedOneMovesOn() {
        val feature = feature(Field.Type.PHONE)
        val news = mutableListOf<FieldFeature.News>()
        // Subscribing before any wish is accepted captures both news items.
        Observable.wrap(feature.news).subscribe { news += it }

        // The boolean separates a typed value (false) from a picked one (true).
        feature.accept(FieldFeature.Wish.ChangeValueAction("+7 (900) 123-45-67", false, emptyMap()))
        feature.accept(FieldFeature.Wish.ChangeValueAction("8 (912) 345-67-89", true, emptyMap()))

        // The cast fails on any other news type, and destructuring needs at least two items.
        val (typed, picked) = news.map { it as FieldFeature.News.NavigationNews.ChangeValueNews }
        // The mask is stripped to digits only: "+7 (900) 123-45-67" becomes "79001234567".
        assertEquals("79001234567", typed.value)
        // A typed value carries no direction, so focus stays on the field.
        assertEquals(null, typed.direction)
        assertEquals(true, picked.withStartActions)
        // A picked value moves on with NEXT_WEAK and asks for start actions.
        assertEquals(NavigationDirection.NEXT_WEAK, picked.direction)
    }

    @Test
    fun typedSumIsSentAsPlainNumber() {
        // The space grouping is removed and the comma becomes a dot.
        assertEquals("1234.5", SumFormatter().fetch("1 234,5"))
    }
}
