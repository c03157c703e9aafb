/* Stand-in for the Baidu location SDK (not served by any registry; a device-service stand-in): only the members this
   app calls, answered from Android's LocationManager and Geocoder. */
package com.baidu.location;

/** The reverse-geocoded address of a fix; address is null when none is known. */
public class Address {

    public final String address;

    Address(String address) {
        this.address = address;
    }
}
