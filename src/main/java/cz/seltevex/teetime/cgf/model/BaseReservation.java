package cz.seltevex.teetime.cgf.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Something booked for a date and time; reservations are ordered by that date-time, earliest
 * first. Both date-times must be non-null to compare.
 */
public abstract class BaseReservation implements Serializable, Comparable<BaseReservation> {
    Date dateTime;

    public Date getDateTime() {
        return dateTime;
    }

    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }

    @Override
    public int compareTo(BaseReservation another) {
        return dateTime.compareTo(another.getDateTime());
    }
}
