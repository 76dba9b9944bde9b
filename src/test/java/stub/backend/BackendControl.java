package stub.backend;

/** What only tests do to the backend stand-in: grant a feature as a paid order would, expire tokens, go down. */
public final class BackendControl {
    private BackendControl() {
    }

    /** Adds what the feature's definition grants to the user: uses, days (from now or the current end), or forever. */
    public static void grantFeature(BackendServer server, long uid, String name) {
        synchronized (server) {
            BackendServer.User user = server.users.get(uid);
            BackendData.FeatureDef def = server.data.features.get(name);
            BackendServer.Feature f = server.featureOf(user, name);
            if (f == null) {
                f = new BackendServer.Feature();
                f.name = name;
                user.features.add(f);
            }
            if (def.forever) f.forever = true;
            if (def.amount > 0) {
                f.limitAmount = true;
                f.amount += def.amount;
            }
            if (def.days > 0) {
                f.limitExpireTime = true;
                f.expireSeconds = Math.max(f.expireSeconds, BackendServer.now()) + def.days * 24L * 60 * 60;
            }
        }
    }

    /** Makes every issued access token expired, so the next call answers 1100. */
    public static void expireAccessTokens(BackendServer server) {
        synchronized (server) {
            server.accessTokens.replaceAll((k, t) -> new BackendServer.Token(t.uid, 0));
        }
    }

    /** While on, every call answers HTTP 503. */
    public static void setMaintenance(BackendServer server, boolean on) {
        server.maintenance = on;
    }
}
