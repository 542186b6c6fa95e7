// Stand-in for the AppLovin SDK: a mediation network's adapter.
package com.applovin.impl.mediation;

public interface MediationAdapter
{
}
