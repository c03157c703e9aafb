/*
 * Carries one vehicle's details: plate number, colour, type and address, plus three int fields for
 * transport way, special-car flag and transport card. Only getters exist, so the fields stay null
 * or 0 unless set by reflection.
 */
package com.ralbeto.yc.entity;

/**
 * 车辆详情
 */
public class EditCheEntity {

    private String carNumber;
    private String carColor;
    private String carType;
    private String address;
    private int transWay;
    private int ifSpecialCar;
    private int transportCard;

    public String getCarNumber() {
        return carNumber;
    }

    public String getCarColor() {
        return carColor;
    }

    public String getCarType() {
        return carType;
    }

    public String getAddress() {
        return address;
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
