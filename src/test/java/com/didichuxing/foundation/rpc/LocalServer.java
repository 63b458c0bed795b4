/*
 * Serves one reply for every path and records each request, so RPC tests can run without the real
 * hosts. The constructor starts the server on a free port and sets one system property per host;
 * close() stops the server and clears those properties. await() pumps the main looper while it
 * waits, because replies are delivered there.
 */
package com.didichuxing.foundation.rpc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/** A plain HTTP server on 127.0.0.1 that the RPC setting points the given hosts at (tests only). */
public final class LocalServer implements AutoCloseable {
    /**
     * Entries read "METHOD path body". They are added from the server's handler thread, so the
     * list is a thread-safe one.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Read on each request, so a test can change the reply between calls.
     */
    public volatile String reply;
    private final HttpServer server;
    private final String[] hosts;

    public LocalServer(String reply, String... hosts) throws IOException {
        this.reply = reply;
        this.hosts = hosts;
        // Port 0 lets the system pick a free port; the port actually used is read back from
        // getAddress() below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = this.reply.getBytes(StandardCharsets.UTF_8);
            // The length sent is the exact byte count. An empty reply gives 0, which this server
            // treats as a chunked body with no data.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        for (String host : hosts) {
            System.setProperty(RpcServiceFactory.HOST_SETTING + host, "127.0.0.1:" + server.getAddress().getPort());
        }
    }

    /** Runs the main looper until the reference is set (callbacks come back on the main thread). */
    public static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        // Polls every 5 ms for up to 10 seconds and returns null if the reference was never set.
        for (long end = System.currentTimeMillis() + 10000; ref.get() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ref.get();
    }

    @Override
    public void close() {
        // Stops with no delay. Clearing the properties keeps later code from resolving the hosts
        // to this closed port.
        server.stop(0);
        for (String host : hosts) {
            System.clearProperty(RpcServiceFactory.HOST_SETTING + host);
        }
    }
}
