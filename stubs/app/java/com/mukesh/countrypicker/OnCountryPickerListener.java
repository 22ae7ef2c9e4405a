// Replacement for the mukesh country-picker library (not served), written from the app's calls: a country chosen in the picker.
package com.mukesh.countrypicker;

public interface OnCountryPickerListener {
    void onSelectCountry(Country country);
}
