// Stand-in for Play Core: base of the asset-pack events, with a status and a code.
package com.google.android.play.core.assetpacks;

class L9HUU2iaK {
    final int status;
    final String code;

    L9HUU2iaK(int status, String code) {
        this.status = status;
        this.code = code;
    }
}
