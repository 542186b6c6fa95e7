package com.albedor.engine.addin.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.albedor.engine.main.GameEngine;
import com.albedor.engine.main.Started;
import com.albedor.server.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class NetAddinTest {

    /** Runs the call, then frames until its callback heard the reply. */
    private static String reply(Runnable call) {
        int heard = Started.heard.size();
        call.run();
        Started.await(() -> Started.heard.size() > heard);
        return (String) Started.heard.get(heard);
    }

    @Test
    public void eachCallReachesTheGameServerAndItsCallbackHearsTheReply() throws Exception {
        File root = Files.createTempDirectory("server").toFile();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(root, "up.zip")))) {
            zip.putNextEntry(new ZipEntry("js/up.js"));
            zip.write("heard.add('updated');".getBytes(StandardCharsets.UTF_8));
        }
        GameServer server = GameServer.start(0, root);
        System.setProperty(NetAddin.SERVER_PROPERTY, server.getAddress());
        GameEngine engine = Started.start();
        engine.setPlayerName("Ann");
        String uuid = engine.getPlayerUUID();
        assertTrue(uuid.endsWith("#Ann") && engine.getPlayerName().equals("Ann"));
        Started.script("function on(status, reply) { heard.add(status + ' ' + reply); }\n"
                + "function onJson(status, array) { heard.add(status + ' ' + (array && engine.equalUUID(array.getJSONObject(0).getString('uuid')))); }");

        engine.statisticalData("level", "3");
        assertEquals("0 [{\"uuid\":\"" + uuid + "\",\"name\":\"Ann\",\"data\":\"50\"}]",
                reply(() -> engine.uploadRankingData("score", "50", "on")));
        assertEquals("level 3", server.statistics.get(0));
        assertEquals("0 true", reply(() -> engine.getJSONArray("ranking?type=score", "onJson")));
        assertEquals("1 undefined", reply(() -> engine.getJSONArray("nothing", "onJson")));
        assertFalse(engine.equalUUID("a" + uuid));
        engine.viewRankingData("score");
        assertTrue(Started.platform.contains("openUrl[" + server.getAddress() + "ranking?type=score]"));

        Map<String, String> gold = new HashMap<>();
        gold.put("gold", "9");
        assertEquals("0 ok", reply(() -> engine.uploadData(new HashMap<>(gold), "on", false)));
        gold.put("gems", "1");
        assertEquals("0 gold=9&gems=1", reply(() -> engine.uploadData(new HashMap<>(gold), "on", true)));

        assertEquals("0 ", reply(() -> engine.updateResource("up.zip", "", "on")));
        engine.getResourceAddin().runScript("up", engine);
        assertEquals("updated", Started.heard.get(Started.heard.size() - 1));
        assertTrue(reply(() -> engine.updateResource("no.zip", "", "on")).startsWith("1 java.io.IOException"));
        server.stop();
        assertTrue(reply(() -> engine.uploadData(new HashMap<>(gold), "on", false)).startsWith("1 "));
        assertEquals(uuid, Started.start().getPlayerUUID());
    }
}
