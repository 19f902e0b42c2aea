package com.draralor.shoppingguide;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stub.shopapi.ShopApiServer;

/**
 * The shop API stand-in on a free local port, and a wait that runs the main looper meanwhile.
 */
public final class TestSupport {
    private static ShopApiServer server;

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
        ShopApiServer dead = ShopApiServer.start(0);
        dead.stop();
        System.setProperty("shop.api.url", dead.url());
    }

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
