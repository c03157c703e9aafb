/* Stand-in for the Baidu location SDK (not served by any registry; a device-service stand-in): only the members this
   app calls, answered from Android's LocationManager and Geocoder. */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    /** Called on the main thread with each result. */
    public abstract void onReceiveLocation(BDLocation location);
}
