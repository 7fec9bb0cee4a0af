/*
 * Turns one form field description into the ordered list of validator objects that apply to it. It
 * reads the field's required flag, value, limits, regex, length and value bounds, date settings
 * and type, and appends a validator for each setting that is present. An optional field with no
 * value yields no validators at all. The Android resources given at construction are passed to
 * most validators, and the money formatter passed per call is wrapped per field for the min and
 * max checks.
 */
package com.garbetix.form.validation

import android.content.res.Resources
import com.garbetix.form.CheckboxValidator
import com.garbetix.form.CardNumberValidator
import com.garbetix.form.DateFormatValidator
import com.garbetix.form.DateRangeValidator
import com.garbetix.form.DateRangeValidator2
import com.garbetix.form.DateRangeValidator3
import com.garbetix.form.DigitsValidator
import com.garbetix.form.EndDateRule
import com.garbetix.form.FutureDateValidator
import com.garbetix.form.FutureDateValidator2
import com.garbetix.form.LengthValidator
import com.garbetix.form.LowerCaseAllowList
import com.garbetix.form.LowercaseListValidator
import com.garbetix.form.MaxAmountValidator
import com.garbetix.form.MaxAmountValidator2
import com.garbetix.form.MinSumValidator
import com.garbetix.form.PastDateValidator
import com.garbetix.form.PastDateValidator2
import com.garbetix.form.PhoneMaskValidator
import com.garbetix.form.RegexValidator
import com.garbetix.form.RequiredFieldValidator
import com.garbetix.form.StartDateValidator
import com.garbetix.form.model.Field
import java.math.BigDecimal

class FieldValidatorBuilder(private val resources: Resources) {

    /**
     * The result is typed as List<Any>, so callers must cast each entry to whatever validator
     * interface they use. Example: a required DATE_SINGLE field whose date settings allow FUTURE
     * and carry only an end date yields RequiredFieldValidator, DateFormatValidator,
     * FutureDateValidator2 and EndDateRule, in that order.
     */
    fun createValidators(moneyFormatter: (String, BigDecimal) -> String, field: Field): List<Any> {

        val validators = mutableListOf<Any>()
        // A required field always gets its presence check first: checkboxes get CheckboxValidator,
        // every other type gets RequiredFieldValidator. A required field with an empty value still
        // goes through all later steps.
        if (field.required) {
            validators +=
                if (field.type == Field.Type.CHECKBOX) CheckboxValidator(resources) else RequiredFieldValidator(
                    resources
                )
        } else {
            // An optional field left empty needs no further checks
            if (field.value.isNullOrEmpty()) {
                // An optional field with a non-empty value falls through and gets the same checks
                // as a required one, just without the presence check.
                return emptyList()
            }
        }

        // The limit check is added only when both balanceInfo and its limit are non-null; the
        // error text may still be null.
        field.balanceInfo?.limit?.let { limit ->
            validators += MaxAmountValidator2(field.balanceInfo?.limitError, limit)
        }

        field.regex?.let { regex -> validators += RegexValidator(regex, field.regexError) }

        // Either bound may be null here; LengthValidator receives both as they are, so a field
        // with only a maximum still gets one.
        if (field.minLength != null || field.maxLength != null) {
            validators += LengthValidator(field.minLength, field.maxLength)
        }
        // The money formatter is bound to this field's name, so the validator can format an amount
        // without knowing the field.
        field.minValue?.let { minValue ->
            validators += MinSumValidator(
                resources,
                MinValueFormatter(moneyFormatter, field),
                field.type,
                minValue
            )
        }
        field.maxValue?.let { maxValue ->
            validators += MaxAmountValidator(
                resources,
                MaxValueFormatter(moneyFormatter, field),
                field.type,
                maxValue
            )
        }
        // Restricts the value to the values of valueItems whenever the field demands one of its
        // items.
        if (field.valueItemRequired) {
            validators += LowercaseListValidator(
                resources,
                field.valueItems.map { it.value })
        }

        // The non-null check on dateSettings in this condition is what the !! reads below rely on.
        // A single date gets a format check, then an optional past or future check, then optional
        // start and end bounds.
        if (field.type == Field.Type.DATE_SINGLE && field.dateSettings != null) {
            validators += DateFormatValidator(resources, field.dateSettings!!.format)

            // Any other allow value, including null, adds no direction check.
            when (field.dateSettings?.allow) {
                Field.DateSettings.Allow.PAST -> {
                    validators += PastDateValidator2(resources, field.dateSettings!!.format)
                }

                Field.DateSettings.Allow.FUTURE -> {
                    validators += FutureDateValidator2(resources, field.dateSettings!!.format)
                }

                else -> {
                }
            }

            if (field.dateSettings?.startDate != null) {
                validators += StartDateValidator(
                    resources,
                    field.dateSettings?.startDate!!,
                    field.dateSettings!!.format
                )
            }
            if (field.dateSettings?.endDate != null) {
                validators += EndDateRule(
                    resources, field.dateSettings?.endDate!!,
                    field.dateSettings!!.format
                )
            }
        }
        // A date period uses a separate set of validators from a single date, in the same order:
        // the date range check, the past or future check, the start bound and the end bound.
        if (field.type == Field.Type.DATE_PERIOD && field.dateSettings != null) {
            validators += DateRangeValidator2(resources, field.dateSettings!!.format)

            when (field.dateSettings?.allow) {
                Field.DateSettings.Allow.PAST -> {
                    validators += PastDateValidator(resources, field.dateSettings!!.format)
                }

                Field.DateSettings.Allow.FUTURE -> {
                    validators += FutureDateValidator(resources, field.dateSettings!!.format)
                }

                else -> {
                }
            }

            if (field.dateSettings?.startDate != null) {
                validators += DateRangeValidator3(
                    resources,
                    field.dateSettings?.startDate!!,
                    field.dateSettings!!.format
                )
            }
            if (field.dateSettings?.endDate != null) {
                validators += DateRangeValidator(
                    resources, field.dateSettings?.endDate!!,
                    field.dateSettings!!.format
                )
            }
        }

        // PHONE gets only a digits check, while PHONE_EXTERNAL is checked against the masks of its
        // allowed countries.
        if (field.type == Field.Type.PHONE) {
            validators += DigitsValidator()
        }
        if (field.type == Field.Type.PHONE_EXTERNAL) {
            // With no countryCode or no countries, the validator gets an empty list of code and
            // mask pairs.
            validators += PhoneMaskValidator(field.countryCode?.countries.orEmpty()
                .map { c -> c.code to c.mask })
        }
        // Card numbers are checked against the values of the field's suggestions, and external
        // cards against its product item values.
        if (field.type == Field.Type.CARD) {
            validators += CardNumberValidator(field.suggestion.map { it.value })
        }
        if (field.type == Field.Type.EXTERNAL_CARD) {
            validators += LowerCaseAllowList(field.productItems.map { it.value })
        }

        // Both radio types are limited to their item values; this is added in addition to any list
        // check added above for valueItemRequired.
        if (setOf(Field.Type.RADIO, Field.Type.RADIO_ON_MAIN).contains(field.type)) {
            validators += LowercaseListValidator(
                resources,
                field.valueItems.map { it.value })
        }

        // Validators come back in the order they were appended, starting with the presence check
        // when the field is required.
        return validators
    }

}
