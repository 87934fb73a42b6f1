/*
 * Stand-in for the sticker server, on the JDK's own HTTP server. It serves a folder of packs,
 * one subfolder a pack holding its .webp stickers:
 *   POST /data.php         the list {"data":[{"identifier","name","stickers","size"}, ...]}
 *   GET  /<id>/<id>.zip    the pack's stickers zipped flat
 *   GET  /<id>/<file>      one sticker
 * Anything else is 404. Run: StickerServer [folder] (default stubs/packs) on 127.0.0.1:18765.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StickerServer implements HttpHandler {
    public static final int PORT = 18765;
    private final File folder;

    public StickerServer(File folder) {
        this.folder = folder;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", new StickerServer(new File(args.length > 0 ? args[0] : "stubs/packs")));
        server.start();
        System.out.println("Sticker server on http://127.0.0.1:" + PORT + "/");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().substring(1).split("/");
        byte[] body = null;
        if (parts.length == 1 && parts[0].equals("data.php") && exchange.getRequestMethod().equals("POST")) {
            body = list();
        } else if (parts.length == 2 && Arrays.asList(packs()).contains(parts[0])) {
            File pack = new File(folder, parts[0]);
            File file = new File(pack, parts[1]);
            if (parts[1].equals(parts[0] + ".zip")) {
                body = zip(pack);
            } else if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
        }
        exchange.close();
    }

    private String[] packs() {
        String[] names = folder.list((dir, name) -> new File(dir, name).isDirectory());
        names = names == null ? new String[0] : names;
        Arrays.sort(names);
        return names;
    }

    private File[] stickers(File pack) {
        File[] files = pack.listFiles((dir, name) -> name.endsWith(".webp"));
        Arrays.sort(files);
        return files;
    }

    private byte[] list() throws IOException {
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (String name : packs()) {
            File pack = new File(folder, name);
            if (json.charAt(json.length() - 1) == '}') {
                json.append(',');
            }
            json.append("{\"identifier\":\"").append(name).append("\",\"name\":\"").append(name)
                    .append("\",\"stickers\":").append(stickers(pack).length)
                    .append(",\"size\":\"").append(zip(pack).length).append("\"}");
        }
        return json.append("]}").toString().getBytes("UTF-8");
    }

    private byte[] zip(File pack) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (File sticker : stickers(pack)) {
                zip.putNextEntry(new ZipEntry(sticker.getName()));
                zip.write(Files.readAllBytes(sticker.toPath()));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
