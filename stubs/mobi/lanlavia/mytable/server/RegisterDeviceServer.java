/*
 * Stand-in for the device registration server that the app's first run posts to (the real one is
 * not reachable here). It assigns each request a new device id and answers it as the app reads it:
 * a long at the start of the body. Point the app at it with the system property registerDeviceUrl.
 */
package mobi.lanlavia.mytable.server;

import com.sun.net.httpserver.HttpServer;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public class RegisterDeviceServer {
    private final HttpServer server;
    private long nextId = 1000;
    /** The query string of each request, in order. */
    public final List<String> requests = new ArrayList<String>();

    public RegisterDeviceServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/registerDeviceServlet", exchange -> {
            long id;
            synchronized (this) {
                requests.add(exchange.getRequestURI().getRawQuery());
                id = nextId++;
            }
            exchange.sendResponseHeaders(200, 8);
            try (DataOutputStream out = new DataOutputStream(exchange.getResponseBody())) {
                out.writeLong(id);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/registerDeviceServlet";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new RegisterDeviceServer(args.length > 0 ? Integer.parseInt(args[0]) : 8085).url());
    }
}
