/*
 * Builds a fixed catalogue of nineteen named equipment entries, each paired with its own integer
 * flag.
 */
package cz.seltevex.teetime.cgf.model.filter;

import java.util.ArrayList;
import java.util.List;

public class Equipments {
    List<Equipment> equipments=new ArrayList<Equipment>();
    public Equipments() {
        super();
        init();
    }


    /**
     * Each value is the next power of two, from 1 up to 262144. Any set of entries therefore sums
     * to a number that no other set gives: academy plus drivingRange is 1 + 4 = 5, and no single
     * entry equals 5.
     */
    private void init(){
        equipments.add(new Equipment("academy", 1));
        equipments.add(new Equipment("clubRoom", 2));
        equipments.add(new Equipment("drivingRange", 4));
        equipments.add(new Equipment("puttingGreen", 8));
        equipments.add(new Equipment("professional",16));
        equipments.add(new Equipment("proShop", 32));
        equipments.add(new Equipment("rentTrolleys", 64));
        equipments.add(new Equipment("rentCars", 128));
        equipments.add(new Equipment("rentSticks", 256));
        equipments.add(new Equipment("caddy", 512));
        equipments.add(new Equipment("parking", 1024));
        equipments.add(new Equipment("restaurant",2048));
        equipments.add(new Equipment("accomodation", 4096));
        equipments.add(new Equipment("childCorner", 8192));
        equipments.add(new Equipment("tenisCourts", 16384));
        equipments.add(new Equipment("squash", 32768));
        equipments.add(new Equipment("bikeRent",65536));
        equipments.add(new Equipment("horseRide", 131072));
        equipments.add(new Equipment("wellness", 262144));

    }

    public List<Equipment> getEquipments() {
        return equipments;
    }

    public void setEquipments(List<Equipment> equipments) {
        this.equipments = equipments;
    }
}
