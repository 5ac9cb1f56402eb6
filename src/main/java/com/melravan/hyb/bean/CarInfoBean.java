/*
 * Holds the driver's vehicle as nullable fields. Setters let a form fill in all eleven fields, but
 * getters exist only for the plate and four sizes. toString prints all eleven fields.
 */
package com.melravan.hyb.bean;

/**
 * The driver's vehicle as the backend stores it; sizes in the units the car-info form uses.
 */
public class CarInfoBean {
    private String plate;
    private String plateColor;
    private String vehicle;
    /**
     * The sizes are boxed Doubles, so a size that was never set stays null instead of 0.
     */
    private Double weight;
    private Double mload;
    private Double length;
    private Double width;
    private Double height;
    private String axleNumber;
    private String emitStand;
    private String energy;

    /**
     * Returns the boxed value. Unboxing a null result into a double throws NullPointerException,
     * and the same holds for the other size getters.
     */
    public Double getHeight() {
        return height;
    }

    public Double getLength() {
        return length;
    }

    public String getPlate() {
        return plate;
    }

    public Double getWeight() {
        return weight;
    }

    public Double getWidth() {
        return width;
    }

    public void setAxleNumber(String axleNumber) {
        this.axleNumber = axleNumber;
    }

    public void setEmitStand(String emitStand) {
        this.emitStand = emitStand;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public void setLength(Double length) {
        this.length = length;
    }

    /**
     * Has no matching getter, so mload can be read back only through toString.
     */
    public void setMload(Double mload) {
        this.mload = mload;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setPlateColor(String plateColor) {
        this.plateColor = plateColor;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public void setWidth(Double width) {
        this.width = width;
    }

    /**
     * Prints every field, including those without a getter. A null field prints as null, and
     * string values are wrapped in single quotes, for example plate='X'.
     */
    @Override
    public String toString() {
        return "CarInfoBean{" +
                "plate='" + plate + '\'' +
                ", plateColor='" + plateColor + '\'' +
                ", vehicle='" + vehicle + '\'' +
                ", weight=" + weight +
                ", mload=" + mload +
                ", length=" + length +
                ", width=" + width +
                ", height=" + height +
                ", axleNumber='" + axleNumber + '\'' +
                ", emitStand='" + emitStand + '\'' +
                ", energy='" + energy + '\'' +
                '}';
    }
}
