// Stand-in for ext.net.json.JsonException of the maker's HTTP and JSON library.
package ext.net.json;

public class JsonException extends RuntimeException {
    public JsonException(String message) {
        super(message);
    }
}
