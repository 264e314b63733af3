/*
 * Stand-in for the listener of Baidu's location SDK, which no registry here serves.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
