/*
 * Starts a GameServer over a temporary root that holds up.zip and points the engine at it through
 * a system property, then calls each network method of the engine. The script callbacks append
 * status and reply to heard, and reply() waits for that entry. The test checks both the replies
 * and what the server recorded.
 */
package com.albedor.engine.addin.net;

import static com.albedor.engine.main.Started.heard;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.albedor.engine.main.GameEngine;
import com.albedor.engine.main.Started;
import com.albedor.server.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class NetAddinTest {

    /**
     * Remembers the size of heard, runs the call, waits until something is added and returns the
     * first new entry.
     */
    private static String reply(Runnable call) {
        int size = heard.size();
        call.run();
        Started.await(() -> heard.size() > size);
        return (String) heard.get(size);
    }

    @Test
    public void eachCallReachesTheGameServerAndItsCallbackHearsTheReply() throws Exception {
        File root = Files.createTempDirectory("server").toFile();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(root + "/up.zip"))) {
            // js/up.js is the script that updateResource must unpack and that runScript then runs.
            zip.putNextEntry(new ZipEntry("js/up.js"));
            zip.write("heard.add('updated');".getBytes());
        }
        GameServer server = GameServer.start(0, root);
        // Set before the engine starts, with the address that the started server reports.
        System.setProperty(NetAddin.SERVER_PROPERTY, server.getAddress());
        GameEngine engine = Started.start();
        engine.setPlayerName("Ann");
        String uuid = engine.getPlayerUUID();
        // onJson logs the status and whether the first object's uuid matches the player's, or
        // undefined when no array arrived.
        Started.script("function on(status, reply) { heard.add(status + ' ' + reply); }\n"
                + "function onJson(status, array) { heard.add(status + ' ' + (array && engine.equalUUID(array.getJSONObject(0).getString('uuid')))); }");

        engine.statisticalData("level", "3");
        // After setPlayerName, the uuid must end with #Ann.
        assertTrue(uuid.endsWith("#Ann"));
        // A non-numeric score "x" must come back as status 1 with an IOException text; "50"
        // returns status 0 with the stored entry.
        assertTrue(reply(() -> engine.uploadRankingData("score", "x", "on")).startsWith("1 java.io.IOException"));
        assertEquals("0 [{\"uuid\":\"" + uuid + "\",\"name\":\"Ann\",\"data\":\"50\"}]",
                reply(() -> engine.uploadRankingData("score", "50", "on")));
        // The earlier statisticalData call must be the server's first recorded statistic.
        assertEquals("level 3", server.statistics.get(0));
        assertEquals("0 true", reply(() -> engine.getJSONArray("ranking?type=score", "onJson")));
        // An unknown path gives status 1 and no array.
        assertEquals("1 undefined", reply(() -> engine.getJSONArray("nothing", "onJson")));
        assertFalse(engine.equalUUID("a" + uuid));
        engine.viewRankingData("score");
        // viewRankingData must open the server address plus the ranking path.
        assertEquals(server.getAddress() + "ranking?type=score", shadowOf(Started.activity).getNextStartedActivity().getDataString());

        assertEquals("0 gold=9", reply(() -> engine.uploadData(new HashMap<>(Map.of("gold", "9")), "on", true)));
        assertEquals("0 ", reply(() -> engine.updateResource("up.zip", "", "on")));
        // The script unpacked from up.zip must run and add "updated".
        engine.getJsAddin().runScript("up", engine);
        assertTrue(heard.contains("updated"));
        // A zip absent from the server root must give status 1 with an IOException text.
        assertTrue(reply(() -> engine.updateResource("no.zip", "", "on")).startsWith("1 java.io.IOException"));
        server.stop();
    }
}
