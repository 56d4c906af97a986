// Stand-in for ext.net.error.NetError of the maker's HTTP and JSON library:
// why a call failed, with the HTTP status (0 when no response came).
package ext.net.error;

public class NetError extends Exception {
    public final int code;

    public NetError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
