/* Stand-in for the Baidu location SDK (not served by any registry; a device-service stand-in): only the members this
   app calls, answered from Android's LocationManager and Geocoder. */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        /** GPS and network. */
        Hight_Accuracy
    }

    LocationMode locationMode = LocationMode.Hight_Accuracy;
    boolean openGps;
    String coorType = "gcj02";
    boolean needAddress;
    int scanSpan;
    boolean needPoiList;

    public void setLocationMode(LocationMode mode) {
        this.locationMode = mode;
    }

    /** true: the GPS provider is used besides the network provider. */
    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** Recorded only: Android reports WGS-84, which is passed on unconverted. */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** true: each result is reverse-geocoded into an address. */
    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /** Below 1000 ms: one result per start()/requestLocation(); otherwise a result every scanSpan ms. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    /** Recorded only: no POI list is produced. */
    public void setIsNeedLocationPoiList(boolean needPoiList) {
        this.needPoiList = needPoiList;
    }
}
