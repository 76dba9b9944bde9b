package stub.backend;

/** Test-only: changes a value of the config the backend stand-in serves (as its data.json would). */
public final class BackendConfig {
    private BackendConfig() {
    }

    /** Sets the config key, or removes it for null; returns the value it had. */
    public static String set(BackendServer server, String key, String value) {
        synchronized (server) {
            return value == null ? server.data.config.remove(key) : server.data.config.put(key, value);
        }
    }
}
