// Stand-in for the Kotlin runtime's mapOf: an insertion-ordered map of the pairs.
package collect;

import java.util.LinkedHashMap;
import java.util.Map;

import pairs.NamedValue;

public final class Maps {
    public static Map<Object, Object> mapOf(NamedValue... pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (NamedValue pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
