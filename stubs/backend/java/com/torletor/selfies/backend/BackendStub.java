/*
 * Stand-in for the app's REST backend (Util.BASE_URL, https://www.app-backend.example/api/v1/),
 * which cannot be reached from here. This is NOT the real backend: it is a small in-memory server,
 * written from ApiService and the app's models, that the tests and the README's start command
 * point the app at (system property selfies.base_url = baseUrl()).
 *
 * Everything lives in memory and every answer is computed from the requests. Things the real
 * backend would do elsewhere are plain stand-ins:
 *  - e-mail: the verification link and the password reset codes are printed to System.out;
 *  - Google / Facebook: a non-empty authCode simply names the account's e-mail;
 *  - cartoon effects: no served package cartoonizes, so the stored upload is every type's result;
 *  - billing (Stripe intents, Coinbase charges): created unpaid; no request pays, only test code's
 *    markPaid(id) does;
 *  - minting: no chain; a minted selfie gets an nft_id and an etherscan_url built from it.
 */
package com.torletor.selfies.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.math.BigInteger;
import java.net.*;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendStub {

    // ---------------------------------------------------------------- state (public for tests)
    /** A user account. Fields are live state: read them, do not change them from tests. */
    public static final class Account {
        public int id, cartoonizeCount;    // cartoonizeCount: filters_usage.cartoonize
        public String lastEffectType;      // the "type" of the last filters/cartoonize request
        public String name, email, password, createdAt;
        public boolean verified;
        public String verifiedAt;          // email_verified_at, null until verified
        public String verifyToken;         // the token in the logged verification link
        public String resetCode;           // last password reset code issued (null if none) ...
        public boolean resetCodeUsed;      // ... and whether password/reset used it up
        public String avatar;              // URL of the selfie set as profile NFT, or null
        public Integer avatarNftId;
        public Wallet wallet;              // null until POST wallets
    }

    public static final class Wallet {
        public int id;
        public String type, serviceId, createdAt, updatedAt;
    }

    /** A minted selfie (one NFT). */
    public static final class Selfie {
        public int id, userId, nftId;
        public String name, url, etherscanUrl, priority, createdAt, updatedAt, paymentId;
        public boolean inRecent;
    }

    /** A Stripe payment intent (kind "stripe", also used for Google Pay) or a Coinbase charge. */
    public static final class Payment {
        public String id, kind, type, clientSecret, hostedUrl;
        public int userId;
        public boolean paid;               // set only by markPaid
        public Integer usedBySelfie;       // the selfie this payment paid for, null while unused
    }

    private static final String CONTRACT = "0x5e1f1e5000000000000000000000000000c0ffee";
    private static final int PER_PAGE = 12;
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final DateTimeFormatter DATE =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC);

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();      // bearer token -> account id
    private final List<Selfie> selfies = new ArrayList<>();           // in mint order
    private final Map<String, Payment> payments = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();        // stored uploads by file name
    private final Map<String, Answer> failures = new HashMap<>();     // path -> the next answer there (tests)
    private final List<String> requestLog = new ArrayList<>();        // "METHOD uri" of each request
    private int accountSeq, selfieSeq, walletSeq, fileSeq;
    private long lastMicros;

    private final HttpServer server;
    private final ExecutorService pool;

    // ---------------------------------------------------------------- start / stop
    /** Starts the stand-in on 127.0.0.1 at the given port (0 = any free port). */
    public static BackendStub start(int port) {
        try {
            return new BackendStub(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private BackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() { return server.getAddress().getPort(); }
    /** http://127.0.0.1:PORT/ : files, previews, the verification link and charge pages. */
    public String rootUrl() { return "http://127.0.0.1:" + port() + "/"; }
    /** http://127.0.0.1:PORT/api/v1/ : the value for the selfies.base_url system property. */
    public String baseUrl() { return rootUrl() + "api/v1/"; }

    public void shutdown() { server.stop(0); pool.shutdownNow(); }

    /** Runs the stand-in on its own: java ... BackendStub [port], port defaulting to 8080. */
    public static void main(String[] args) throws InterruptedException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend-stub] serving " + stub.baseUrl() + " (Ctrl-C to stop)");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- methods for tests
    /** Marks a payment intent or charge paid: the only way anything becomes paid. */
    public synchronized void markPaid(String paymentOrChargeId) {
        Payment p = payments.get(paymentOrChargeId);
        if (p == null) throw new IllegalArgumentException("no payment " + paymentOrChargeId);
        p.paid = true;
        System.out.println("[backend-stub] payment " + p.id + " marked paid");
    }

    /**
     * The next request to the route (as under /api/v1/, e.g. "login") gets this status and raw body
     * instead of its answer; status 0 breaks the connection off in the answer, as a lost network does.
     */
    public synchronized void failNext(String route, int status, String body) {
        failures.put("/api/v1/" + route, new Answer(status, "text/html", body.getBytes(UTF_8)));
    }

    /** "METHOD uri" of every request so far, in order. */
    public synchronized List<String> requests() { return new ArrayList<>(requestLog); }

    public synchronized Account account(String email) { return findByEmail(email); }

    /** The account's selfies in mint order (oldest first). */
    public synchronized List<Selfie> selfiesOf(String email) { return account(email) == null ? List.of() : ownedBy(account(email)); }

    public synchronized String lastResetCode(String email) { return account(email) == null ? null : account(email).resetCode; }

    /** The link the real backend would e-mail; a GET on it verifies the account. */
    public synchronized String verificationLink(String email) {
        Account a = findByEmail(email);
        return a == null ? null : rootUrl() + "verify?token=" + a.verifyToken;
    }

    public synchronized Payment payment(String id) { return payments.get(id); }

    /** The account's payment intents and charges, in creation order. */
    public synchronized List<Payment> paymentsOf(String email) {
        Account a = findByEmail(email);
        return payments.values().stream().filter(p -> a != null && p.userId == a.id).collect(Collectors.toList());
    }

    /** Seeds an account (as register would, optionally already verified) and returns a token. */
    public synchronized String addAccount(String name, String email, String password, boolean verified) {
        if (findByEmail(email) != null) throw new IllegalArgumentException(email + " already taken");
        return newToken(newAccount(name, email, password, verified));
    }

    // ---------------------------------------------------------------- HTTP plumbing
    @SuppressWarnings("serial")
    private static final class ApiError extends RuntimeException {
        final int status;
        ApiError(int status, String message) { super(message); this.status = status; }
    }

    private static final class Part { String filename; byte[] data; }

    private static final class Req {
        String method, path, token;
        final Map<String, String> params = new HashMap<>();
        final Map<String, Part> parts = new HashMap<>();
        Account user;

        /** A query / form parameter or a text part; "" when absent. */
        String p(String key) {
            String v = params.get(key);
            Part part = parts.get(key);
            if (v == null && part != null && part.filename == null) v = new String(part.data, UTF_8);
            return v == null ? "" : v;
        }
    }

    private static final class Answer {
        final int status; final String type; final byte[] body;
        Answer(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    private void handle(HttpExchange ex) throws IOException {
        Answer a;
        try {
            Req r = parse(ex);
            synchronized (this) {
                requestLog.add(ex.getRequestMethod() + " " + ex.getRequestURI());
                a = failures.remove(r.path);
                if (a == null) a = route(r);
            }
            if (a.status == 0) {
                ex.sendResponseHeaders(200, 1);
                ex.close();
                return;
            }
        } catch (ApiError e) {
            a = json(e.status, map("message", e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            a = json(500, map("message", "Server Error: " + e));
        }
        System.out.println("[backend-stub] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + a.status);
        ex.getResponseHeaders().set("Content-Type", a.type);
        ex.sendResponseHeaders(a.status, a.body.length == 0 ? -1 : a.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(a.body);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, UTF_8), r.params);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type, r.parts);
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) r.token = auth.substring(7).trim();
        return r;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
    }

    /** Minimal multipart/form-data reader: splits the body on the boundary. */
    private static void parseMultipart(byte[] body, String contentType, Map<String, Part> into) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!b.find()) return;
        String text = new String(body, ISO_8859_1);        // one char per byte: indexes are byte offsets
        String delim = "--" + b.group(1);
        int pos = text.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (text.startsWith("--", start)) break;           // the closing delimiter
            int next = text.indexOf("\r\n" + delim, start);
            if (next < 0) break;
            String chunk = text.substring(Math.min(start + 2, next), next);   // skip the CRLF after it
            int split = chunk.indexOf("\r\n\r\n");
            if (split >= 0) {
                String headers = chunk.substring(0, split);
                Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers);
                if (name.find()) {
                    Part part = new Part();
                    Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                    if (file.find()) part.filename = file.group(1);
                    part.data = chunk.substring(split + 4).getBytes(ISO_8859_1);
                    into.put(name.group(1), part);
                }
            }
            pos = next + 2;
        }
    }

    // ---------------------------------------------------------------- routing
    /** The routes under /api/v1/ by method; {id} stands for a path segment. */
    private static final Set<String> GET_ROUTES = Set.of("auth/user", "recent-selfies", "collection", "collection/{id}");
    private static final Set<String> POST_ROUTES = Set.of("register", "login", "oauth/google", "oauth/facebook",
            "password/email", "password/reset", "auth/logout", "profile", "wallets", "selfie-toonify",
            "filters/cartoonize", "stripe/payment-intent", "coinbase/get-checkout-url", "coinbase/check-payment",
            "selfies", "set-selfie-as-default/{id}", "download-selfie");

    private static final Set<String> PUBLIC = Set.of("register", "login", "oauth/google",
            "oauth/facebook", "password/email", "password/reset");

    private Answer route(Req r) {
        String p = r.path;
        if (p.startsWith("/api/v1/")) return api(r, p.substring("/api/v1/".length()));
        if (!r.method.equals("GET")) throw new ApiError(405, "The " + r.method + " method is not supported for this route.");
        if (p.equals("/verify")) return verify(r.p("token"));
        if (p.startsWith("/files/")) return file(p.substring("/files/".length()));
        if (p.startsWith("/preview/")) return preview(p.substring("/preview/".length()));
        if (p.startsWith("/coinbase/")) return chargePage(p.substring("/coinbase/".length()));
        throw new ApiError(404, "Not found.");
    }

    private Answer api(Req r, String route) {
        String[] seg = route.split("/");
        String key = route, id = null;
        if (!GET_ROUTES.contains(route) && !POST_ROUTES.contains(route) && seg.length == 2) {
            key = seg[0] + "/{id}";
            id = seg[1];
        }
        boolean get = GET_ROUTES.contains(key);
        if (!get && !POST_ROUTES.contains(key)) throw new ApiError(404, "Not found.");
        if (!r.method.equals(get ? "GET" : "POST")) throw new ApiError(405, "The " + r.method + " method is not supported for this route.");
        if (!PUBLIC.contains(key)) {
            Integer uid = r.token == null ? null : tokens.get(r.token);
            if (uid == null) throw new ApiError(401, "Unauthenticated.");
            r.user = accounts.get(uid);
        }
        switch (key) {
            case "register": return register(r);
            case "login": return login(r);
            case "oauth/google": case "oauth/facebook": return oauth(r, key.substring(6));
            case "password/email": return forgotPassword(r);
            case "password/reset": return resetPassword(r);
            case "auth/user": return json(200, map("data", userJson(r.user)));
            case "auth/logout":
                tokens.remove(r.token);
                return json(200, map("data", userJson(r.user)));
            case "profile": return profile(r);
            case "wallets": return wallets(r);
            case "selfie-toonify": case "filters/cartoonize": return effect(r, key.equals("filters/cartoonize"));
            case "stripe/payment-intent": return paymentIntent(r);
            case "coinbase/get-checkout-url": return checkoutUrl(r);
            case "coinbase/check-payment": return checkPayment(r);
            case "selfies": return mint(r);
            case "recent-selfies": return recent();
            case "collection": return collection(r.user, r, true);
            case "collection/{id}": return collection(accounts.get(intOr(id, -1)), r, r.params.containsKey("page"));
            case "set-selfie-as-default/{id}": return setDefault(r.user, intOr(id, -1));
            case "download-selfie":
                if (r.user.avatar == null) throw new ApiError(404, "No profile selfie set.");
                return json(200, map("data", r.user.avatar));
            default: throw new ApiError(404, "Not found.");
        }
    }

    // ---------------------------------------------------------------- accounts
    private Answer register(Req r) {
        String name = required(r, "name"), email = validEmail(r), password = required(r, "password");
        if (findByEmail(email) != null) throw new ApiError(422, "The email has already been taken.");
        Account a = newAccount(name, email, password, false);
        System.out.println("[backend-stub] verification link for " + email + ": " + verificationLink(email));
        return tokenAnswer(a);
    }

    private Answer login(Req r) {
        String email = required(r, "email"), password = required(r, "password");
        Account a = findByEmail(email);
        if (a == null || !a.password.equals(password)) throw new ApiError(422, "These credentials do not match our records.");
        return tokenAnswer(a);
    }

    /** Provider stand-in: the authCode names the e-mail; the account is made, verified, on first use. */
    private Answer oauth(Req r, String provider) {
        String code = r.p("authCode").trim();
        if (code.isEmpty()) throw new ApiError(422, "The auth code field is required.");
        Account a = findByEmail(code);
        if (a == null) {
            String name = code.contains("@") ? code.substring(0, code.indexOf('@')) : code;
            a = newAccount(name, code, hex(16), true);
        } else if (!a.verified) {
            markVerified(a);
        }
        System.out.println("[backend-stub] " + provider + " sign-in as " + a.email);
        return tokenAnswer(a);
    }

    private Answer forgotPassword(Req r) {
        String email = validEmail(r);
        Account a = findByEmail(email);
        if (a == null) throw new ApiError(422, "We can't find a user with that email address.");
        a.resetCode = String.format("%06d", random.nextInt(1_000_000));
        a.resetCodeUsed = false;
        System.out.println("[backend-stub] password reset code for " + a.email + ": " + a.resetCode);
        return json(200, map("message", "We have emailed your password reset code."));
    }

    private Answer resetPassword(Req r) {
        String code = required(r, "code"), email = validEmail(r), password = required(r, "password");
        Account a = findByEmail(email);
        if (a == null || a.resetCodeUsed || !code.trim().equals(a.resetCode))
            throw new ApiError(422, "This password reset code is invalid.");
        a.password = password;
        a.resetCodeUsed = true;
        return json(200, map("message", "Your password has been reset."));
    }

    /** Updates name, e-mail and (when not empty) password; answers the caller's token. */
    private Answer profile(Req r) {
        String name = required(r, "name"), email = validEmail(r), password = r.p("password");
        Account other = findByEmail(email);
        if (other != null && other != r.user) throw new ApiError(422, "The email has already been taken.");
        r.user.name = name;
        r.user.email = email;
        if (!password.isEmpty()) r.user.password = password;
        return json(200, map("data", map("token", r.token)));
    }

    private Answer verify(String token) {
        Account a = accounts.values().stream().filter(x -> x.verifyToken.equals(token)).findFirst().orElse(null);
        if (a == null) return html(404, "Link not valid", "<p>This verification link is not valid.</p>");
        if (!a.verified) markVerified(a);
        return html(200, "E-mail verified", "<p>Thank you: " + esc(a.email) + " is verified. You can sign in now.</p>");
    }

    private Answer wallets(Req r) {
        String type = required(r, "type"), serviceId = required(r, "service_id");
        Wallet w = r.user.wallet;
        String time = now();
        if (w == null) {
            w = r.user.wallet = new Wallet();
            w.id = ++walletSeq;
            w.createdAt = time;
        }
        w.type = type;
        w.serviceId = serviceId;
        w.updatedAt = time;
        return json(200, map("data", walletJson(r.user)));
    }

    // ---------------------------------------------------------------- images and effects
    /**
     * selfie-toonify and filters/cartoonize: the effect is a stand-in, the stored upload is the
     * result for every effect type. Answers the URL the stored image is served at.
     */
    private Answer effect(Req r, boolean cartoonize) {
        Part image = imagePart(r);
        if (cartoonize) {
            r.user.lastEffectType = required(r, "type");
            r.user.cartoonizeCount++;
        }
        return json(200, map("data", store(image)));
    }

    /** The multipart part "image", as ApiService's callers name it. */
    private Part imagePart(Req r) {
        Part image = r.parts.get("image");
        if (image == null || image.data.length == 0) throw new ApiError(422, "The image field is required.");
        return image;
    }

    /** Stores uploaded bytes and returns their URL (GET /files/{name}); the name ends as the bytes say. */
    private String store(Part part) {
        byte[] d = part.data;
        String ext = d.length > 3 && (d[0] & 0xff) == 0x89 && d[1] == 'P' ? ".png"
                : d.length > 2 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8 ? ".jpg"
                : d.length > 3 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F' ? ".gif" : ".bin";
        String name = "img" + (++fileSeq) + "-" + hex(4) + ext;
        files.put(name, d);
        return rootUrl() + "files/" + name;
    }

    private Answer file(String name) {
        byte[] bytes = files.get(name);
        if (bytes == null) throw new ApiError(404, "File not found.");
        String ext = name.substring(name.lastIndexOf('.') + 1);
        return new Answer(200, ext.equals("bin") ? "application/octet-stream" : "image/" + ext.replace("jpg", "jpeg"), bytes);
    }

    // ---------------------------------------------------------------- billing stand-in
    private Answer paymentIntent(Req r) {
        Payment p = newPayment(r.user, "stripe", required(r, "type"), "pi_");
        p.clientSecret = p.id + "_secret_" + hex(8);
        return json(200, map("data", map("id", p.id, "client_secret", p.clientSecret)));
    }

    private Answer checkoutUrl(Req r) {
        Payment p = newPayment(r.user, "coinbase", r.p("mint_priority"), "chg_");
        p.hostedUrl = rootUrl() + "coinbase/" + p.id;
        return json(200, map("data", map("id", p.id, "hosted_url", p.hostedUrl)));
    }

    private Answer checkPayment(Req r) {
        Payment p = payments.get(required(r, "id"));
        if (p == null || p.userId != r.user.id) throw new ApiError(404, "Charge not found.");
        return json(200, map("data", map("id", p.id, "status", p.paid ? "paid" : "unpaid")));
    }

    private Payment newPayment(Account owner, String kind, String type, String prefix) {
        Payment p = new Payment();
        p.id = prefix + hex(12);
        p.kind = kind;
        p.type = type;
        p.userId = owner.id;
        payments.put(p.id, p);
        return p;
    }

    /** The hosted checkout page of a charge: it only shows the status, it takes no payment. */
    private Answer chargePage(String id) {
        Payment p = payments.get(id);
        if (p == null || !p.kind.equals("coinbase")) throw new ApiError(404, "Charge not found.");
        return html(200, "Coinbase charge " + esc(p.id), "<p>Charge " + esc(p.id) + ": <b>" + (p.paid ? "paid" : "unpaid")
                + "</b></p><p>Billing stand-in: this page takes no payment.</p>");
    }

    /** Paid and not yet used for a mint: these are the account's payed_selfies. */
    private List<Payment> unusedPaid(Account a) {
        return payments.values().stream().filter(p -> p.userId == a.id && p.paid && p.usedBySelfie == null)
                .collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- selfies
    /**
     * Mints when the named payment (payment_type stripe|google_pay|google|coinbase with
     * payment_intent_id) is paid and unused, or else when the user has another paid, unused
     * payment (a payed selfie, which this uses up); otherwise 402.
     */
    private Answer mint(Req r) {
        Part image = imagePart(r);
        String type = r.p("payment_type"), pid = r.p("payment_intent_id");
        Payment named = payments.get(pid), pay = named;
        String kind = type.equals("coinbase") ? "coinbase" : Set.of("stripe", "google", "google_pay").contains(type) ? "stripe" : "?";
        String why = pid.isEmpty() ? "no payment given"
                : named == null || named.userId != r.user.id ? "unknown payment " + pid
                : !named.kind.equals(kind) ? "payment " + pid + " is not a " + type + " payment"
                : named.usedBySelfie != null ? "payment " + pid + " was already used"
                : !named.paid ? "payment " + pid + " is not paid" : null;
        if (why != null) {
            List<Payment> left = unusedPaid(r.user);
            if (left.isEmpty()) throw new ApiError(402, "Payment required: " + why + " and no paid selfie is left.");
            pay = left.get(0);
        }
        Selfie s = new Selfie();
        s.id = ++selfieSeq;
        s.userId = r.user.id;
        s.nftId = 1000 + s.id;
        s.name = "Selfie #" + s.id;
        s.url = store(image);
        s.etherscanUrl = "https://etherscan.io/token/" + CONTRACT + "?a=" + s.nftId;
        s.priority = r.p("mint_priority").isEmpty() ? null : r.p("mint_priority");
        s.inRecent = r.p("in_recent").equals("1");
        s.createdAt = s.updatedAt = now();
        s.paymentId = pay.id;
        pay.usedBySelfie = s.id;
        selfies.add(s);
        return json(200, map("data", selfieJson(s, false)));
    }

    /** Selfies shared to Recent, newest first, each with its owner. */
    private Answer recent() {
        List<Selfie> all = new ArrayList<>(selfies);
        Collections.reverse(all);
        return json(200, map("data", all.stream().filter(s -> s.inRecent).map(s -> selfieJson(s, true)).collect(Collectors.toList())));
    }

    /** A user's selfies, newest first, 12 a page ("page", default 1); paged=false gives all at once. */
    private Answer collection(Account owner, Req r, boolean paged) {
        if (owner == null) throw new ApiError(404, "User not found.");
        String pageParam = r.p("page");
        int page = pageParam.isEmpty() ? 1 : intOr(pageParam, 0);
        if (page < 1) throw new ApiError(422, "The page must be a number of at least 1.");
        List<Selfie> own = ownedBy(owner);
        Collections.reverse(own);
        int perPage = paged ? PER_PAGE : Math.max(1, own.size());
        int from = Math.min((page - 1) * perPage, own.size()), to = Math.min(from + perPage, own.size());
        List<Object> data = own.subList(from, to).stream().map(s -> selfieJson(s, false)).collect(Collectors.toList());
        return json(200, map("data", map("current_page", page, "data", data,
                "from", data.isEmpty() ? null : from + 1, "to", data.isEmpty() ? null : to,
                "per_page", perPage, "last_page", Math.max(1, (own.size() + perPage - 1) / perPage),
                "total", own.size())));
    }

    /** Makes one of the caller's own selfies the avatar; success false for anyone else's. */
    private Answer setDefault(Account user, int selfieId) {
        Selfie s = selfie(selfieId);
        if (s == null) throw new ApiError(404, "Selfie not found.");
        if (s.userId != user.id) return json(200, map("success", false));
        user.avatar = s.url;
        user.avatarNftId = s.nftId;
        return json(200, map("success", true));
    }

    /** GET /preview/{id}: the shared page NftLinkActivity trims (header and buttons around the image). */
    private Answer preview(String id) {
        Selfie s = selfie(intOr(id, -1));
        if (s == null) return html(404, "Not found", "<p>No such selfie.</p>");
        return html(200, esc(s.name),
                "<div class=\"header header-transparent\"><a href=\"" + rootUrl() + "\">Selfies</a> NFT gallery</div>\n"
                + "<div class=\"nft\"><img src=\"" + esc(s.url) + "\" alt=\"" + esc(s.name) + "\">\n"
                + "<p>" + esc(s.name) + " by " + esc(accounts.get(s.userId).name) + ", NFT #" + s.nftId + "</p></div>\n"
                + "<div class=\"two-btn\"><a href=\"" + esc(s.etherscanUrl) + "\">View on Etherscan</a>"
                + " <a href=\"" + rootUrl() + "\">Get the app</a></div>");
    }

    private Selfie selfie(int id) {
        return selfies.stream().filter(s -> s.id == id).findFirst().orElse(null);
    }

    /** The account's selfies in mint order (a new list). */
    private List<Selfie> ownedBy(Account a) {
        return selfies.stream().filter(s -> s.userId == a.id).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- JSON shapes
    private Map<String, Object> userJson(Account a) {
        List<Object> own = ownedBy(a).stream().map(s -> map("id", s.id, "url", s.url)).collect(Collectors.toList());
        int payed = unusedPaid(a).size();
        return map("id", a.id, "name", a.name, "email", a.email, "email_verified_at", a.verifiedAt,
                "stripe_id", null, "avatar", a.avatar, "avatar_nft_id", a.avatarNftId, "role", "user",
                "wallet", a.wallet == null ? null : walletJson(a), "discount", null,
                "contract_address", CONTRACT, "selfies", own,
                "allowed_minting", List.of(map("id", 1, "name", "lazy"), map("id", 2, "name", "immediate")),
                "filters_usage", map("cartoonize", a.cartoonizeCount),
                "payed_selfies", payed == 0 ? null : payed, "created_at", a.createdAt);
    }

    private static Map<String, Object> walletJson(Account a) {
        Wallet w = a.wallet;
        return map("id", w.id, "user_id", a.id, "service_id", w.serviceId, "created_at", w.createdAt,
                "type", w.type, "updated_at", w.updatedAt);
    }

    private Map<String, Object> selfieJson(Selfie s, boolean withUser) {
        Map<String, Object> m = map("id", s.id, "user_id", s.userId, "discount_id", null, "name", s.name,
                "in_recent", s.inRecent ? 1 : 0, "nft_id", s.nftId, "priority", s.priority,
                "ipfs_meta", null, "ipfs_image", null, "etherscan_url", s.etherscanUrl,
                "created_at", s.createdAt, "updated_at", s.updatedAt, "url", s.url);
        if (withUser) m.put("user", map("id", s.userId, "name", accounts.get(s.userId).name));
        return m;
    }

    private Answer tokenAnswer(Account a) { return json(200, map("data", map("token", newToken(a)))); }

    // ---------------------------------------------------------------- helpers
    private Account newAccount(String name, String email, String password, boolean verified) {
        Account a = new Account();
        a.id = ++accountSeq;
        a.name = name;
        a.email = email;
        a.password = password;
        a.createdAt = now();
        a.verifyToken = hex(16);
        if (verified) markVerified(a);
        accounts.put(a.id, a);
        return a;
    }

    private void markVerified(Account a) { a.verified = true; a.verifiedAt = now(); }

    private String newToken(Account a) {
        String token = a.id + "|" + hex(20);
        tokens.put(token, a.id);
        return token;
    }

    private Account findByEmail(String email) {
        String e = email == null ? "" : email.trim();
        return accounts.values().stream().filter(a -> a.email.equalsIgnoreCase(e)).findFirst().orElse(null);
    }

    private static String required(Req r, String field) {
        String v = r.p(field);
        if (v.trim().isEmpty()) throw new ApiError(422, "The " + field.replace('_', ' ') + " field is required.");
        return v;
    }

    private static String validEmail(Req r) {
        String email = required(r, "email").trim();
        if (!EMAIL.matcher(email).matches()) throw new ApiError(422, "The email must be a valid email address.");
        return email;
    }

    private static int intOr(String s, int fallback) {
        return s.matches("\\d{1,9}") ? Integer.parseInt(s) : fallback;
    }

    /** ISO time with microseconds, strictly increasing across calls (so sorting by it is testable). */
    private String now() {
        Instant t = Instant.now();
        lastMicros = Math.max(t.getEpochSecond() * 1_000_000 + t.getNano() / 1000, lastMicros + 1);
        return DATE.format(Instant.ofEpochSecond(lastMicros / 1_000_000, (lastMicros % 1_000_000) * 1000));
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return String.format("%0" + 2 * bytes + "x", new BigInteger(1, b));
    }

    /** An ordered map from key, value pairs (values may be null). */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private Answer json(int status, Object body) {
        return new Answer(status, "application/json; charset=utf-8", gson.toJson(body).getBytes(UTF_8));
    }

    private static Answer html(int status, String title, String body) {
        String page = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>\n<body>\n"
                + body + "\n</body></html>\n";
        return new Answer(status, "text/html; charset=utf-8", page.getBytes(UTF_8));
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
