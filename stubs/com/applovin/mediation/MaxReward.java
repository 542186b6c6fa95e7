// Stand-in for the AppLovin SDK: the reward object of onUserRewarded.
package com.applovin.mediation;

/**
 * Empty; the SDK's MaxReward has getLabel and getAmount.
 */
public interface MaxReward
{
}
