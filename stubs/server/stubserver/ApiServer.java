// Stand-in for the app's two API servers (the login server and the task server), which can't be
// had here. Plain JDK HTTPS server with Gson. Members and seeded tasks come from stubs/members.json;
// posted tasks and their images are kept in memory. The app reaches it through the JVM's HTTPS
// proxy settings: the stand-in is also that proxy and tunnels each CONNECT to its own HTTPS
// server, whose certificate (made by the JDK's keytool) names the app's hosts. Requests are routed
// by path.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ApiServer {
    private static final Path DATA = Paths.get("stubs");
    private static final String IMAGE_BASE = "https://api-host.example/uploads/";
    private static final Path KEY_STORE = Paths.get("target", "stand-in.p12");
    private static final String PASSWORD = "stand-in";

    private final Gson gson = new Gson();
    private final JsonArray members;
    private final List<JsonObject> tasks = new ArrayList<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final HttpsServer server;
    private final ServerSocket proxy;

    public ApiServer(int port) throws IOException {
        JsonObject data = gson.fromJson(Files.readString(DATA.resolve("members.json")), JsonObject.class);
        members = data.getAsJsonArray("members");
        for (JsonElement task : data.getAsJsonArray("tasks")) {
            JsonObject seeded = task.getAsJsonObject();
            String name = seeded.get("Image").getAsString();
            images.put(name, Files.readAllBytes(DATA.resolve("uploads").resolve(name)));
            seeded.addProperty("Image", URLEncoder.encode(IMAGE_BASE + name, StandardCharsets.UTF_8));
            tasks.add(seeded);
        }
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", this::handle);
        server.start();
        proxy = new ServerSocket(port, 50, server.getAddress().getAddress());
        Thread accept = new Thread(this::tunnel);
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts on a free port and points the JVM's HTTPS proxy and trust store at it. */
    public static ApiServer startAsProxy() throws IOException {
        return new ApiServer(0).asProxy();
    }

    public ApiServer asProxy() {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
        System.setProperty("javax.net.ssl.trustStore", KEY_STORE.toAbsolutePath().toString());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return this;
    }

    public void stop() throws IOException {
        server.stop(0);
        proxy.close();
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = new ApiServer(Integer.parseInt(args[0]));
        System.out.println("API stand-in: HTTPS proxy on port " + api.proxy.getLocalPort() + ", trust store " + KEY_STORE);
    }

    /** Makes the certificate for the app's hosts once, then serves TLS with it. */
    private static SSLContext sslContext() throws IOException {
        try {
            if (!Files.exists(KEY_STORE)) {
                Files.createDirectories(KEY_STORE.getParent());
                Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                        "-genkeypair", "-alias", "stand-in", "-keyalg", "RSA", "-validity", "3650", "-dname", "CN=api-host.example",
                        "-ext", "SAN=dns:api-host.example,dns:login-host.example", "-storetype", "PKCS12",
                        "-keystore", KEY_STORE.toString(), "-storepass", PASSWORD).inheritIO().start();
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool failed");
                }
            }
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(KEY_STORE)) {
                store.load(in, PASSWORD.toCharArray());
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    /** Answers each CONNECT with a tunnel to the HTTPS server, as an HTTPS proxy does. */
    private void tunnel() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                InputStream in = client.getInputStream();
                // The CONNECT request line and headers are read only to find the blank line that
                // ends them, then dropped.
                for (int last = 0; last != 0x0d0a0d0a; ) {
                    int c = in.read();
                    if (c < 0) {
                        throw new IOException("Request ended before its blank line");
                    }
                    last = last << 8 | c;
                }
                // Unlike an HTTPS proxy, this ignores the requested host and port and sends every
                // tunnel to its own HTTPS server, answering 200 without checking that the request
                // was a CONNECT.
                Socket upstream = new Socket(server.getAddress().getAddress(), server.getAddress().getPort());
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                pipe(in, upstream.getOutputStream(), upstream);
                pipe(upstream.getInputStream(), client.getOutputStream(), client);
            } catch (IOException e) {
                // A closed proxy ends the loop; a broken connection ends only itself.
            }
        }
    }

    private static void pipe(InputStream from, OutputStream to, Socket closedAtEnd) {
        Thread copy = new Thread(() -> {
            try (Socket socket = closedAtEnd) {
                from.transferTo(to);
            } catch (IOException e) {
                // The other side closed.
            }
        });
        copy.setDaemon(true);
        copy.start();
    }

    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        try {
            if (path.startsWith("/uploads/") && images.containsKey(path.substring(9))) {
                send(exchange, 200, "image/jpeg", images.get(path.substring(9)));
            } else if (path.equals("/api/App_Api.ashx")) {
                json(exchange, login(gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class)));
            } else if (path.equals("/api/addpost.php")) {
                json(exchange, addPost(multipart(exchange.getRequestHeaders().getFirst("Content-Type"), body)));
            } else if (path.equals("/api/response.php")) {
                json(exchange, taskList(form(body).get("userid")));
            } else if (path.equals("/api/deletependingtask.php")) {
                json(exchange, deletePending(form(body).get("uid")));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject login(JsonObject request) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Success", "false");
        if (!"LOGIN".equals(request.get("act").getAsString())) {
            answer.addProperty("ApiMessage", "Unknown act");
            return answer;
        }
        for (JsonElement element : members) {
            JsonObject member = element.getAsJsonObject();
            if (member.get("Idno").getAsString().equalsIgnoreCase(request.get("uid").getAsString())) {
                if (!member.get("Password").getAsString().equals(request.get("pwd").getAsString())) {
                    answer.addProperty("ApiMessage", "Wrong password");
                    return answer;
                }
                JsonObject result = member.deepCopy();
                result.remove("Password");
                answer.addProperty("Success", "true");
                answer.addProperty("ApiMessage", "Welcome " + member.get("MemName").getAsString());
                answer.add("Result", result);
                return answer;
            }
        }
        answer.addProperty("ApiMessage", "No member with this user id");
        return answer;
    }

    private synchronized JsonObject addPost(Map<String, Object> parts) {
        JsonObject answer = new JsonObject();
        byte[] image = (byte[]) parts.get("image");
        if (parts.get("uid") == null || ((String) parts.get("uid")).isEmpty() || image == null) {
            answer.addProperty("status", false);
            answer.addProperty("message", "User id and image are required");
            return answer;
        }
        String name = "task" + (tasks.size() + 1) + "-" + System.nanoTime() + ".jpg";
        images.put(name, image);
        JsonObject task = new JsonObject();
        task.addProperty("uid", (String) parts.get("uid"));
        task.addProperty("Name", (String) parts.get("uname"));
        task.addProperty("MobileNo", (String) parts.get("phone"));
        task.addProperty("Image", URLEncoder.encode(IMAGE_BASE + name, StandardCharsets.UTF_8));
        task.addProperty("Lat", (String) parts.get("lat"));
        task.addProperty("Lang", (String) parts.get("lang"));
        task.addProperty("DateAndTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        task.addProperty("Status", "Pending");
        task.addProperty("Amount", "0");
        tasks.add(task);
        answer.addProperty("status", true);
        answer.addProperty("message", "Task posted, waiting for approval");
        return answer;
    }

    private synchronized JsonObject taskList(String uid) {
        JsonArray list = new JsonArray();
        int total = 0;
        for (JsonObject task : tasks) {
            if (task.get("uid").getAsString().equals(uid)) {
                list.add(task);
                if (task.get("Status").getAsString().equals("Approved")) {
                    total += Integer.parseInt(task.get("Amount").getAsString());
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", list.size() == 0 ? "No task found for this member" : "Succses");
        answer.addProperty("total", String.valueOf(total));
        answer.add("response", list);
        return answer;
    }

    private synchronized JsonObject deletePending(String uid) {
        JsonObject answer = new JsonObject();
        boolean deleted = false;
        for (Iterator<JsonObject> it = tasks.iterator(); it.hasNext() && !deleted; ) {
            JsonObject task = it.next();
            if (task.get("uid").getAsString().equals(uid) && task.get("Status").getAsString().equals("Pending")) {
                it.remove();
                deleted = true;
            }
        }
        answer.addProperty("status", deleted);
        answer.addProperty("message", deleted ? "Pending task deleted" : "No pending task for this member");
        return answer;
    }

    private static Map<String, String> form(byte[] body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** Text parts as String, file parts as byte[]. */
    private static Map<String, Object> multipart(String contentType, byte[] body) {
        Map<String, Object> parts = new HashMap<>();
        byte[] boundary = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"") + 6;
            String name = headers.substring(nameAt, headers.indexOf('"', nameAt));
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            parts.put(name, headers.contains("filename=") ? content : new String(content, StandardCharsets.UTF_8));
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private void json(HttpExchange exchange, JsonObject answer) throws IOException {
        send(exchange, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
