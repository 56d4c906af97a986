// Stand-in for ext.net.json.JsonObject of the maker's HTTP and JSON library,
// on org.json; put throws the unchecked JsonException.
package ext.net.json;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObject extends JSONObject {
    public JsonObject() {
    }

    public JsonObject(String json) throws JSONException {
        super(json);
    }

    @Override
    public JsonObject put(String name, Object value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
        return this;
    }

    @Override
    public JsonObject put(String name, int value) {
        return put(name, (Object) value);
    }
}
