package com.dravelio.ring;

import java.io.IOException;

import standin.servers.StandInServer;

/**
 * The app as the tests start it: before onCreate, its server setting points at the stand-in
 * servers on this machine; after it, the app's shared DAO wrappers use this test's database.
 */
public class TestRingApplication extends RingApplication {

    /**
     * Started once when the class is initialized and shared by every application the tests create
     * afterwards.
     */
    public static final StandInServer SERVER = startServer();

    private static StandInServer startServer() {
        StandInServer server = new StandInServer();
        try {
            server.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    @Override
    public void onCreate() {
        // commit writes synchronously, so super.onCreate already reads this URL.
        getSharedPreferences("dravelio_ring", MODE_PRIVATE).edit()
                .putString("server_base_url", SERVER.baseUrl()).commit();
        super.onCreate();
        try {
            // This runs after super.onCreate, because that is where this test's database is
            // opened.
            new CurrentDatabase().before();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
