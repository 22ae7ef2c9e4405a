// Replacement for the mukesh country-picker library (not served), written from the app's calls: a country found by name.
package com.mukesh.countrypicker;

public class Country {
    private final int flag;

    Country(int flag) {
        this.flag = flag;
    }

    /** A drawable resource id. */
    public int getFlag() {
        return flag;
    }
}
