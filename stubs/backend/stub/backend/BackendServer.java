/*
 * Stand-in for the app's backend server. A small HTTP server on 127.0.0.1 answering every
 * endpoint of CommonNetworkCall, ZjzNetworkCall and the image-process call with the app's own
 * protobuf messages: accounts, access/refresh tokens, config, features, products, orders (which
 * stay unpaid: nothing here marks one paid), photo sizes, categories, colours, help, kefu,
 * translate, account cancel, ip lookup, the agreement and privacy pages and a plain person
 * cut-out. State lives in memory; the served data comes from stubs/backend/data.json.
 */
package stub.backend;

import com.api.msg.CommonProto.ApiDataResp;
import com.api.msg.CommonProto.ApiResp;
import com.api.msg.CommonRequest.AlipayLoginReq;
import com.api.msg.CommonRequest.CommonReq;
import com.api.msg.CommonRequest.FeatureUseReq;
import com.api.msg.CommonRequest.ImageCutReq;
import com.api.msg.CommonRequest.LoginReq;
import com.api.msg.CommonRequest.ProductReq;
import com.api.msg.CommonRequest.RefreshTokenReq;
import com.api.msg.CommonRequest.TradeInfoReq;
import com.api.msg.CommonRequest.TradeListReq;
import com.api.msg.CommonRequest.TradeReq;
import com.api.msg.CommonRequest.TranslateReq;
import com.api.msg.CommonRequest.WeixinLoginReq;
import com.api.msg.CommonResponse.AdConfigData;
import com.api.msg.CommonResponse.AlipayLoginResp;
import com.api.msg.CommonResponse.AppConfigResp;
import com.api.msg.CommonResponse.AppKefuResp;
import com.api.msg.CommonResponse.LoginResp;
import com.api.msg.CommonResponse.PayConfig;
import com.api.msg.CommonResponse.Product;
import com.api.msg.CommonResponse.ProductResp;
import com.api.msg.CommonResponse.RefreshTokenResp;
import com.api.msg.CommonResponse.TradeListResp;
import com.api.msg.CommonResponse.TradeResp;
import com.api.msg.CommonResponse.TranslateResp;
import com.api.msg.CommonResponse.UserFeature;
import com.api.msg.CommonResponse.UserFeatureResp;
import com.api.msg.CommonResponse.WeixinLoginResp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.protobuf.Any;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Timestamp;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zjz.msg.ZjzRequest.PhotoSizeCategoryReq;
import com.zjz.msg.ZjzRequest.PhotoSizeCommonReq;
import com.zjz.msg.ZjzRequest.PhotoSizeMakeReq;
import com.zjz.msg.ZjzRequest.PhotoSizeSearchReq;
import com.zjz.msg.ZjzResponse.Help;
import com.zjz.msg.ZjzResponse.HelpResp;
import com.zjz.msg.ZjzResponse.PhotoCategory;
import com.zjz.msg.ZjzResponse.PhotoCategoryResp;
import com.zjz.msg.ZjzResponse.PhotoColor;
import com.zjz.msg.ZjzResponse.PhotoColorResp;
import com.zjz.msg.ZjzResponse.PhotoSize;
import com.zjz.msg.ZjzResponse.PhotoSizeResp;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    /** Access tokens live 2 hours, refresh tokens 30 days (the app logs in again after 10 days). */
    static final long ACCESS_SECONDS = 2 * 60 * 60;
    static final long REFRESH_SECONDS = 30L * 24 * 60 * 60;
    static final int PAGE_SIZE = 20;
    static final String WEB_PAY_PATH = "/api/v1/common/trade/web";
    static final String WEB_PATH = "/api/v1/common/web/";

    private interface Handler {
        Message handle(byte[] body) throws IOException;
    }

    static final class User {
        long uid;
        String userName;
        String password;
        final Map<String, String> thirdIds = new HashMap<>();
        final List<Feature> features = new ArrayList<>();
    }

    static final class Feature {
        String name;
        boolean forever, limitAmount, limitExpireTime;
        int amount;
        long expireSeconds;
    }

    static final class Token {
        final long uid;
        final long expireSeconds;

        Token(long uid, long expireSeconds) {
            this.uid = uid;
            this.expireSeconds = expireSeconds;
        }
    }

    private static final class Order {
        String tradeNo, payPlatform, tradeData, payStatus, contactPhone, payDesc;
        long uid, expireSeconds;
        BackendData.ProductDef product;
    }

    final BackendData data;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();

    // State, guarded by this.
    final Map<Long, User> users = new HashMap<>();
    final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Token> refreshTokens = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Set<String> usedWeixinCodes = new HashSet<>();
    private final Map<Long, Integer> makes = new HashMap<>();
    private long nextUid = 10001;
    private long nextOrder = 1;
    volatile boolean maintenance;

    private BackendServer(int port) throws IOException {
        data = BackendData.load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", exchange -> {
            try {
                serve(exchange);
            } catch (Exception e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain", new byte[0]);
            } finally {
                exchange.close();
            }
        });

        routes.put("/api/v1/common/app/config", b -> appConfig(CommonReq.parseFrom(b)));
        routes.put("/api/v1/common/app/kefu", b -> appKefu(CommonReq.parseFrom(b)));
        routes.put("/api/v1/common/user/refresh_token", b -> refreshToken(RefreshTokenReq.parseFrom(b)));
        routes.put("/api/v1/common/user/login", b -> userLogin(LoginReq.parseFrom(b)));
        routes.put("/api/v1/common/user/register", b -> userRegister(LoginReq.parseFrom(b)));
        routes.put("/api/v1/common/user/register_login", b -> userRegisterLogin(LoginReq.parseFrom(b)));
        routes.put("/api/v1/common/user/weixin_login", b -> weixinLogin(WeixinLoginReq.parseFrom(b)));
        routes.put("/api/v1/common/user/alipay_login", b -> alipayLogin(AlipayLoginReq.parseFrom(b)));
        routes.put("/api/v1/common/user/feature", b -> userFeature(CommonReq.parseFrom(b)));
        routes.put("/api/v1/common/user/feature_use", b -> userFeatureUse(FeatureUseReq.parseFrom(b)));
        routes.put("/api/v1/common/user/cancel_account", b -> cancelAccount(CommonReq.parseFrom(b)));
        routes.put("/api/v1/common/product/list", b -> productList(ProductReq.parseFrom(b)));
        routes.put("/api/v1/common/trade/order", b -> tradeOrder(TradeReq.parseFrom(b)));
        routes.put("/api/v1/common/trade/info", b -> tradeInfo(TradeInfoReq.parseFrom(b)));
        routes.put("/api/v1/common/trade/list", b -> tradeList(TradeListReq.parseFrom(b)));
        routes.put("/api/v1/common/translate", b -> translate(TranslateReq.parseFrom(b)));
        routes.put("/api/v1/zjz/help", b -> help(PhotoSizeCommonReq.parseFrom(b)));
        routes.put("/api/v1/zjz/photo/categories", b -> categories(PhotoSizeCommonReq.parseFrom(b)));
        routes.put("/api/v1/zjz/photo/colors", b -> colors(PhotoSizeCommonReq.parseFrom(b)));
        routes.put("/api/v1/zjz/photo/size", b -> hotSizes(PhotoSizeCommonReq.parseFrom(b)));
        routes.put("/api/v1/zjz/photo/category", b -> categorySizes(PhotoSizeCategoryReq.parseFrom(b)));
        routes.put("/api/v1/zjz/photo/search", b -> searchSizes(PhotoSizeSearchReq.parseFrom(b)));
        routes.put("/api/v1/zjz/photo/make", b -> make(PhotoSizeMakeReq.parseFrom(b)));
        routes.put("/api/v1/image/cut", b -> imageCut(ImageCutReq.parseFrom(b)));
    }

    /** Starts on 127.0.0.1:port; port 0 takes any free port (see {@link #port()}). */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in listening on http://127.0.0.1:" + server.port() + "/");
    }

    // ---- HTTP --------------------------------------------------------------------------------

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (maintenance) {
            send(exchange, 503, "text/plain", new byte[0]);
        } else if (path.equals("/api/v1/tools/ip_addr")) {
            String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
            send(exchange, 200, "application/json; charset=utf-8", ipAddr(ip).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals(WEB_PAY_PATH) && "GET".equals(exchange.getRequestMethod())) {
            String tradeNo = query(exchange).getOrDefault("tradeNo", "");
            send(exchange, 200, "text/html; charset=utf-8", webPayPage(tradeNo).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals(WEB_PATH + "protocol") || path.equals(WEB_PATH + "private")) {
            Map<String, String> query = query(exchange);
            String page = legalPage(path.substring(WEB_PATH.length()), query.getOrDefault("appName", ""),
                    query.getOrDefault("companyName", ""));
            send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        } else if (!routes.containsKey(path)) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain", new byte[0]);
        } else {
            Message reply;
            try {
                reply = routes.get(path).handle(body);
            } catch (InvalidProtocolBufferException e) {
                // The app reads HTTP 501 as "错误请求" (bad request).
                send(exchange, 501, "text/plain", new byte[0]);
                return;
            }
            send(exchange, 200, "application/x-protobuf", reply.toByteArray());
        }
    }

    /** The request's query parameters, decoded. */
    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    // ---- Envelopes ---------------------------------------------------------------------------

    private static ApiDataResp ok(Message payload) {
        return ApiDataResp.newBuilder().setCode("200").setMsg("成功").setData(Any.pack(payload)).build();
    }

    private static ApiResp ok() {
        return ApiResp.newBuilder().setCode("200").setMsg("成功").build();
    }

    /** An error; with no data it reads the same as an ApiResp, so it serves both reply kinds. */
    private static ApiDataResp fail(String code, String msg) {
        return ApiDataResp.newBuilder().setCode(code).setMsg(msg).build();
    }

    private static ApiDataResp tokenInvalid() {
        return fail("1100", "访问令牌失效");
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static Timestamp timestamp(long seconds) {
        return Timestamp.newBuilder().setSeconds(seconds).build();
    }

    // ---- Accounts and tokens -----------------------------------------------------------------

    /** The user of a live access token, or null: the caller then answers 1100. */
    private User userOf(String accessToken) {
        Token token = accessTokens.get(accessToken);
        if (token == null || token.expireSeconds <= now()) return null;
        return users.get(token.uid);
    }

    User byName(String userName) {
        for (User user : users.values()) {
            if (user.userName.equals(userName)) return user;
        }
        return null;
    }

    private User byThirdId(String thirdName, String openId) {
        for (User user : users.values()) {
            if (openId.equals(user.thirdIds.get(thirdName))) return user;
        }
        return null;
    }

    private User newUser(String userName, String password) {
        User user = new User();
        user.uid = nextUid++;
        user.userName = userName;
        user.password = password;
        users.put(user.uid, user);
        return user;
    }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private String newAccessToken(User user) {
        String token = newToken();
        accessTokens.put(token, new Token(user.uid, now() + ACCESS_SECONDS));
        return token;
    }

    private ApiDataResp loginResp(User user) {
        String refresh = newToken();
        refreshTokens.put(refresh, new Token(user.uid, now() + REFRESH_SECONDS));
        return ok(LoginResp.newBuilder()
                .setUid(user.uid)
                .setAccessToken(newAccessToken(user))
                .setRefreshToken(refresh)
                .addAllFeatures(features(user))
                .putAllConfigs(data.config)
                .build());
    }

    private synchronized Message userLogin(LoginReq req) {
        User user = byName(req.getUserName());
        if (user == null) return fail("1001", "用户不存在");
        if (!user.password.equals(req.getPassword())) return fail("1002", "密码错误");
        return loginResp(user);
    }

    private synchronized Message userRegister(LoginReq req) {
        if (req.getUserName().isEmpty() || req.getPassword().isEmpty()) return fail("1003", "用户名或密码不能为空");
        if (byName(req.getUserName()) != null) return fail("1004", "用户已存在");
        newUser(req.getUserName(), req.getPassword());
        return ok();
    }

    /**
     * Logs in, creating the account when the user name is new. With thirdLogin the third-party
     * id decides: a known id logs its account in; a new one is bound to the named account.
     */
    private synchronized Message userRegisterLogin(LoginReq req) {
        if (req.getUserName().isEmpty() || req.getPassword().isEmpty()) return fail("1003", "用户名或密码不能为空");
        if (req.getThirdLogin()) {
            if (req.getThirdName().isEmpty() || req.getThirdOpenId().isEmpty()) return fail("1005", "第三方账号无效");
            User bound = byThirdId(req.getThirdName(), req.getThirdOpenId());
            if (bound != null) return loginResp(bound);
        }
        User user = byName(req.getUserName());
        if (user == null) {
            user = newUser(req.getUserName(), req.getPassword());
        } else if (!user.password.equals(req.getPassword())) {
            return fail("1002", "密码错误");
        }
        if (req.getThirdLogin()) user.thirdIds.put(req.getThirdName(), req.getThirdOpenId());
        return loginResp(user);
    }

    /** Exchanges a WeChat authorisation code, usable once, for the openid it stands for. */
    private synchronized Message weixinLogin(WeixinLoginReq req) {
        String code = req.getCode();
        if (code.isEmpty()) return fail("40029", "无效的授权码");
        if (!usedWeixinCodes.add(code)) return fail("40163", "授权码已被使用");
        // The openid is made here from a hash of the app id and the code. A real authorisation
        // code is exchanged with WeChat's OAuth service, and it is that service that issues the
        // openid.
        return ok(WeixinLoginResp.newBuilder().setOpenid("o" + sha256(data.config.get("weixinAppId") + ":" + code).substring(0, 27)).build());
    }

    /** The auth info string the Alipay SDK's authV2 takes, for this app, with a fresh target id. */
    private synchronized Message alipayLogin(AlipayLoginReq req) {
        String authInfo = "apiname=com.alipay.account.auth&app_id=" + data.config.get("alipayAppId")
                + "&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get"
                + "&pid=" + data.config.get("alipayPid")
                + "&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2&target_id=" + newToken();
        return ok(AlipayLoginResp.newBuilder().setAuthInfo(authInfo).build());
    }

    /** A new access token for a live refresh token; the refresh token itself is kept. */
    private synchronized Message refreshToken(RefreshTokenReq req) {
        Token token = refreshTokens.get(req.getRefreshToken());
        User user = token == null || token.expireSeconds <= now() ? null : users.get(token.uid);
        if (user == null) return fail("1101", "登录已失效，请重新登录");
        return ok(RefreshTokenResp.newBuilder().setAccessToken(newAccessToken(user)).build());
    }

    private synchronized Message cancelAccount(CommonReq req) {
        User user = userOf(req.getAccessToken());
        if (user == null) return tokenInvalid();
        users.remove(user.uid);
        accessTokens.values().removeIf(t -> t.uid == user.uid);
        refreshTokens.values().removeIf(t -> t.uid == user.uid);
        return ok();
    }

    // ---- Features ----------------------------------------------------------------------------

    private static List<UserFeature> features(User user) {
        List<UserFeature> list = new ArrayList<>();
        for (Feature f : user.features) {
            UserFeature.Builder b = UserFeature.newBuilder()
                    .setFeature(f.name)
                    .setForever(f.forever)
                    .setLimitAmount(f.limitAmount)
                    .setAmount(f.amount)
                    .setLimitExpireTime(f.limitExpireTime);
            if (f.limitExpireTime) b.setExpireTime(timestamp(f.expireSeconds));
            list.add(b.build());
        }
        return list;
    }

    Feature featureOf(User user, String name) {
        for (Feature f : user.features) {
            if (f.name.equalsIgnoreCase(name)) return f;
        }
        return null;
    }

    private synchronized Message userFeature(CommonReq req) {
        User user = userOf(req.getAccessToken());
        if (user == null) return tokenInvalid();
        return ok(UserFeatureResp.newBuilder().addAllFeatures(features(user)).build());
    }

    /** Uses a feature once: counted features lose one use; forever and unexpired ones just pass. */
    private synchronized Message userFeatureUse(FeatureUseReq req) {
        User user = userOf(req.getAccessToken());
        if (user == null) return tokenInvalid();
        Feature f = featureOf(user, req.getFeature());
        if (f == null) return fail("1201", "没有该权益");
        if (f.forever) return ok();
        if (f.limitAmount) {
            if (f.amount <= 0) return fail("1202", "次数已用完");
            f.amount--;
            return ok();
        }
        if (f.limitExpireTime && f.expireSeconds > now()) return ok();
        return fail("1203", "权益已过期");
    }

    // ---- Config, kefu, translate, ip ---------------------------------------------------------

    private Message appConfig(CommonReq req) {
        String ad = data.adConfig == null || data.adConfig.isJsonNull() ? "" : gson.toJson(data.adConfig);
        return ok(AppConfigResp.newBuilder()
                .putAllConfigs(data.config)
                .setAdConfig(AdConfigData.newBuilder().setConfig(ad))
                .build());
    }

    private synchronized Message appKefu(CommonReq req) {
        if (userOf(req.getAccessToken()) == null) return tokenInvalid();
        BackendData.Kefu k = data.kefu;
        return ok(AppKefuResp.newBuilder().setWorkTime(k.workTime).setPhone(k.phone).setEmail(k.email).setQq(k.qq).build());
    }

    /** Replaces every known term of the query, longest first, from the from>to dictionary. */
    private synchronized Message translate(TranslateReq req) {
        if (userOf(req.getAccessToken()) == null) return tokenInvalid();
        Map<String, String> dict = data.translations.get(req.getFrom() + ">" + req.getTo());
        if (dict == null) return fail("1501", "不支持的语言");
        List<String> terms = new ArrayList<>(dict.keySet());
        terms.sort(Comparator.comparingInt(String::length).reversed());
        String result = req.getQuery();
        for (String term : terms) result = result.replace(term, dict.get(term));
        return ok(TranslateResp.newBuilder().setResult(result).build());
    }

    /** JSON {code, message, data{ip, lat, lng}}: the first location whose prefix the caller's ip has. */
    private String ipAddr(String ip) {
        JsonObject json = new JsonObject();
        for (BackendData.IpLocation loc : data.ipLocations) {
            if (ip.startsWith(loc.prefix)) {
                JsonObject at = new JsonObject();
                at.addProperty("ip", ip);
                at.addProperty("lat", loc.lat);
                at.addProperty("lng", loc.lng);
                json.addProperty("code", 0);
                json.addProperty("message", "成功");
                json.add("data", at);
                return gson.toJson(json);
            }
        }
        json.addProperty("code", 1);
        json.addProperty("message", "未知地址");
        return gson.toJson(json);
    }

    // ---- Products and orders -----------------------------------------------------------------

    private static Product product(BackendData.ProductDef p) {
        return Product.newBuilder().setProductId(p.productId).setTitle(p.title).setProductDesc(p.productDesc)
                .setPrice(p.price).setRealPrice(p.realPrice).build();
    }

    private synchronized Message productList(ProductReq req) {
        if (userOf(req.getAccessToken()) == null) return tokenInvalid();
        ProductResp.Builder b = ProductResp.newBuilder();
        for (BackendData.ProductDef p : data.products) b.addProducts(product(p));
        for (BackendData.PayConfigDef c : data.payConfigs) {
            b.addConfigs(PayConfig.newBuilder().setPayTitle(c.payTitle).setPayPlatform(c.payPlatform));
        }
        return ok(b.build());
    }

    private static TradeResp tradeResp(Order o) {
        return TradeResp.newBuilder().setTradeNo(o.tradeNo).setPayPlatform(o.payPlatform).setTradeData(o.tradeData)
                .setPayStatus(o.payStatus).setExpireTime(timestamp(o.expireSeconds)).build();
    }

    /** Creates an unpaid order for the packed product on a configured pay platform. */
    private synchronized Message tradeOrder(TradeReq req) throws InvalidProtocolBufferException {
        User user = userOf(req.getAccessToken());
        if (user == null) return tokenInvalid();
        BackendData.ProductDef product = null;
        if (req.hasProduct() && req.getProduct().is(Product.class)) {
            long id = req.getProduct().unpack(Product.class).getProductId();
            for (BackendData.ProductDef p : data.products) {
                if (p.productId == id) product = p;
            }
        }
        if (product == null) return fail("1301", "商品不存在");
        String platform = null;
        for (BackendData.PayConfigDef c : data.payConfigs) {
            if (c.payPlatform.equalsIgnoreCase(req.getPayPlatform())) platform = c.payPlatform;
        }
        if (platform == null) return fail("1302", "不支持的支付方式");

        Order o = new Order();
        o.uid = user.uid;
        o.product = product;
        o.payPlatform = platform;
        o.contactPhone = req.getContactPhone();
        o.payDesc = req.getPayDesc();
        o.tradeNo = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + String.format("%06d", nextOrder++);
        o.expireSeconds = now() + data.orderMinutes * 60L;
        o.payStatus = "UNPAID";
        o.tradeData = tradeData(o);
        orders.put(o.tradeNo, o);
        return ok(tradeResp(o));
    }

    /** What the app hands to the pay platform: an Alipay order string, WeChat PayReq JSON, or a page URL. */
    private String tradeData(Order o) {
        String amount = String.format(Locale.ROOT, "%.2f", o.product.realPrice);
        switch (o.payPlatform) {
            case "alipay": {
                JsonObject biz = new JsonObject();
                biz.addProperty("out_trade_no", o.tradeNo);
                biz.addProperty("total_amount", amount);
                biz.addProperty("subject", o.product.title);
                biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
                // The order string here has sign_type=RSA2 but no sign parameter. The Alipay SDK's
                // app payment takes an order string that the merchant's server has signed with its
                // private key.
                return "app_id=" + data.config.get("alipayAppId")
                        + "&biz_content=" + URLEncoder.encode(gson.toJson(biz), StandardCharsets.UTF_8)
                        + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2"
                        + "&timestamp=" + URLEncoder.encode(time, StandardCharsets.UTF_8) + "&version=1.0";
            }
            case "weixinpay": {
                JsonObject json = new JsonObject();
                json.addProperty("appid", data.config.get("weixinAppId"));
                json.addProperty("partnerid", data.config.getOrDefault("weixinPartnerId", ""));
                json.addProperty("prepayid", "wx" + o.tradeNo);
                json.addProperty("noncestr", newToken());
                json.addProperty("timestamp", String.valueOf(now()));
                json.addProperty("package", "Sign=WXPay");
                // The sign is left empty here. WeChat Pay's app payment request must carry a
                // signature made with the merchant key before WeChat will accept it.
                json.addProperty("sign", "");
                return gson.toJson(json);
            }
            default:
                return "http://127.0.0.1:" + port() + WEB_PAY_PATH + "?tradeNo=" + o.tradeNo;
        }
    }

    private synchronized String webPayPage(String tradeNo) {
        Order o = orders.get(tradeNo);
        if (o == null) return "<html><body><p>订单不存在</p></body></html>";
        return "<html><body><h3>" + o.product.title + "</h3><p>订单号: " + o.tradeNo + "</p><p>金额: "
                + String.format(Locale.ROOT, "%.2f", o.product.realPrice) + "</p><p>状态: " + o.payStatus
                + "</p><p>本地服务不提供网页支付。</p></body></html>";
    }

    /** 用户协议 (protocol) or 隐私政策 (private), one plain paragraph for the app and its company. */
    private static String legalPage(String page, String app, String company) {
        return page.equals("protocol")
                ? "<html><body><h3>" + app + "用户协议</h3><p>" + company + "为你提供《" + app
                        + "》的拍照、抠图、换底和导出服务。使用本应用即表示你同意按本协议使用这些服务。</p></body></html>"
                : "<html><body><h3>" + app + "隐私政策</h3><p>" + company + "只为制作证件照和提供账号服务而处理你上传的照片和账号信息，"
                        + "不会把它们用于其他用途。</p></body></html>";
    }

    private synchronized Message tradeInfo(TradeInfoReq req) {
        User user = userOf(req.getAccessToken());
        if (user == null) return tokenInvalid();
        Order o = orders.get(req.getTradeNo());
        if (o == null || o.uid != user.uid) return fail("1303", "订单不存在");
        return ok(tradeResp(o));
    }

    /** The user's orders, newest first, in 0-based pages. */
    private synchronized Message tradeList(TradeListReq req) {
        User user = userOf(req.getAccessToken());
        if (user == null) return tokenInvalid();
        List<Order> mine = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.uid == user.uid) mine.add(0, o);
        }
        TradeListResp.Builder b = TradeListResp.newBuilder();
        for (Order o : page(mine, req.getPageNumber(), req.getPageSize())) b.addTrades(tradeResp(o));
        return ok(b.build());
    }

    // ---- Photo sizes -------------------------------------------------------------------------

    private static <T> List<T> page(List<T> all, int pageNumber, int pageSize) {
        int size = pageSize > 0 ? pageSize : PAGE_SIZE;
        long from = (long) Math.max(pageNumber, 0) * size;
        if (from >= all.size()) return new ArrayList<>();
        return all.subList((int) from, (int) Math.min(all.size(), from + size));
    }

    private static PhotoSize photoSize(BackendData.Size s) {
        return PhotoSize.newBuilder().setSizeId(s.sizeId).setName(s.name).setWpx(s.wpx).setHpx(s.hpx)
                .setMinSize(s.minSize).setMaxSize(s.maxSize).addAllColors(s.colors).build();
    }

    private static PhotoSizeResp sizes(List<BackendData.Size> list) {
        PhotoSizeResp.Builder b = PhotoSizeResp.newBuilder();
        for (BackendData.Size s : list) b.addPhotoSizes(photoSize(s));
        return b.build();
    }

    private synchronized Message help(PhotoSizeCommonReq req) {
        if (userOf(req.getAccessToken()) == null) return tokenInvalid();
        HelpResp.Builder b = HelpResp.newBuilder();
        for (BackendData.HelpItem h : data.help) b.addHelps(Help.newBuilder().setQ(h.q).setA(h.a));
        return ok(b.build());
    }

    private synchronized Message categories(PhotoSizeCommonReq req) {
        if (userOf(req.getAccessToken()) == null) return tokenInvalid();
        PhotoCategoryResp.Builder b = PhotoCategoryResp.newBuilder();
        for (BackendData.Category c : data.categories) {
            b.addCategories(PhotoCategory.newBuilder().setCategoryId(c.categoryId).setName(c.name));
        }
        return ok(b.build());
    }

    private synchronized Message colors(PhotoSizeCommonReq req) {
        if (userOf(req.getAccessToken()) == null) return tokenInvalid();
        PhotoColorResp.Builder b = PhotoColorResp.newBuilder();
        for (BackendData.Color c : data.colors) {
            b.addColors(PhotoColor.newBuilder().setColorId(c.colorId).setName(c.name)
                    .setStartColor(c.startColor).setEndColor(c.endColor));
        }
        return ok(b.build());
    }

    /** The sizes marked hot, the most made first. */
    private synchronized Message hotSizes(PhotoSizeCommonReq req) {
        if (userOf(req.getAccessToken()) == null) return tokenInvalid();
        List<BackendData.Size> hot = new ArrayList<>();
        for (BackendData.Size s : data.sizes) {
            if (s.hot) hot.add(s);
        }
        hot.sort(Comparator.comparingInt((BackendData.Size s) -> makes.getOrDefault(s.sizeId, 0)).reversed());
        return ok(sizes(hot));
    }

    private synchronized Message categorySizes(PhotoSizeCategoryReq req) {
        if (userOf(req.getAccessToken()) == null) return tokenInvalid();
        List<BackendData.Size> in = new ArrayList<>();
        for (BackendData.Size s : data.sizes) {
            if (s.categories.contains(req.getCategoryId())) in.add(s);
        }
        return ok(sizes(page(in, req.getPageNumber(), req.getPageSize())));
    }

    /** Sizes whose name holds the key (case ignored); a blank key finds nothing. */
    private synchronized Message searchSizes(PhotoSizeSearchReq req) {
        if (userOf(req.getAccessToken()) == null) return tokenInvalid();
        String key = req.getSearchKey().trim().toLowerCase(Locale.ROOT);
        List<BackendData.Size> found = new ArrayList<>();
        for (BackendData.Size s : data.sizes) {
            if (!key.isEmpty() && s.name.toLowerCase(Locale.ROOT).contains(key)) found.add(s);
        }
        return ok(sizes(page(found, req.getPageNumber(), req.getPageSize())));
    }

    /** Counts a photo made at this size; the count orders the hot sizes. */
    private synchronized Message make(PhotoSizeMakeReq req) {
        if (userOf(req.getAccessToken()) == null) return tokenInvalid();
        for (BackendData.Size s : data.sizes) {
            if (s.sizeId == req.getSizeId()) {
                makes.merge(s.sizeId, 1, Integer::sum);
                return ok();
            }
        }
        return fail("1401", "规格不存在");
    }

    // ---- Image -------------------------------------------------------------------------------

    private Message imageCut(ImageCutReq req) throws IOException {
        synchronized (this) {
            if (userOf(req.getAccessToken()) == null) return tokenInvalid();
        }
        return ok(ImageCut.cut(req.getImage().toByteArray()));
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
