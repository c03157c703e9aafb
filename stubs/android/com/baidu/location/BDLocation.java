/* Stand-in for the Baidu location SDK (not served by any registry; a device-service stand-in): only the members this
   app calls, answered from Android's LocationManager and Geocoder. */
package com.baidu.location;

/** One location result. getAddress() is never null; its address field may be. */
public class BDLocation {

    private final Address address;

    BDLocation(Address address) {
        this.address = address != null ? address : new Address(null);
    }

    public Address getAddress() {
        return address;
    }
}
