// Replacement for the unpublished co.pamobile.pacore library, written from the app's calls: copies between arrays and lists.
package co.pamobile.pacore.Utilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every method returns a new, mutable ArrayList in the same order; a null input gives an empty list.
 * The element type of toArrayList comes from the assignment target.
 */
public class ArrayConvert {
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> toArrayList(List<?> list) {
        return list == null ? new ArrayList<>() : new ArrayList<>((List<T>) list);
    }

    public static <T> ArrayList<T> toArrayList(T[] array) {
        return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
    }

    public static ArrayList<Object> toObjectArray(List<?> list) {
        return list == null ? new ArrayList<>() : new ArrayList<Object>(list);
    }

    public static ArrayList<Object> toObjectArray(Object[] array) {
        return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
    }
}
