/*
 * Checks that deferred calls record a pack's version and timestamp, or set a status, on a session
 * manager only when run, with run() returning null. It also checks that location and error events
 * hand back the values they were built with.
 */
package com.google.android.play.core.assetpacks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AssetPackEventTest {

    @Test
    public void deferredCallsForwardTheirArgumentsWhenRun() {
        SessionManager manager = new SessionManager(null, null, null, null);
        DeferredCall version = new RecordPackVersionCall(manager, "level1", 7, 1234L);
        DeferredCall status = new SetStatusCall(manager, 3);
        // Nothing is recorded at construction; the effect waits for run().
        assertTrue(manager.packs.isEmpty());
        assertNull(version.run());
        assertNull(status.run());
        assertArrayEquals(new long[] {7, 1234L}, manager.packs.get("level1"));
        assertEquals(3, manager.status);
    }

    @Test
    public void locationAndErrorEventsKeepTheirValues() {
        AssetPackLocation location = AssetPackLocation.create("level1", "/packs/level1");
        // A location made by create from a name and a path reports storage method 0.
        assertEquals(0, location.packStorageMethod());
        assertEquals("level1", location.path());
        assertEquals("/packs/level1", location.assetsPath());

        AssetPackErrorEvent error =
                new AssetPackErrorEvent(5, "DOWNLOAD", 9, 42L, "no space", "Extractor");
        assertEquals(5, error.status);
        assertEquals("DOWNLOAD", error.code);
        assertEquals(9, error.sessionId);
        assertEquals(42L, error.timestamp);
        assertEquals("no space", error.message);
        assertEquals("Extractor", error.className);
    }
}
