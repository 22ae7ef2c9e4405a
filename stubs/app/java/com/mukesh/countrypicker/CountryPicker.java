// Replacement for the mukesh country-picker library (not served), written from the app's calls: finds a country by name.
package com.mukesh.countrypicker;

import android.content.Context;

import java.util.Locale;

public class CountryPicker {
    private CountryPicker() {
    }

    /**
     * Finds the country whose English name (as Java's locale data spells it) matches, ignoring
     * case; null when none does. Every country has the same placeholder flag.
     */
    public Country getCountryByName(String countryName) {
        for (String code : Locale.getISOCountries()) {
            if (new Locale("", code).getDisplayCountry(Locale.ENGLISH).equalsIgnoreCase(countryName)) {
                return new Country(R.drawable.flag_placeholder);
            }
        }
        return null;
    }

    /** Only builds a picker for look-ups: no picker dialog is shown, so the context and listener are not kept. */
    public static class Builder {
        public Builder with(Context context) {
            return this;
        }

        public Builder listener(OnCountryPickerListener listener) {
            return this;
        }

        public CountryPicker build() {
            return new CountryPicker();
        }
    }
}
