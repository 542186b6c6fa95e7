// Stand-in for the AppLovin SDK: the MAX ad object handed to listener callbacks.
package com.applovin.mediation;

/**
 * Empty; the SDK's MaxAd has getters such as getAdUnitId.
 */
public interface MaxAd
{
}
