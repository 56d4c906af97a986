// Stand-in for ext.net.json.JsonArray of the maker's HTTP and JSON library, on org.json.
package ext.net.json;

import org.json.JSONArray;

public class JsonArray extends JSONArray {
}
