/*
 * Process-wide singleton holding the tournament list filter: the date range and the
 * open-registration flag live in this object, while state, region and course ids are read and
 * written through SettingManager. getInstance creates the object lazily and runs resetInstance
 * once, which applies a fixed default state, writes back the stored course and region, and sets a
 * three-day default window. Setters for the flag and the ids mark the filter active, the date
 * setters do not, and resetInstance clears the mark as its last step.
 */
package cz.seltevex.teetime.cgf.model.tournament;

import android.content.Context;

import cz.seltevex.teetime.cgf.CgfApplication;
import cz.seltevex.teetime.cgf.model.SettingManager;
import cz.seltevex.teetime.cgf.util.DateHelper;

import java.util.Calendar;
import java.util.Date;

public class TournamentFilter {

    private static TournamentFilter instance;

    Date dateFrom;
    Date dateTo;
    boolean onlyOpenRegistration = false;

    private boolean isActive = false;

    private TournamentFilter() {
    }

    public static TournamentFilter getInstance() {
        if (instance == null) {
            instance = new TournamentFilter();
            // instance is assigned before reset because resetInstance and setDefaultDates call
            // getInstance(); with the field already set those calls return this object instead of
            // building another one.
            instance.resetInstance();
        }
        return instance;
    }

    public void resetInstance() {
        Context context = CgfApplication.getContext();
        dateFrom = null;
        dateTo = null;
        // default state
        setStateId(context, 1875154);
        // Course and region are read from settings and written back unchanged; these writes set
        // isActive, which is why resetInstance clears it at the end. A stored course or region of
        // null throws here when it is unboxed.
        setCourseId(context, getCourseId(context));
        setRegionId(context, getRegionId(context).intValue());
        getInstance().setDefaultDates();

        // Cleared last so the default values written above do not count as a user-set filter.
        isActive = false;
    }
    
    public boolean isOnlyOpenRegistration() {
		return onlyOpenRegistration;
	}
    
    /**
     * Marks the filter active whatever value is passed, false included.
     */
    public void setOnlyOpenRegistration(boolean onlyOpenRegistration) {
		this.onlyOpenRegistration = onlyOpenRegistration;
		isActive = true;
	}

    public Date getDateFrom() {
        return dateFrom;
    }

    /**
     * Date setters store the date only and leave isActive unchanged.
     */
    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }

    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    public Integer getCourseId(Context context) {
        return SettingManager.getInstance().getTournamentSelectedCourse();
    }

    public void setCourseId(Context context, int courseId) {
        SettingManager.getInstance().setTournamentSelectedCourse(courseId);
        isActive = true;
    }
    
    public Integer getRegionId(Context context) {
        return SettingManager.getInstance().getTournamentSelectedRegion();
    }
    
    public void setRegionId(Context context, Integer regionId) {
        SettingManager.getInstance().setTournamentSelectedRegion(regionId);
        isActive = true;
    }
    
    public Integer getStateId(Context context) {
        return SettingManager.getInstance().getTournamentSelectedState();
    }

    public void setStateId(Context context, Integer stateId) {
    	SettingManager.getInstance().setTournamentSelectedState(stateId);
    	isActive = true;
    }

    /**
     * Window spans three whole days around today: from day D-1 at 00:00:00, then +3 days and -1
     * second gives D+1 at 23:59:59.
     */
    public void setDefaultDates() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateHelper.removeTime(new Date()));
        calendar.add(Calendar.DATE, -1);
        getInstance().setDateFrom(calendar.getTime());

        calendar.add(Calendar.DATE, 3);
        calendar.add(Calendar.SECOND, -1);
        getInstance().setDateTo(calendar.getTime());
    }

}
