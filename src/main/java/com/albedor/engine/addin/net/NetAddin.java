package com.albedor.engine.addin.net;

import com.albedor.api.net.NetRequest;
import com.albedor.engine.addin.Addin;
import com.albedor.engine.addin.js.callback.JsResourceUpdater;
import com.albedor.engine.record.RecordData;
import com.melleZa.blackSMA.canvas.ResourceLoader;
import com.melleZa.core.callback.ResultCallback;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Add-in slot 11: talks to the game server, whose address is the system property
 * albedor.server (by default http://localhost:8080/): statistics, rankings, player data, JSON
 * arrays and resource zips. Each request runs on its own thread; its callback hears the reply
 * (status 0) or the failure (status 1) on the UI thread. The player's name and this device's
 * UUID are kept in the app's storage.
 */
public class NetAddin extends Addin {
    /**
     * Read on every request, so a changed value applies from the next call.
     */
    public static final String SERVER_PROPERTY = "albedor.server";

    private Player player;

    private static class Player extends RecordData {
        String uuid;
        String name;

        @Override
        public void read(DataInputStream in) throws Exception {
            uuid = in.readUTF();
            name = in.readUTF();
        }

        @Override
        public void write(DataOutputStream out) throws Exception {
            out.writeUTF(uuid);
            out.writeUTF(name);
        }

        @Override
        protected String getKey() {
            return "player";
        }
    }

    @Override
    public void init() {
        player = new Player();
        // With no uuid yet, a random one and an empty name are created and saved at once, so the
        // device keeps one identity.
        if (player.uuid == null) {
            player.uuid = UUID.randomUUID().toString();
            player.name = "";
            player.save();
        }
    }

    /**
     * path on the game server, or path itself when it is a whole URL.
     */
    private static String url(String path) {
        String server = System.getProperty(SERVER_PROPERTY, "http://localhost:8080/");
        return path.contains("://") ? path : server + (server.endsWith("/") ? "" : "/") + path;
    }

    private static String form(Map<String, String> fields) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            // Keys and values are UTF-8 form-encoded, e.g. a space becomes '+'; a null value
            // throws.
            sb.append(sb.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(field.getValue(), StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    /**
     * The reply to a GET (form null) or a form POST; anything but 200 fails.
     */
    private static byte[] request(String url, Map<String, String> form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Writing a body makes the request a POST; with no form it stays a GET.
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form(form).getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any status but 200, even 201 or 204, fails the request.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException(url + ": " + connection.getResponseCode());
        }
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }

    private void reply(final NetRequest.Callback callback, final int status, final String body) {
        // With a null callback the request is fire-and-forget.
        if (callback != null) {
            // Callbacks always run on the UI thread, never on the request thread.
            engine.getApplication().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onResponse(status, body);
                }
            });
        }
    }

    private void send(final String path, final Map<String, String> form, final NetRequest.Callback callback) {
        // One new thread per request, so replies may arrive in any order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only an IOException turns into status 1; other exceptions end the thread with no
                // reply.
                try {
                    reply(callback, 0, new String(request(url(path), form), StandardCharsets.UTF_8));
                } catch (IOException e) {
                    reply(callback, 1, e.toString());
                }
            }
        }).start();
    }

    private Map<String, String> playerForm() {
        Map<String, String> form = new HashMap<String, String>();
        // The id sent is uuid#name, so renaming the player changes it.
        form.put("uuid", getPlayerUUID());
        return form;
    }

    public void sendStatistics(String type, String data, NetRequest.Callback callback) {
        Map<String, String> form = playerForm();
        form.put("type", type);
        form.put("data", data);
        send("statistics", form, callback);
    }

    /**
     * The reply is the ranking of that type, as a JSON array.
     */
    public void uploadRankingData(String type, String data, NetRequest.Callback callback) {
        Map<String, String> form = playerForm();
        form.put("type", type);
        // Sent apart from uuid; an unset name is the empty string.
        form.put("name", player.name);
        form.put("data", data);
        send("ranking", form, callback);
    }

    /**
     * Opens the ranking of that type through the application.
     */
    public void viewRankingData(String type) {
        // The server part comes from the same property as the requests.
        engine.show(url("ranking?type=" + URLEncoder.encode(type, StandardCharsets.UTF_8)));
    }

    /**
     * Stores the values for this player; with download, the reply holds all the player's stored
     * values (form-encoded).
     */
    public void uploadData(HashMap<String, String> options, NetRequest.Callback callback, boolean download) {
        Map<String, String> form = playerForm();
        // Put after uuid, so options may override it.
        form.putAll(options);
        // download travels in the query as true or false, not in the form.
        send("data?download=" + download, form, callback);
    }

    /**
     * The callback hears (0, the JSONArray) or (1) on failure.
     */
    public void getJSONArray(String url, final ResultCallback callback) {
        // A GET; the path follows the same rules as url.
        send(url, null, new NetRequest.Callback() {
            @Override
            public void onResponse(int status, String body) {
                try {
                    if (status == 0) {
                        callback.onResult(0, new JSONArray(body));
                        return;
                    }
                } catch (JSONException e) {
                    // not a JSON array: a failure like any other
                }
                // Reached on transport failures and unparsable bodies alike; no data is passed.
                callback.onResult(1);
            }
        });
    }

    public String getPlayerName() {
        return player.name;
    }

    public void setPlayerName(String playerName) {
        // Saved at once; later requests carry the new name in the player id.
        player.name = playerName;
        player.save();
    }

    /**
     * This device's UUID, then '#' and the player's name.
     */
    public String getPlayerUUID() {
        // Example: uuid p1 and name Kit give "p1#Kit"; an empty name leaves "p1#".
        return player.uuid + "#" + player.name;
    }

    /**
     * Downloads the zip and unpacks it into the updater's folder of the app's storage; the
     * updater hears (0, the folder) or (1, the error).
     */
    public void updateResource(final JsResourceUpdater updater) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Relative to the app's storage, where JsAddin looks for updated scripts first.
                File root = ResourceLoader.getFile(updater.getLocalPath());
                // The whole zip is held in memory before unpacking.
                try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(request(url(updater.getZipUrl()), null)))) {
                    for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                        // Entry names become paths below root, keeping the zip's folders.
                        File file = new File(root, entry.getName());
                        if (entry.isDirectory()) {
                            file.mkdirs();
                        } else {
                            // Creates parents for files listed before their directory entry.
                            file.getParentFile().mkdirs();
                            // Copies only this entry's bytes; existing files are overwritten.
                            Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                    // Scripts already compiled stay cached until JsAddin.reload.
                    reply(updater, 0, updater.getLocalPath());
                } catch (IOException e) {
                    reply(updater, 1, e.toString());
                }
            }
        }).start();
    }
}
