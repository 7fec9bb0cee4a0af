/*
 * Checks a phone value against the mask of the country that the masks helper finds for it, by
 * comparing digit counts.
 */
package com.garbetix.form;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Phone mask validator.
 */
public final class PhoneMaskValidator implements SettingsStore {

    public final ExternalPhoneHelper masks;

    public PhoneMaskValidator(List<Pair<String, String>> mappingList) {

        masks = new ExternalPhoneHelper(mappingList);
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public boolean isEnabled(String value) {

        // When no country matches, or the match has no mask, the value is accepted.
        Pair countryCodeAndMask = masks.findCountry(value);
        if (countryCodeAndMask == null) {
            return true;
        }

        String mask = (String) countryCodeAndMask.component2();
        if (mask == null) {
            return true;
        }

        String cleared = null;
        if (value != null) {
            // Takes the text after the first "##", up to any second "##"; a value without "##"
            // yields null and is rejected.
            cleared = (String) CollectionsKt.getOrNull(StringsKt.split(value, new String[]{"##"}, false, 0), 1);
        }
        if (cleared == null) {
            return false;
        }

        int digits = 0;
        for (int i = 0; i < cleared.length(); i++) {
            if (Character.isDigit(cleared.charAt(i))) {
                digits += 1;
            }
        }

        int maskDigits = 0;
        for (int i = 0; i < mask.length(); i++) {
            if (mask.charAt(i) == 'd') {
                maskDigits += 1;
            }
        }
        // Example: with mask "dd-dd", the value "x##12-34" has 4 digits against 4 'd' characters
        // and passes, while "x##12-3" fails.
        return maskDigits == digits;
    }
}
