/*
 * Read-only vehicle record with getters only, so its fields have to be filled from outside this
 * class, for example by deserialization. The three flags are ints, so any flag that is never set
 * reads as 0.
 */
package com.ralbeto.yc.entity;

/**
 * 车辆：transWay 1 自运；ifSpecialCar 1 特种车；transportCard 1 持有准运证
 */
public class ChoiceCarEntity {

    private String id;
    private String carNumber;
    private String address;
    private String carColor;
    private String carType;
    private String headPhoto;
    /**
     * transWay, ifSpecialCar and transportCard are compared with 1 as the class comment describes,
     * and each getter returns the raw int unchanged.
     */
    private int transWay;
    private int ifSpecialCar;
    private int transportCard;

    public String getId() {
        return id;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getCarColor() {
        return carColor;
    }

    public String getCarType() {
        return carType;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public int getTransWay() {
        return transWay;
    }

    public int getIfSpecialCar() {
        return ifSpecialCar;
    }

    public int getTransportCard() {
        return transportCard;
    }
}
