/*
 * Walks the asset-pack pieces in the order a caller would use them and prints each outcome instead
 * of asserting. It covers a build without its module, injection once the module is set, the
 * manager provider, storage with and without a subdirectory, the deferred calls, and the location
 * and error events. Each step feeds the next: the injected manager goes into the provider, and the
 * last storage directory becomes the parent of the pack location.
 */
package com.google.android.play.core.assetpacks;

import android.content.ComponentName;
import android.content.Context;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Example: takes the asset-pack fragment through its calls and prints what happens.
 * Run with {@code mvn -q test -Dtest=AssetPackExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetPackExample {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        AssetPackComponentBuilder builder = new AssetPackComponentBuilder(null);
        try {
            // The exception is caught and printed so the walk goes on; a build that did not throw
            // would print nothing here.
            builder.build();
        } catch (IllegalStateException e) {
            System.out.println("Component without its module: " + e.getMessage());
        }
        AssetPackModule module = new AssetPackModule(context);
        builder.assetPackModule(module);
        AssetPackExtractionService service = new AssetPackExtractionService();
        builder.build().inject(service);
        System.out.println("Injected service: context " + service.context.getPackageName()
                + ", pack manager " + service.packManager + ", storage " + service.packStorage);

        // The supplier returns the injected manager, so the identity printed below compares the
        // handed-out object with it.
        AssetPackManagerProvider packManager = new AssetPackManagerProvider(() -> service.packManager, new ContextProvider(module));
        Object manager = packManager.get();
        int state = context.getPackageManager().getComponentEnabledSetting(
                new ComponentName(context, AssetPackExtractionService.class));
        System.out.println("AssetPackManagerProvider hands out " + manager + " (the injected one: "
                + (manager == service.packManager) + "); extraction service state " + state);

        // Declared outside the loop so the pack location below is built on the last directory, the
        // packs subdirectory.
        File storage = null;
        for (String subdirectory : new String[] {null, "packs"}) {
            storage = new PackFileManagerProvider(() -> subdirectory, () -> null, () -> null,
                    new ContextProvider(module), () -> null, () -> null).get().directory;
            System.out.println("Storage, subdirectory " + subdirectory + ": " + storage);
        }

        SessionManager session = new SessionManager(null, null, null, null);
        DeferredCall[] calls = {new RecordPackVersionCall(session, "level1", 7, 1700000000000L),
                new SetStatusCall(session, 2)};
        // Each call prints its class name and its run() result; the recorded version and status
        // are then read back from the session.
        for (DeferredCall call : calls) {
            System.out.println(call.getClass().getSimpleName() + " ran, result " + call.run());
        }
        long[] level1 = session.packs.get("level1");
        System.out.println("Recorded: level1 version " + level1[0] + " at " + level1[1]
                + ", status " + session.status);

        AssetPackLocation location =
                AssetPackLocation.create("level1", new File(storage, "level1").getPath());
        System.out.println("Pack location: code " + location.packStorageMethod() + ", path "
                + location.path() + ", assets at " + location.assetsPath());
        AssetPackErrorEvent error = new AssetPackErrorEvent(-6, "NETWORK_ERROR", 12, 1700000000500L,
                "no connection", AssetPackExtractionService.class.getName());
        System.out.println("Error event: status " + error.status + ", code " + error.code
                + ", session " + error.sessionId + ", at " + error.timestamp + ", " + error.message
                + " in " + error.className);
    }
}
