/*
 * Checks that a signal provider spec reads its maximum signal length and its initialized-only flag
 * from the two JSON objects it gets, with 2048 and false when the keys are absent. It also checks
 * that withMediator returns a copy holding the given adapter while sharing the provider's ad
 * object and fallback ad object.
 */
package com.applovin.impl.mediation.signal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.applovin.impl.mediation.MediationAdapter;

import org.json.JSONObject;
import org.junit.Test;

public class SignalProviderTest
{
    @Test
    public void specsReadJsonAndCopyWithAdapter() throws Exception
    {
        SignalProviderSpec given = new SignalProviderSpec( new JSONObject( "{\"max_signal_length\":100}" ),
                new JSONObject( "{\"only_collect_signal_when_initialized\":true}" ), null );
        assertEquals( 100, given.getMaxSignalLength() );
        assertTrue( given.isOnlyCollectSignalWhenInitialized() );

        // Empty objects make the spec fall back on its defaults for both values.
        SignalProviderSpec absent = new SignalProviderSpec( new JSONObject( "{}" ), new JSONObject( "{}" ), null );
        assertEquals( 2048, absent.getMaxSignalLength() );
        assertFalse( absent.isOnlyCollectSignalWhenInitialized() );

        SignalProvider provider = new SignalProvider( new JSONObject( "{}" ), new JSONObject( "{}" ), null );
        MediationAdapter adapter = new MediationAdapter() { };
        MediatedSpec copy = provider.withMediator( adapter );
        // assertSame checks identity, so the copy must reuse the very same adapter and ad objects,
        // not equal ones.
        assertSame( adapter, copy.adapter );
        assertSame( provider.getAdObject(), copy.getAdObject() );
        assertSame( provider.getFallbackAdObject(), copy.getFallbackAdObject() );
    }
}
