// Stand-in for the maker's plain-text response converter: the result is the body.
package ext.net.http.call;

public class StringConverter implements Converter {
    @Override
    public Object convert(String body) {
        return body;
    }
}
