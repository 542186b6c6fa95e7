/*
 * Checks the dependency graph behind asset-pack extraction. Its builder refuses to build without a
 * module, and once it has one it injects a service with the module's context, a pack manager and
 * pack storage. Reflection reads the graph's private manager provider to confirm it hands out the
 * injected instance, and the extraction service component must end up disabled until used. A
 * second test checks where pack storage lands relative to the external files directory.
 */
package com.google.android.play.core.assetpacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Provider;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetPackComponentTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void componentNeedsItsModuleThenInjectsAndHandsOutTheManager() throws Exception {
        AssetPackComponentBuilder builder = new AssetPackComponentBuilder(null);
        try {
            builder.build();
            fail();
        } catch (IllegalStateException e) {
            // Only the message naming the missing module class is checked.
            assertTrue(e.getMessage().contains(AssetPackModule.class.getName()));
        }
        builder.assetPackModule(new AssetPackModule(context));
        DaggerAssetPackComponent graph = (DaggerAssetPackComponent) builder.build();
        AssetPackExtractionService service = new AssetPackExtractionService();
        graph.inject(service);
        assertSame(context, service.context);
        assertNotNull(service.packManager);
        assertNotNull(service.packStorage);

        // The name must match the component's private field exactly, or getDeclaredField throws
        // NoSuchFieldException.
        Field field = DaggerAssetPackComponent.class.getDeclaredField("assetPackManagerProvider");
        field.setAccessible(true);
        Provider<?> packManager = (Provider<?>) field.get(graph);
        // Two calls returning the injected object show the provider hands out one shared manager.
        assertSame(service.packManager, packManager.get());
        assertSame(service.packManager, packManager.get());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED,
                context.getPackageManager().getComponentEnabledSetting(
                        new ComponentName(context, AssetPackExtractionService.class)));
    }

    @Test
    public void storageGoesInTheExternalFilesDirOrItsSubdirectory() {
        File external = context.getExternalFilesDir(null);
        assertEquals(external, storage(null));
        assertEquals(new File(external, "packs"), storage("packs"));
    }

    private File storage(String subdirectory) {
        // Only the subdirectory supplier and the context provider vary here; the other four
        // suppliers return null.
        PackFileManagerProvider provider = new PackFileManagerProvider(() -> subdirectory,
                () -> null, () -> null, new ContextProvider(new AssetPackModule(context)),
                () -> null, () -> null);
        return provider.get().directory;
    }
}
