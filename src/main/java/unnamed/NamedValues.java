/*
 * Immutable pairing of a name with a string map; the map is kept as passed, so later changes to it
 * show through.
 */
package unnamed;

import java.util.Map;

public class NamedValues {

    private final String name;
    private final Map<String, String> values;

    public NamedValues(String name, Map<String, String> values) {
        this.name = name;
        this.values = values;
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getValues() {
        return values;
    }
}
