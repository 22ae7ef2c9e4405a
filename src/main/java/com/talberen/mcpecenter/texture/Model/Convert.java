/*
 * Converts dp to pixels; for example, 8 dp at density 2.0 gives 16 px.
 */
package com.talberen.mcpecenter.texture.Model;

import android.content.res.Resources;

public class Convert {
    /**
     * Uses the system display density, so it needs no Context.
     */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
