// Stand-in for the response converter type of the maker's HTTP and JSON library: turns a response body
// into the call's result.
package ext.net.http.call;

public interface Converter {
    Object convert(String body) throws Exception;
}
