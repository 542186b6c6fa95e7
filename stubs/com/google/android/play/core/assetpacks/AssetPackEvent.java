// Stand-in for Play Core: base of the asset-pack events, with a status and a code.
package com.google.android.play.core.assetpacks;

class AssetPackEvent {
    final int status;
    final String code;

    AssetPackEvent(int status, String code) {
        this.status = status;
        this.code = code;
    }
}
