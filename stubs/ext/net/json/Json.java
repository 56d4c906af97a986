// Stand-in for the value helpers of the maker's HTTP and JSON library.
package ext.net.json;

public final class Json {
    private Json() {
    }

    /** The value as an Integer: numbers are truncated, numeric strings parsed; anything else gives null. */
    public static Integer toInteger(Object value) {
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return (int) Double.parseDouble((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    public static JsonException typeMismatch(String name, Object value, String type) {
        return new JsonException("Value " + value + " at " + name + " cannot be converted to " + type);
    }
}
