// Replacement for the unpublished co.pamobile.pacore library, written from the app's calls: reads the server's JSON arrays.
package co.pamobile.pacore.Utilities;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonConvert {
    /**
     * Maps a JSON array onto the model's fields (by @SerializedName where given). Returns null for
     * null, empty or unparseable text.
     */
    public static <T> T[] getArray(String json, Class<T[]> arrayClass) {
        try {
            return new Gson().fromJson(json, arrayClass);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
