/*
 * Builds the whole provider graph for the asset pack component in its constructor, then serves
 * objects from it. Most providers are wrapped in DoubleCheck, so each object is created on first
 * get and reused afterwards within this component. Two DelegateFactory placeholders stand in for
 * providers on dependency cycles and are bound later in the constructor, so no get may happen
 * before the constructor finishes. inject copies the context, PackManager and PackStorage into an
 * extraction service.
 */
package com.google.android.play.core.assetpacks;

import android.content.Context;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.concurrent.Executor;

public final class DaggerAssetPackComponent implements AssetPackComponent {
    /**
     * Kept so inject can read the context directly from the module.
     */
    private final AssetPackModule assetPackModule;
    private Provider<Context> contextProvider;
    private Provider<FileHelper> fileHelperProvider;
    private Provider<PackStorage> packStorageProvider;
    private Provider<SessionStore> sessionStoreProvider;
    private Provider<IdwFJ1dxnj> idwFJ1dxnjProvider;
    private Provider<String> subdirectoryProvider;
    private Provider<e> eProvider;
    private Provider<Executor> executorProvider;
    private Provider<SessionManager> sessionManagerProvider;
    private Provider<PackMetadata> packMetadataProvider;
    private Provider<PJgRKThQ4r> pJgRKThQ4rProvider;
    private Provider<oc> ocProvider;
    private Provider<KH> khProvider;
    private Provider<com.google.android.play.core.common.LaKMLKoB> laKMLKoBProvider;
    private Provider<uJShHmhF0> uJShHmhF0Provider;
    private Provider<ye1SB2Tv> ye1SB2TvProvider;
    private Provider<dNkYKHqmu> dNkYKHqmuProvider;
    private Provider<AuGS5> auGS5Provider;
    private Provider<B5> b5Provider;
    private Provider<CPzJsy7KWM> cPzJsy7KWMProvider;
    private Provider<Executor> secondExecutorProvider;
    private Provider<PackFileManager> packFileManagerProvider;
    private Provider<com.google.android.play.core.internal.fq> fqProvider;
    private Provider<PackManager> packManagerProvider;
    private Provider<Object> assetPackManagerProvider;

    /**
     * Field order matters: each factory captures the provider objects held in the fields when it
     * is constructed. A dependency must therefore be assigned, or stood in for by a placeholder,
     * before any factory that takes it.
     */
    DaggerAssetPackComponent(AssetPackModule module) {
        this.assetPackModule = module;
        // The only provider here not wrapped in DoubleCheck, so this component does not cache its
        // result.
        this.contextProvider = new ContextProvider(module);
        this.fileHelperProvider = DoubleCheck.provider(new FileHelperFactory(this.contextProvider));
        this.packStorageProvider = DoubleCheck.provider(new PackStorageFactory(this.contextProvider, this.fileHelperProvider));
        // Uses one shared static factory instance from the holder instead of constructing a new
        // one.
        this.sessionStoreProvider = DoubleCheck.provider(SessionStoreFactoryHolder.INSTANCE);
        this.idwFJ1dxnjProvider = DoubleCheck.provider(new IdwFJ1dxnjFactory(this.contextProvider, this.sessionStoreProvider));
        this.subdirectoryProvider = DoubleCheck.provider(new SubdirectoryProvider(this.contextProvider));
        // Placeholder provider, bound further down once its dependencies exist
        this.eProvider = new DelegateFactory<>();
        this.executorProvider = DoubleCheck.provider(ExecutorProviderHolder.INSTANCE);
        // Receives the eProvider placeholder while it is still unbound. The cycle runs from
        // eProvider to packFileManagerProvider, to packMetadataProvider, to
        // sessionManagerProvider, and back to eProvider.
        this.sessionManagerProvider = DoubleCheck.provider(new SessionManagerFactory(this.packStorageProvider, this.eProvider, this.sessionStoreProvider, this.executorProvider));
        // Second placeholder, passed unbound to pJgRKThQ4rFactory on the next line; that provider
        // feeds b5Provider, which in turn feeds the metadata factory.
        this.packMetadataProvider = new DelegateFactory<>();
        this.pJgRKThQ4rProvider = DoubleCheck.provider(new PJgRKThQ4rFactory(this.packStorageProvider, this.eProvider, this.packMetadataProvider, this.sessionStoreProvider));
        this.ocProvider = DoubleCheck.provider(new OcFactory(this.packStorageProvider));
        this.khProvider = DoubleCheck.provider(new KHFactory(this.packStorageProvider));
        this.laKMLKoBProvider = DoubleCheck.provider(com.google.android.play.core.common.LaKMLKoBFactory.create());
        this.uJShHmhF0Provider = DoubleCheck.provider(new UJShHmhF0Factory(this.packStorageProvider, this.eProvider, this.sessionManagerProvider, this.executorProvider, this.sessionStoreProvider, this.laKMLKoBProvider));
        this.ye1SB2TvProvider = DoubleCheck.provider(new Ye1SB2TvFactory(this.packStorageProvider, this.eProvider));
        this.dNkYKHqmuProvider = DoubleCheck.provider(new DNkYKHqmuFactory(this.eProvider));
        this.auGS5Provider = DoubleCheck.provider(new AuGS5Factory(this.sessionManagerProvider, this.packStorageProvider, this.dNkYKHqmuProvider));
        this.b5Provider = DoubleCheck.provider(new B5Factory(this.sessionManagerProvider, this.eProvider, this.pJgRKThQ4rProvider, this.ocProvider, this.khProvider, this.uJShHmhF0Provider, this.ye1SB2TvProvider, this.auGS5Provider));
        this.cPzJsy7KWMProvider = DoubleCheck.provider(CPzJsy7KWMProviderHolder.INSTANCE);
        // A separate executor binding from executorProvider; PackMetadataFactory takes both.
        this.secondExecutorProvider = DoubleCheck.provider(SecondExecutorProviderHolder.INSTANCE);
        // Binds packMetadataProvider only after b5Provider exists, since PackMetadataFactory needs
        // b5Provider and b5Provider indirectly needs packMetadataProvider.
        DelegateFactory.setDelegate(this.packMetadataProvider, DoubleCheck.provider(new PackMetadataFactory(this.contextProvider, this.sessionManagerProvider, this.b5Provider, this.eProvider, this.sessionStoreProvider, this.cPzJsy7KWMProvider, this.executorProvider, this.secondExecutorProvider)));
        this.packFileManagerProvider = DoubleCheck.provider(new PackFileManagerProvider(this.subdirectoryProvider, this.packMetadataProvider, this.sessionStoreProvider, this.contextProvider, this.fileHelperProvider, this.executorProvider));
        // Binds eProvider last among the cycle, once packFileManagerProvider is built; rebinding a
        // placeholder a second time is not expected.
        DelegateFactory.setDelegate(this.eProvider, DoubleCheck.provider(new EFactory(this.contextProvider, this.idwFJ1dxnjProvider, this.packFileManagerProvider)));
        // Needs only the context, so it is built after the cycles without placeholders.
        this.fqProvider = DoubleCheck.provider(com.google.android.play.core.internal.FqFactory.create(this.contextProvider));
        // Takes both former placeholders, which are bound by now, so its first get can resolve the
        // whole graph.
        this.packManagerProvider = DoubleCheck.provider(new PackManagerFactory(this.packStorageProvider, this.eProvider, this.packMetadataProvider, this.fqProvider, this.sessionManagerProvider, this.sessionStoreProvider, this.cPzJsy7KWMProvider, this.executorProvider, this.laKMLKoBProvider));
        // Built last because it wraps packManagerProvider; calling it also enables the extraction
        // service component.
        this.assetPackManagerProvider = DoubleCheck.provider(new AssetPackManagerProvider(this.packManagerProvider, this.contextProvider));
    }

    @Override
    public final void inject(AssetPackExtractionService assetPackExtractionService) {
        // Reads the context straight from the module through the static method instead of through
        // contextProvider.
        assetPackExtractionService.context = ContextProvider.provideContext(this.assetPackModule);
        // Uses packManagerProvider directly, so the component-enabling and register steps in
        // assetPackManagerProvider do not run here; the first call creates and caches the
        // PackManager.
        assetPackExtractionService.packManager = this.packManagerProvider.get();
        assetPackExtractionService.packStorage = this.packStorageProvider.get();
    }
}
