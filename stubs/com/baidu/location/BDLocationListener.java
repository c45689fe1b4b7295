// Stand-in for the Baidu location SDK (com.baidu.location): receives location results; null means no fix.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
