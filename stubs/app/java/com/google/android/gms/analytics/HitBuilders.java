// Stand-in for Google Analytics v3 (not served; the service takes no hits): builds a screen view hit with no fields.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            // Analytics' map holds the hit type.
            return new HashMap<>();
        }
    }
}
