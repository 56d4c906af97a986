// Stand-in for ext.net.http.call.HttpCall of the maker's HTTP and JSON library:
// one request over HttpURLConnection. Params go in the query of a GET, otherwise in the body (JSON when the
// content type says so, else form-encoded). The body of a 2xx/3xx answer goes through the converter
// (none: a JsonObject); a failure is kept as a NetError.
package ext.net.http.call;

import android.content.Context;

import ext.net.error.NetError;
import ext.net.json.JsonObject;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpCall {
    static String userAgent;
    static String language;

    public final String url;
    public String method = "GET";
    public String contentType = "application/x-www-form-urlencoded";
    public final Map<String, Object> params = new LinkedHashMap<String, Object>();
    public Converter converter;
    int code;
    Object result;
    NetError error;

    public HttpCall(String url) {
        this.url = url;
    }

    /** Library set-up: every call names the app version and the locale. */
    public static void init(Context context, String versionCode, String locale) {
        userAgent = context.getPackageName() + "/" + versionCode;
        language = locale;
    }

    public HttpCall execute() {
        HttpURLConnection conn = null;
        try {
            boolean get = "GET".equals(method);
            String body;
            if (!get && contentType.contains("json")) {
                body = new JSONObject(params).toString();
            } else {
                StringBuilder sb = new StringBuilder();
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    if (sb.length() > 0) {
                        sb.append('&');
                    }
                    sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
                }
                body = sb.toString();
            }
            // The system property ext.net.server (say http://127.0.0.1:8765) sends every call of a run or
            // test to that one server instead of the hosts the code names.
            String server = System.getProperty("ext.net.server");
            String target = server == null ? url : server + url.replaceFirst("^[a-z]+://[^/]*", "");
            conn = (HttpURLConnection) new URL(get && body.length() > 0 ? target + "?" + body : target).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod(method);
            if (userAgent != null) {
                conn.setRequestProperty("User-Agent", userAgent);
                conn.setRequestProperty("Accept-Language", language);
            }
            if (!get) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", contentType);
                OutputStream out = conn.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            code = conn.getResponseCode();
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    text.write(buf, 0, n);
                }
                in.close();
            }
            String answer = text.toString("UTF-8");
            if (code >= 400) {
                error = new NetError(code, answer, null);
            } else if (converter != null) {
                result = converter.convert(answer);
            } else if (answer.length() > 0) {
                result = new JsonObject(answer);
            }
        } catch (Exception e) {
            error = new NetError(code, String.valueOf(e), e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return this;
    }

    public Object getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public NetError getError() {
        return error;
    }
}
