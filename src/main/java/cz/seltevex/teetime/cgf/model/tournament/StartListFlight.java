/*
 * Holds one flight of a start list: flight number, start time, up to four golfer names as plain
 * strings, and the starting hole.
 */
package cz.seltevex.teetime.cgf.model.tournament;

import java.util.Date;

public class StartListFlight {

    Integer flightNumber;
    Date startTime;
    /**
     * Each slot is set on its own; an unset slot is null.
     */
    String Golfer1;
    String Golfer2;
    String Golfer3;
    String Golfer4;
    /**
     * Primitive, so it reads 0 until set, unlike the boxed flight number, which reads null.
     */
    private int startHole;

    public Integer getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(Integer flightNumber) {
        this.flightNumber = flightNumber;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public String getGolfer1() {
        return Golfer1;
    }

    public void setGolfer1(String golfer1) {
        Golfer1 = golfer1;
    }

    public String getGolfer2() {
        return Golfer2;
    }

    public void setGolfer2(String golfer2) {
        Golfer2 = golfer2;
    }

    public String getGolfer3() {
        return Golfer3;
    }

    public void setGolfer3(String golfer3) {
        Golfer3 = golfer3;
    }

    public String getGolfer4() {
        return Golfer4;
    }

    public void setGolfer4(String golfer4) {
        Golfer4 = golfer4;
    }

    public int getStartHole() {
        return startHole;
    }

    public void setStartHole(int startHole) {
        this.startHole = startHole;
    }
}
