/*
 * Turns one field change into an ordered stream of form actions: errors, validation flags,
 * navigation, visibility and value updates, and for SELF requests a recalculation linking the two
 * amount fields and the currency rate. FieldChangeSubscriber is the source of an RxJava
 * Observable, and subscribe emits everything synchronously through the emitter. It asks the
 * FieldActionMapper for validation (callback), change actions, visibility and dependent amounts,
 * and reads only the State snapshot it was built with. Actions reach the subscriber in the exact
 * order of the onNext calls.
 */
package com.garbetix.form

import com.garbetix.form.FieldActionMapper.FieldAction
import com.garbetix.form.model.Field
import com.garbetix.form.model.KnownRequestType
import com.garbetix.form.mvi.form.FormFeature.State
import com.garbetix.form.mvi.form.NavigationDirection
import com.garbetix.form.mvi.form.StartActionsType
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.math.BigDecimal

/**
 * The state is a fixed snapshot read throughout subscribe. A null direction means no navigation
 * was requested. Each entry of otherFieldsValues is pushed as a plain PutValue after the field's
 * own updates.
 */
class FieldChangeSubscriber(
    private val processor: FieldActionMapper,
    private val field: Field,
    private val silent: Boolean,
    private val state: State,
    private val userInitiated: Boolean,
    private val direction: NavigationDirection?,
    private val otherFieldsValues: Map<String, String>
) : ObservableOnSubscribe<FieldAction> {

    /**
     * Each path ends in exactly one onComplete: the early exit completes before returning, and
     * every other path reaches the final onComplete, because return@run and return@with leave only
     * their inner blocks.
     */
    override fun subscribe(emitter: ObservableEmitter<FieldAction>) = with(emitter) {
        processor.logger.debug("processChangeValue: ${field.name}=`${field.value}` silent: $silent")

        // When a pinned error hint exists, it takes priority over fresh validation for changes the
        // user did not make.
        val pinnedError = state.getErrorHint(field.name)
        // Programmatic navigation with no pinned error skips validation entirely and emits only
        // ProcessNavigation.
        if (!userInitiated && direction != null && pinnedError == null) {
            onNext(FieldAction.ProcessNavigation(field.name, direction))
            onComplete()
            return@with
        }
        // User edits clear any remote error before the new local error is put.
        if (userInitiated) {
            onNext(FieldAction.ClearErrorRemote(field.name))
        }
        val rawError = processor.callback(field, state)
        // For example, with a pinned hint and rawError null, a programmatic change keeps the hint
        // as the error, while a user edit gets null.
        val error = if (userInitiated) rawError else pinnedError ?: rawError
        // hasError is true exactly when error is null. This flag, not the error itself, is what
        // FieldValidate, buildFieldActions and the navigate decision receive.
        val hasError = error == null
        // A weak "next" that has an error shows it (false). Any other navigation keeps it silent.
        // A programmatic change without navigation is silent only if visibleFieldsError already
        // lists the field. A user edit without navigation is not silent.
        val silentError =
            if (direction == NavigationDirection.NEXT_WEAK && !hasError) {
                false
            } else if (direction != null) {
                true
            } else if (!userInitiated) {
                state.visibleFieldsError.contains(field.name)
            } else {
                false
            }
        onNext(FieldAction.PutError(field.name, error, silentError))

        onNext(FieldAction.FieldValidate(field.name, hasError))

        val changeActionsBatch = processor.buildFieldActions(field, hasError)
        // A weak "next" only navigates when the value passed validation
        val navigate = if (direction == NavigationDirection.NEXT_WEAK) hasError else direction != null
        // Before the batch is emitted, visibility is computed for each field the batch will
        // change, using a copy that carries the new value. PutValue names missing from state are
        // dropped by mapNotNull. blockingIterable waits on the subscribing thread until every
        // calculateVisibility stream completes. Unbounded concurrency subscribes to all of them at
        // once, so PutVisible order follows emission, not field order.
        if (navigate) {
            changeActionsBatch.filterIsInstance<FieldAction.PutValue>()
                .mapNotNull { action ->
                    state.findField(action.name)?.copy(value = action.value)
                }.let { fields ->
                    Observable.fromIterable(fields).flatMap(
                        { processor.calculateVisibility(it, state) },
                        Int.MAX_VALUE
                    )
                        .filter { it is FieldAction.PutVisible }
                        .blockingIterable()
                        .toList()
                        .forEach(::onNext)
                }
        }
        changeActionsBatch.forEach(::onNext)

        if (navigate && direction != null) {
            // Example: a navigating change of "amountDestination" for which isEditableField
            // returns false sends navigation from "amount" instead; any other name is kept.
            val destination = field.name
                .takeUnless { it == "amountDestination" && !isEditableField(field) }
                ?: "amount"
            onNext(FieldAction.ProcessNavigation(destination, direction))
        }

        processor.buildValueUpdates(field).forEach(::onNext)

        // Each entry becomes a non-silent PutValue with no start action, in map iteration order.
        otherFieldsValues.map { (key, value) ->
            FieldAction.PutValue(key, value, false, null)
        }.forEach(::onNext)

        // Segment values double as field names. With valueItems "a" and "b" and value "b", this
        // emits PutVisible(a, false) and then PutVisible(b, true).
        if (field.type == Field.Type.FIELDS_SEGMENT) {
            field.valueItems.map { it.value }.map { other ->
                FieldAction.PutVisible(other, other == field.value)
            }.forEach(::onNext)
        }

        // After a product change, every SUM or SUM_SIMPLE user field that has a value gets a
        // silent PutError. When silent is set, that error is null rather than the result of
        // revalidation.
        if (listOf(Field.Type.PRODUCT, Field.Type.PRODUCT_SIMPLE).contains(field.type)) {
            state.userFields
                .filter { listOf(Field.Type.SUM, Field.Type.SUM_SIMPLE).contains(it.type) }
                .filter { it.value != null }
                .map { sumField ->
                    val erroValue = if (silent) null else processor.callback(sumField, state)
                    FieldAction.PutError(sumField.name, erroValue, true)
                }
                .forEach(::onNext)
        }

        // Picking a source item pushes that item's companion list into its companions field, but
        // only when the item names one and the state contains that field.
        if (field.name == "source") {
            state.fields.let { fields ->
                fields.firstOrNull { it.name == field.name }
                    ?.productItems
                    ?.firstOrNull { it.value == field.value }
                    ?.let { item ->
                        val companionsField = item.companionsField ?: return@let
                        val companions = item.companions
                        if (fields.isEmpty()) return@let
                        if (fields.none { it.name == companionsField }) return@let
                        onNext(FieldAction.PutProducts(companionsField, companions))
                        val companionsValue = state.getFieldValue(companionsField)
                        // If companions is empty, the companions field is set to null. If its
                        // current value is not among the companions, it is set to the first
                        // companion's value. Otherwise the value is left alone.
                        if (companions.isEmpty() || companions.none { it.value == companionsValue }) {
                            companions.firstOrNull()?.value.let { companionsValue ->
                                onNext(FieldAction.PutValue(companionsField, companionsValue, false, null))
                            }
                        }
                    }
            }
        }
        // In SELF requests, amount, amountDestination and currencyRate are kept consistent.
        // Exiting the block early still reaches onComplete.
        if (state.requestType == KnownRequestType.SELF.name) run {
            // This reads the navigation direction before the local direction below shadows it.
            val handlePutError = direction != null
            // refRate is only the baseline that newly derived rates are compared with.
            // currencyRate, read from state.fields, is the input to each calculation.
            val refRate = state.findField("currencyRate")?.value?.toBigDecimalOrNull()
            val currencyRate =
                state.fields.firstOrNull { it.name == "currencyRate" }?.value?.toBigDecimalOrNull()
            if (currencyRate == null) return@run
            // A missing or unparseable direction value gives null through runCatching, and the
            // recalculation is skipped.
            val direction =
                state.findField("direction")?.value?.uppercase()?.let { directionValue ->
                    kotlin.runCatching {
                        State.SelfDirection.valueOf(directionValue)
                    }.getOrNull()
                } ?: return@run
            val amountField = state.findField("amount") ?: return@run
            val amountDestinationField =
                state.findField("amountDestination") ?: return@run
            with(state.identifiers) {
                val factorValue = currenciesControlFactor

                // With neither amount filled there is nothing to derive from.
                if (amountField.value == null && amountDestinationField.value == null) {
                    return@with
                }

                // Most recently changed of the two amount fields
                val lastUserField = state.userChangedFields.asReversed().firstOrNull {
                    it in setOf("amount", "amountDestination")
                }

                // During a silent change, both amounts are validated and one error is shown on
                // "amount". Example: if lastUserField is "amountDestination" and both fail, that
                // field's error wins.
                if (silent) {
                    val amountError = processor.callback(amountField, state)
                    val amountDestinationError =
                        processor.callback(amountDestinationField, state)
                    val globalError = when (lastUserField) {
                        "amount" -> amountError ?: amountDestinationError
                        else -> amountDestinationError ?: amountError
                    }
                    onNext(FieldAction.PutError("amount", globalError, true))
                }
                // A silent change stops here unless it is the rate itself.
                if (silent && field.name != "currencyRate") return@with
                processor.logger.debug(
                    "self: identifiers.currenciesControlFactorValue=${
                        factorValue?.let {
                            BigDecimal.valueOf(
                                it
                            )
                        }
                    }"
                )
                when (field.name) {
                    "amount" -> {
                        val value = processor.calculateDependentValue(
                            value = field.value,
                            currencyRate = currencyRate,
                            factor = factorValue,
                            direct = true,
                            destinationCurrency = direction
                        )
                        // A null rate becomes ZERO. BigDecimal != compares scale as well, so "1.5"
                        // and "1.50" differ, and a null refRate always differs; either case
                        // rewrites currencyRate.
                        val dependentCurrencyRate = value.rate
                            ?.toBigDecimalOrNull()
                            ?: BigDecimal.ZERO
                        onNext(
                            FieldAction.PutValue(
                                name = "amountDestination",
                                value = value.value,
                                silent = true,
                                startAction = null
                            )
                        )
                        if (dependentCurrencyRate != refRate) {
                            onNext(
                                FieldAction.PutValue(
                                    "currencyRate",
                                    value = value.rate,
                                    silent = true,
                                    startAction = null
                                )
                            )
                        }
                        // A null error means the amount itself passed, so the destination is then
                        // checked with its newly computed value. The result is always reported on
                        // "amount".
                        val fieldError =
                            if (error == null) {
                                processor.callback(
                                    amountDestinationField.copy(
                                        value = value.value
                                    ),
                                    state
                                )
                            } else {
                                error
                            }
                        onNext(FieldAction.PutError("amount", fieldError, true))
                    }
                    "amountDestination" -> {
                        val value = processor.calculateDependentValue(
                            value = field.value,
                            currencyRate = currencyRate,
                            factor = factorValue,
                            direct = false,
                            destinationCurrency = direction
                        )
                        val dependentCurrencyRate = value.rate
                            ?.toBigDecimalOrNull()
                            ?: BigDecimal.ZERO
                        // The start action written with the derived amount depends on whether
                        // navigation was requested.
                        val startAction = StartActionsType.fromFlag(handlePutError)
                        onNext(
                            FieldAction.PutValue(
                                name = "amount",
                                value = value.value,
                                silent = true,
                                startAction = startAction
                            )
                        )
                        if (dependentCurrencyRate != refRate) {
                            onNext(
                                FieldAction.PutValue(
                                    "currencyRate",
                                    value = value.rate,
                                    silent = true,
                                    startAction = null,
                                )
                            )
                        }
                        val fieldError =
                            if (error == null) {
                                processor.callback(
                                    amountField.copy(
                                        value = value.value
                                    ),
                                    state
                                )
                            } else {
                                error
                            }
                        onNext(FieldAction.PutError("amount", fieldError, true))
                    }
                    "currencyRate" -> {
                        val dependentFieldName: String
                        val sourceFieldValue: String?
                        val dependent = if (lastUserField == "amount" || lastUserField == null) {
                            dependentFieldName = "amountDestination"
                            sourceFieldValue = amountField.value
                            amountDestinationField
                        } else {
                            dependentFieldName = "amount"
                            sourceFieldValue = amountDestinationField.value
                            amountField
                        }
                        val isDirect = lastUserField == "amount" || lastUserField == null
                        val value = processor.calculateDependentValue(
                            value = sourceFieldValue,
                            currencyRate = currencyRate,
                            factor = factorValue,
                            direct = isDirect,
                            destinationCurrency = direction
                        )
                        val dependentCurrencyRate = value.rate
                            ?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                        // A start action is attached only when the derived field is "amount" and
                        // its value actually changes.
                        val startAction =
                            if (dependentFieldName == "amount" && dependent.value != value.value) {
                                StartActionsType.fromFlag(true)
                            } else {
                                null
                            }
                        onNext(
                            FieldAction.PutValue(
                                name = dependentFieldName,
                                value = value.value,
                                silent = true,
                                startAction = startAction
                            )
                        )
                        if (dependentCurrencyRate != refRate) {
                            onNext(
                                FieldAction.PutValue(
                                    "currencyRate",
                                    value = value.rate,
                                    silent = true,
                                    startAction = null
                                )
                            )
                        }
                        // Unlike the amount branches, this error always comes from validating the
                        // derived field with its new value and ignores the outer error.
                        onNext(
                            FieldAction.PutError(
                                "amount",
                                processor.callback(
                                    dependent.copy(value = value.value),
                                    state
                                ),
                                true
                            )
                        )
                    }
                }
            }
        }
        onComplete()
    }
}
