/*
 * Starts one ShopApiServer per test JVM on a port the system picks and points the "shop.api.url"
 * system property at it; the other helpers point that property at a port with no listener or at a
 * socket that never answers. startServer sets the property on every call, so it undoes either
 * switch. waitUntil is the tests' only wait: it polls a condition and runs the Robolectric main
 * looper in between, so callbacks posted to the main thread get to run.
 */
package com.draralor.shoppingguide;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import stub.shopapi.ShopApiServer;

/**
 * The shop API stand-in on a free local port, and a wait that runs the main looper meanwhile.
 */
public final class TestSupport {
    /**
     * Shared by every test in the JVM: started on the first call and reused after that, and never
     * stopped here.
     */
    private static ShopApiServer server;

    /**
     * Synchronized, so two callers cannot both see null and start two servers.
     */
    public static synchronized String startServer() {
        if (server == null) {
            server = ShopApiServer.start(0);
        }
        System.setProperty("shop.api.url", server.url());
        return server.url();
    }

    /**
     * Points the app at a port where nothing answers.
     */
    public static void useDeadServer() {
        // Starting on port 0 and stopping at once leaves a URL whose port no longer has this
        // server listening.
        ShopApiServer dead = ShopApiServer.start(0);
        dead.stop();
        System.setProperty("shop.api.url", dead.url());
    }

    /**
     * Points the app at a server that takes requests and answers none; the returned action drops
     * them, so that they fail then.
     */
    public static Runnable holdAnswers() throws IOException {
        ServerSocket holder = new ServerSocket(0);
        List<Socket> held = new CopyOnWriteArrayList<>();
        // Accepted sockets are kept open but never read or written, so requests sent to this port
        // get no answer. The loop ends when closing holder makes accept throw.
        new Thread(() -> {
            try {
                while (true) {
                    held.add(holder.accept());
                }
            } catch (IOException closed) {
                // dropped
            }
        }).start();
        System.setProperty("shop.api.url", "http://127.0.0.1:" + holder.getLocalPort() + "/");
        // Closing holder first stops new connections. Closing the held sockets then makes the
        // pending requests fail. CopyOnWriteArrayList lets this loop run while the accept thread
        // may still be adding.
        return () -> {
            try {
                holder.close();
                for (Socket socket : held) {
                    socket.close();
                }
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        };
    }

    /**
     * Gives up after 10 seconds and checks about every 10 ms. A condition that is already true
     * returns at once, without idling the looper.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
