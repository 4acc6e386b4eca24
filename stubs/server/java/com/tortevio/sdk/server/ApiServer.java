package com.tortevio.sdk.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the shop's HTTP API server (api.shop.example, api-daily.shop.example,
 * api-project.shop.example), which can't be had. It answers the app's Retrofit interfaces in the
 * com.tortevio.eden.common.Result envelope over HTTPS on 127.0.0.1:443, from state loaded out of
 * stubs/server/data.json and kept in memory, and serves the update packages of
 * stubs/server/download (download.shop.example). Its TLS certificate is self-signed for the host
 * names and made with keytool on first start (under the directory of the JVM's
 * javax.net.ssl.trustStore, which receives the certificate); nothing of it is committed.
 * The SMS gateway is stood in for by the server's own log: see {@link #smsLog()}.
 * <p>
 * Start it alone with: {@code mvn -q test-compile org.codehaus.mojo:exec-maven-plugin:3.5.0:java
 * -Dexec.classpathScope=test -Dexec.mainClass=com.tortevio.sdk.server.ApiServer} (as root, for port 443).
 */
public class ApiServer {

    public static final String[] HOSTS = {"api.shop.example", "api-daily.shop.example", "api-project.shop.example",
            "download.shop.example"};
    public static final int PORT = 443;
    private static final String DEFAULT_TRUST_STORE = "target/server/truststore.p12";
    /** JVM-wide registry, shared by every class loader (Robolectric sandboxes load this class again). */
    private static final String REGISTRY = "com.tortevio.sdk.server.registry";

    private static HttpsServer server;
    private static volatile Routes routes;

    /**
     * Starts the server once per JVM; a later call (from any class loader) gives it fresh state
     * from the data file, keeping its sign-ins, so each test class starts from the same data.
     */
    public static synchronized void start() {
        Map<String, Object> registry = registry();
        synchronized (registry) {
            if (registry.containsKey("server")) {
                ((Runnable) registry.get("reset")).run();
                return;
            }
            try {
                SSLContext ssl = prepareTls();
                routes = new Routes(Store.load());
                registry.put("reset", (Runnable) ApiServer::reset);
                server = HttpsServer.create(new InetSocketAddress(listenAddress(), PORT), 64);
                server.setHttpsConfigurator(new HttpsConfigurator(ssl));
                server.createContext("/", new Dispatcher());
                server.setExecutor(Executors.newFixedThreadPool(8, r -> {
                    Thread t = new Thread(r, "api-server");
                    t.setDaemon(true);
                    return t;
                }));
                server.start();
                registry.put("server", server);
                log("api server listening on https://" + listenAddress().getHostAddress() + ":" + PORT + " for " + String.join(", ", HOSTS));
            } catch (Exception e) {
                throw new IllegalStateException("api server failed to start", e);
            }
        }
    }

    private static void reset() {
        try {
            Store fresh = Store.load();
            fresh.sessions.putAll(routes.store.sessions);
            routes = new Routes(fresh);
        } catch (IOException e) {
            throw new IllegalStateException("api server data failed to load", e);
        }
    }

    /**
     * Starts the server; with "--tls-only" it only makes the key pair and the trust store (for a
     * build step that runs before the tests' first HTTPS client is built).
     */
    public static void main(String[] args) throws Exception {
        if (args.length > 0 && "--tls-only".equals(args[0])) {
            prepareTls();
            return;
        }
        start();
    }

    /**
     * Where the app will look for the hosts: the address they resolve to in this JVM (the
     * jdk.net.hosts.file that the tests' JVM names maps them to this machine), else 127.0.0.1.
     */
    private static InetAddress listenAddress() {
        try {
            InetAddress a = InetAddress.getByName(HOSTS[0]);
            if (a.isLoopbackAddress()) {
                return a;
            }
        } catch (UnknownHostException e) {
            // no hosts file: listen on the loopback address the README's hosts file names
        }
        return InetAddress.getLoopbackAddress();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> registry() {
        synchronized (System.class) {
            Object r = System.getProperties().get(REGISTRY);
            if (r == null) {
                r = new HashMap<String, Object>();
                ((Map<String, Object>) r).put("log", new CopyOnWriteArrayList<String>());
                System.getProperties().put(REGISTRY, r);
            }
            return (Map<String, Object>) r;
        }
    }

    /**
     * The server's log lines, oldest first. SMS codes appear as "sms to <phone>: <code>".
     */
    @SuppressWarnings("unchecked")
    public static List<String> smsLog() {
        return (List<String>) registry().get("log");
    }

    /**
     * The code of the last SMS sent to a phone, read from the server log, or null.
     */
    public static String lastSmsCode(String phone) {
        List<String> lines = smsLog();
        String prefix = "sms to " + phone + ": ";
        for (int i = lines.size() - 1; i >= 0; i--) {
            String line = lines.get(i);
            int at = line.indexOf(prefix);
            if (at >= 0) {
                String text = line.substring(at + prefix.length());
                int space = text.indexOf(' ');
                return space < 0 ? text : text.substring(0, space);
            }
        }
        return null;
    }

    static void log(String line) {
        String stamped = Json.formatDate(System.currentTimeMillis()) + " " + line;
        smsLog().add(stamped);
        System.out.println("[api-server] " + stamped);
    }

    // ---------------------------------------------------------------- TLS

    /**
     * Makes (or reuses) a PKCS12 key pair whose certificate names the hosts, and writes the
     * trust store the app's JVM names in javax.net.ssl.trustStore so that it trusts it.
     */
    private static SSLContext prepareTls() throws Exception {
        String trustPath = System.getProperty("javax.net.ssl.trustStore", DEFAULT_TRUST_STORE);
        String trustPass = System.getProperty("javax.net.ssl.trustStorePassword", "changeit");
        File trustFile = new File(trustPath).getAbsoluteFile();
        File dir = trustFile.getParentFile();
        dir.mkdirs();
        File keyFile = new File(dir, "server-key.p12");
        File passFile = new File(dir, "server-key.pass");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";

        String keyPass = keyFile.exists() && passFile.exists()
                ? new String(java.nio.file.Files.readAllBytes(passFile.toPath()), StandardCharsets.UTF_8).trim() : null;
        KeyStore keys = keyPass == null ? null : loadStore(keyFile, keyPass);
        if (keys == null || !trusted(trustFile, trustPass, keys.getCertificate("api"))) {
            keyFile.delete();
            trustFile.delete();
            byte[] raw = new byte[18];
            new SecureRandom().nextBytes(raw);
            keyPass = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(raw);
            StringBuilder san = new StringBuilder("SAN=");
            for (int i = 0; i < HOSTS.length; i++) {
                san.append(i == 0 ? "" : ",").append("dns:").append(HOSTS[i]);
            }
            run(keytool, "-genkeypair", "-alias", "api", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=" + HOSTS[0], "-ext", san.toString(), "-storetype", "PKCS12",
                    "-keystore", keyFile.getPath(), "-storepass", keyPass, "-keypass", keyPass);
            File cert = new File(dir, "server-cert.pem");
            run(keytool, "-exportcert", "-rfc", "-alias", "api", "-keystore", keyFile.getPath(),
                    "-storepass", keyPass, "-file", cert.getPath());
            run(keytool, "-importcert", "-noprompt", "-alias", "api", "-file", cert.getPath(), "-storetype", "PKCS12",
                    "-keystore", trustFile.getPath(), "-storepass", trustPass);
            java.nio.file.Files.write(passFile.toPath(), keyPass.getBytes(StandardCharsets.UTF_8));
            keys = loadStore(keyFile, keyPass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, keyPass.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        // The JDK's TLS engine sets up its key-exchange groups once per JVM, through the first
        // EC provider installed. Robolectric puts Conscrypt first, which can't describe every
        // curve, so that first set-up is done with Conscrypt briefly out of the way.
        Provider first = Security.getProviders()[0];
        boolean moved = !first.getClass().getModule().isNamed();
        if (moved) {
            Security.removeProvider(first.getName());
        }
        try {
            ctx.createSSLEngine();
        } finally {
            if (moved) {
                Security.insertProviderAt(first, 1);
            }
        }
        return ctx;
    }

    private static KeyStore loadStore(File file, String pass) {
        try (InputStream in = new FileInputStream(file)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, pass.toCharArray());
            return ks;
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean trusted(File trustFile, String pass, Certificate cert) {
        KeyStore trust = trustFile.exists() ? loadStore(trustFile, pass) : null;
        try {
            return cert != null && trust != null && trust.getCertificateAlias(cert) != null
                    && ((java.security.cert.X509Certificate) cert).getSubjectAlternativeNames().toString()
                    .contains(HOSTS[HOSTS.length - 1]);
        } catch (Exception e) {
            return false;
        }
    }

    private static void run(String... cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        byte[] out = p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) {
            throw new IOException("keytool failed: " + new String(out, StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- HTTP

    private static class Dispatcher implements HttpHandler {
        @Override
        public void handle(HttpExchange ex) throws IOException {
            Req req = null;
            int status = 200;
            JsonObject envelope = new JsonObject();
            try {
                req = Req.parse(ex);
                boolean download = req.path.endsWith(".apk") || req.path.endsWith(".apatch");
                if ("GET".equals(req.method) && (req.path.startsWith("uploads/") || download)) {
                    byte[] file = download ? Store.download(req.path) : routes.upload(req.path.substring(8));
                    ex.getResponseHeaders().set("Content-Type", download ? "application/octet-stream" : "image/png");
                    ex.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
                    try (OutputStream out = ex.getResponseBody()) {
                        if (file != null) {
                            out.write(file);
                        }
                    }
                    System.out.println("[api-server] GET " + ex.getRequestURI() + " " + (file == null ? 404 : 200));
                    return;
                }
                JsonElement value = routes.handle(req);
                envelope.addProperty("succ", true);
                if (value != null) {
                    envelope.add("value", value);
                }
            } catch (ApiError e) {
                status = e.httpStatus;
                JsonObject code = new JsonObject();
                code.addProperty("code", e.code);
                code.addProperty("message", e.getMessage());
                envelope.addProperty("succ", false);
                envelope.add("errorCode", code);
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                JsonObject code = new JsonObject();
                code.addProperty("code", 500);
                code.addProperty("message", String.valueOf(e));
                envelope.addProperty("succ", false);
                envelope.add("errorCode", code);
            }
            byte[] body = Json.GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.getResponseHeaders().set("x-carry-down", "{\"serverTime\":" + System.currentTimeMillis() + "}");
            if (req != null && req.refreshedToken != null) {
                ex.getResponseHeaders().set("x-refresh-token", req.refreshedToken);
            }
            ex.sendResponseHeaders(status, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
            List<String> summary = new ArrayList<>();
            summary.add(ex.getRequestMethod());
            summary.add(ex.getRequestURI().toString());
            summary.add(String.valueOf(status));
            System.out.println("[api-server] " + String.join(" ", summary));
        }
    }
}
