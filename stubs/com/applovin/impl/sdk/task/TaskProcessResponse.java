// Stand-in for the AppLovin SDK: a task that processes a fetched reply.
package com.applovin.impl.sdk.task;

public abstract class TaskProcessResponse implements Runnable {
}
