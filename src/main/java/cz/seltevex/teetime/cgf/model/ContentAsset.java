/*
 * A serializable holder for one menu entry, filled and read through plain getters and setters. No
 * field is checked, so the strings and the date may be null and the ints default to 0.
 */
package cz.seltevex.teetime.cgf.model;

import java.io.Serializable;
import java.util.Date;

/**
 * An item of a content menu (a tournament, match and the like) with the number of its sub-items.
 */
public class ContentAsset implements Serializable {

    /**
     * A fixed version id keeps serialized copies readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Stays 0 until set, so 0 cannot be told apart from an unset id.
     */
    int itemId;
    String name;
    String type;
    String courseName;
    Date date;
    /**
     * Number of sub-items; 0 when unset.
     */
    int countSub;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getCountSub() {
        return countSub;
    }

    public void setCountSub(int countSub) {
        this.countSub = countSub;
    }
}
