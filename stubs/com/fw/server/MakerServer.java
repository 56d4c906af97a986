// Stand-in for the maker's servers (the SDK host, the ad-log collector and the white-list host): one HTTP server on
// this machine. It keeps what each request carries and answers in the form the app parses. Start it with
//   java -cp target/classes com.fw.server.MakerServer [port [apk versionCode]]
// (with an apk file and a version code, config/update offers that file as that version)
// and run the app with -Dext.net.server=http://127.0.0.1:<port>; tests start it with MakerServer.start(0).
package com.fw.server;

import com.fw.basemodules.utils.CipherUtils;
import com.fw.basemodules.utils.EncodeUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MakerServer {
    /** One request: its path (stat/active, stat/refer, log/foobar, ...) and its params; agf decoded, a JSON body as "body". */
    public static class Request {
        public String path;
        public final Map<String, String> params = new LinkedHashMap<String, String>();
    }

    public final List<Request> received = Collections.synchronizedList(new ArrayList<Request>());
    /** The notification white list it serves (config/notifyWhiteLists), a JSON array of package names. */
    public String whiteList = "[\"com.android.phone\",\"com.android.mms\",\"com.android.dialer\"]";
    public long whiteListTimeOut = 86400000L;
    /** The update info it serves (config/update); version 1 is no newer than the app. */
    public String updateInfo = "{\"versionCode\":1,\"versionName\":\"1.0\",\"url\":\"\",\"forceUpdate\":false}";
    /** The apk it serves at update.apk, set by offer. */
    public byte[] apk;
    private HttpServer server;

    public static MakerServer start(int port) throws Exception {
        MakerServer maker = new MakerServer();
        maker.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        maker.server.createContext("/", maker::handle);
        maker.server.start();
        return maker;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Offers apk as version versionCode at config/update, served from this server's update.apk. */
    public void offer(byte[] apk, int versionCode) {
        this.apk = apk;
        updateInfo = "{\"versionCode\":" + versionCode + ",\"versionName\":\"" + versionCode + ".0\",\"url\":\"" + url()
                + "/update.apk\",\"fileSize\":\"" + apk.length + " B\",\"forceUpdate\":false}";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last request to path, or null. */
    public Request last(String path) {
        synchronized (received) {
            for (int i = received.size() - 1; i >= 0; i--) {
                if (received.get(i).path.equals(path)) {
                    return received.get(i);
                }
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) {
        try {
            Request request = new Request();
            request.path = exchange.getRequestURI().getPath().substring(1);
            String query = exchange.getRequestURI().getRawQuery();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            String text = body.toString("UTF-8");
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("json")) {
                request.params.put("body", text);
            } else {
                for (String pair : ((query != null ? query : "") + "&" + text).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        request.params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                                URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
            if (request.params.containsKey("agf")) {
                request.params.put("agf", CipherUtils.decode(new String(EncodeUtils.decode(request.params.get("agf")), StandardCharsets.UTF_8), 7));
            }
            received.add(request);
            String answer;
            if (request.path.equals("stat/afcheck")) {
                answer = "{\"result\":" + (hasReferrer(request.params.get("refer")) ? 1 : 0) + "}";
            } else if (request.path.equals("config/notifyWhiteLists")) {
                answer = CipherUtils.encrypt("{\"data\":{\"list\":" + whiteList + ",\"timeOut\":" + whiteListTimeOut + "}}", -15);
            } else if (request.path.equals("config/update")) {
                answer = updateInfo;
            } else {
                answer = "{\"code\":0}";
            }
            byte[] bytes = request.path.equals("update.apk") && apk != null ? apk : answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }

    /** The active-user check passes for a referrer that stat/refer has received. */
    private boolean hasReferrer(String referrer) {
        synchronized (received) {
            for (Request r : received) {
                if (r.path.equals("stat/refer") && r.params.get("refer") != null && r.params.get("refer").equals(referrer)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void main(String[] args) throws Exception {
        MakerServer maker = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        if (args.length > 2) {
            maker.offer(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(args[1])), Integer.parseInt(args[2]));
        }
        System.out.println("Listening on " + maker.url() + "; run the app with -Dext.net.server=" + maker.url());
    }
}
