// Stand-in for the ad network: a placeholder banner, no native ads, rewarded ads never ready.
package com.melleZa.CFSMA.brushworkSMA.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melleZa.CFSMA.brushworkSMA.Plugin;
import com.melleZa.CFSMA.consumerismSMA.R;
import com.melleZa.core.request.Request;

/**
 * The app's ad plugin. Answers the calls prefixed "ad:": "ad:ready" whether a rewarded ad can
 * be shown, "ad:watch" (ad id, request) shows one, or answers the request unpaid.
 */
public class AdPlugin extends Plugin {
    /** Status given to a rewarded request that no ad could answer. */
    public static final int NO_AD = 1;

    public void attachBanner(LinearLayout layout) {
        // Inflated with attachToRoot false and then added, so the banner's layout params come from
        // layout.
        View banner = LayoutInflater.from(host).inflate(R.layout.ad_banner, layout, false);
        layout.addView(banner);
        log("banner");
    }

    public void attachRecycler(ViewGroup recycler) {
        log("recycler");
    }

    public void onEvent(String event) {
        log("event " + event);
    }

    @Override
    public String getPrefix() {
        return "ad:";
    }

    @Override
    public Object invoke(Object name, Object[] args) {
        // Only "ad:watch" reads args. args[0] must be a String id and args[1] a Request, or the
        // casts throw.
        if ("ad:watch".equals(name)) {
            host.handlePayment((String) args[0], NO_AD, null, (Request) args[1]);
        }
        // Every name, "ad:ready" included, answers false, so callers never see a rewarded ad as
        // ready.
        return Boolean.FALSE;
    }
}
