// Stand-in for the AppLovin SDK: the MAX rewarded-ad listener.
package com.applovin.mediation;

public interface MaxRewardedAdListener
        extends MaxAdListener
{
    void onRewardedVideoStarted(MaxAd ad);

    void onRewardedVideoCompleted(MaxAd ad);

    void onUserRewarded(MaxAd ad, MaxReward reward);
}
