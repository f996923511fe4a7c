/*
 * Stand-in for the catalogue server at http://apps.example/apps/, which can't be had here. It runs
 * on the JDK's HTTP server at 127.0.0.1; the JVM's http.proxyHost and http.proxyPort point the
 * app's fixed address at it. It holds the rows it is started with, one a line, tab-separated:
 *   category  cate_id  catename  imgUrl
 *   app       id       appname   appicon  appurl
 * and answers getMessages.php with {"category":[...],"data":[...]} built from them. Any other
 * path gets the file of that name from its folder (so the icons that rows name can load), else 404.
 */
package catalogue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CatalogueServer {

    private final HttpServer server;
    private final File folder;
    private final JSONArray categories = new JSONArray();
    private final JSONArray apps = new JSONArray();

    public CatalogueServer(File folder, String rows) throws IOException, JSONException {
        this.folder = folder;
        for (String line : rows.split("\n")) {
            String[] cells = line.split("\t");
            if (cells[0].equals("category")) {
                categories.put(new JSONObject().put("cate_id", Integer.parseInt(cells[1]))
                        .put("catename", cells[2]).put("imgUrl", cells[3]));
            } else if (cells[0].equals("app")) {
                apps.put(new JSONObject().put("id", Integer.parseInt(cells[1])).put("appname", cells[2])
                        .put("appicon", cells[3]).put("appurl", cells[4]));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** Points the JVM's plain-http traffic at this server. */
    public void proxyHttp() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String name = new File(exchange.getRequestURI().getPath()).getName();
        File file = new File(folder, name);
        byte[] body;
        if (name.equals("getMessages.php")) {
            try {
                body = new JSONObject().put("category", categories).put("data", apps).toString()
                        .getBytes(StandardCharsets.UTF_8);
            } catch (JSONException e) {
                throw new IOException(e);
            }
        } else if (!name.isEmpty() && file.isFile()) {
            body = Files.readAllBytes(file.toPath());
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
