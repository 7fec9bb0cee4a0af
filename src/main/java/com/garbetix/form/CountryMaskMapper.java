/*
 * Turns the countries of a country code field into (code, mask) pairs, in list order, and wraps
 * them in an ExternalPhoneHelper.
 */
package com.garbetix.form;

import com.garbetix.form.model.Field;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

/**
 * Objects mapping utilities.
 */
public final class CountryMaskMapper {

    /**
     * Maps the countries of a country code field to (code, mask) pairs.
     */
    public static ExternalPhoneHelper toMaskList(Field.CountryCode countryCode) {
        Iterable<Field.CountryCode.Country> countryList = countryCode != null ? countryCode.getCountries() : null;
        if (countryList == null) {
            // A null field and a null country list both fall back to an empty list, which gives a
            // helper with no pairs.
            countryList = (Iterable) EmptyList.INSTANCE;
        }

        // Presizes the list to the country count when the input is a Collection, otherwise to 10.
        ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(countryList, 10));

        for (Field.CountryCode.Country country : countryList) {
            mapped.add(new Pair(country.getCode(), country.getMask()));
        }

        return new ExternalPhoneHelper(mapped);
    }
}
