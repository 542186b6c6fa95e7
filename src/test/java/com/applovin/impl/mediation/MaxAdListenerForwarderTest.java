/*
 * Checks by reflection that each method MaxAdListenerForwarder declares passes its arguments,
 * unchanged and under the same method name, to the wrapped listener.
 */
package com.applovin.impl.mediation;

import static org.junit.Assert.assertEquals;

import com.applovin.impl.sdk.SdkCore;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class MaxAdListenerForwarderTest
{
    @Test
    public void forwardsEveryCallbackUnchanged() throws Exception
    {
        List<Object> calls = new ArrayList<>();
        // Implementing both sub-interfaces lets one proxy receive ad view and rewarded callbacks
        // as well as the base ones.
        MaxAdListener listener = (MaxAdListener) Proxy.newProxyInstance( getClass().getClassLoader(),
                new Class<?>[] { MaxAdViewAdListener.class, MaxRewardedAdListener.class },
                (proxy, method, args) -> {
                    calls.add( Arrays.asList( method.getName(), Arrays.asList( args ) ) );
                    return null;
                } );
        MaxAdListenerForwarder forwarder = new MaxAdListenerForwarder( listener, new SdkCore() );
        // Arguments are chosen by parameter type; the int 3 is boxed here and unboxed by invoke.
        Map<Class<?>, Object> values = Map.of( MaxAd.class, new MaxAd() { }, String.class, "unit", int.class, 3,
                MaxReward.class, new MaxReward() { } );
        // getDeclaredMethods has no fixed order, so each call is checked at once and its record
        // removed, leaving calls empty for the next method.
        for ( Method method : MaxAdListenerForwarder.class.getDeclaredMethods() )
        {
            Object[] args = Arrays.stream( method.getParameterTypes() ).map( values::get ).toArray();
            method.invoke( forwarder, args );
            assertEquals( Arrays.asList( method.getName(), Arrays.asList( args ) ), calls.remove( 0 ) );
        }
    }
}
