// Stand-in for the AppLovin SDK: a task that processes a fetched reply.
package com.applovin.impl.sdk.mE7j;

public abstract class IQ41D01 implements Runnable {
}
