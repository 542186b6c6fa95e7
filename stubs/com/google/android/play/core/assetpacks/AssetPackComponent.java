// Stand-in for Play Core: the asset-pack component, which injects the extraction service.
package com.google.android.play.core.assetpacks;

interface AssetPackComponent {
    void inject(AssetPackExtractionService assetPackExtractionService);
}
