/*
 * Extends Tournament with the detail fields of a single tournament: nested category and tee lists,
 * organisation and rules texts, registration and end dates, yes/no flags and a match id. Every
 * member is a plain getter/setter pair with no checks, so any value may be null and lists and
 * dates are kept as the same objects that were passed in. Only the fees and team-flag accessors
 * override Tournament; the team-flag setter forwards to Tournament as well as keeping its own copy
 * here.
 */
package cz.seltevex.teetime.cgf.model.tournament;

import java.util.Date;
import java.util.List;

public class TournamentDetail extends Tournament {

    /**
     * Fixed serialization id, so serialized instances stay readable across builds as long as the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = -7272797681915366288L;
    /**
     * Both lists are stored by reference, not copied, so a caller that changes the list it passed
     * in also changes what this object returns.
     */
    private List<CategoryDetail> categories;
    private List<TeeRoundDetail> tees;

    /**
     * Organisation texts are plain strings with no format rule; null means the value was never
     * set.
     */
    private String organizer;
    private String coorganizer;
    private String formOfRegistration;
    private String shortName;

    /**
     * fees is held in this class and reached through the overridden getFees and setFees, so reads
     * and writes made through this type use this field.
     */
    private String prize;
    private String winConditions;
    private String conditions;
    private String refundCost;
    private String fees;
    private String cattering;
    private String description;
    /**
     * Dates are mutable java.util.Date objects handed back as the same instance, so a caller that
     * changes a returned date also changes this object.
     */
    private Date registrationFrom;
    private Date registrationTo;
    private Date dateTo;
    private String course;
    /**
     * Integer wrapper, null when unset; callers that unbox it to int must check for null first or
     * get a NullPointerException.
     */
    private Integer daysCount;
    private String mainJury;
    private String jury;
    private String startMethod;
    private String priorityText;

    private String note;
    /**
     * Boolean wrappers have three states: true, false, and null when never set; unboxing a null
     * one throws.
     */
    private Boolean forbidVehicles;
    private Boolean prizesAmateur;
    private Boolean allowMeasuring;
    /**
     * capacity and minimumRegistered are strings, not numbers, so any numeric comparison has to
     * parse them first.
     */
    private String capacity;
    private String minimumRegistered;

    private String director;
    private String board;
    /**
     * Local copy of the team flag, kept in step with Tournament only through setTeamTournament.
     */
    private Boolean isTeamTournament;
    /**
     * Package-private, so code in the same package can write it directly without going through
     * setIdMatch.
     */
    Integer idMatch;

    public Integer getIdMatch() {
        return idMatch;
    }

    public void setIdMatch(Integer idMatch) {
        this.idMatch = idMatch;
    }

    @Override
    public String getFees() {
        return fees;
    }

    @Override
    public void setFees(String fees) {
        this.fees = fees;
    }

    public Integer getDaysCount() {
        return daysCount;
    }

    public void setDaysCount(Integer daysCount) {
        this.daysCount = daysCount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFormOfRegistration() {
        return formOfRegistration;
    }

    public void setFormOfRegistration(String formOfRegistration) {
        this.formOfRegistration = formOfRegistration;
    }

    public String getOrganizer() {
        return organizer;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public String getRefundCost() {
        return refundCost;
    }

    public void setRefundCost(String refundCost) {
        this.refundCost = refundCost;
    }

    public String getStartMethod() {
        return startMethod;
    }

    public void setStartMethod(String startMethod) {
        this.startMethod = startMethod;
    }

    public String getWinConditions() {
        return winConditions;
    }

    public void setWinConditions(String winConditions) {
        this.winConditions = winConditions;
    }

    public String getCattering() {
        return cattering;
    }

    public void setCattering(String cattering) {
        this.cattering = cattering;
    }

    public String getConditions() {
        return conditions;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public Date getRegistrationTo() {
        return registrationTo;
    }

    public void setRegistrationTo(Date registrationTo) {
        this.registrationTo = registrationTo;
    }

    public Date getRegistrationFrom() {
        return registrationFrom;
    }

    public void setRegistrationFrom(Date registrationFrom) {
        this.registrationFrom = registrationFrom;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getCoorganizer() {
        return coorganizer;
    }

    public void setCoorganizer(String coorganizer) {
        this.coorganizer = coorganizer;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getMainJury() {
        return mainJury;
    }

    public void setMainJury(String mainJury) {
        this.mainJury = mainJury;
    }

    public String getJury() {
        return jury;
    }

    public void setJury(String jury) {
        this.jury = jury;
    }

    public String getBoard() {
        return board;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getMinimumRegistered() {
        return minimumRegistered;
    }

    public void setMinimumRegistered(String minimumRegistered) {
        this.minimumRegistered = minimumRegistered;
    }

    public Boolean getAllowMeasuring() {
        return allowMeasuring;
    }

    public void setAllowMeasuring(Boolean allowMeasuring) {
        this.allowMeasuring = allowMeasuring;
    }

    public Boolean getForbidVehicles() {
        return forbidVehicles;
    }

    public void setForbidVehicles(Boolean forbidVehicles) {
        this.forbidVehicles = forbidVehicles;
    }

    public Boolean getPrizesAmateur() {
        return prizesAmateur;
    }

    public void setPrizesAmateur(Boolean prizesAmateur) {
        this.prizesAmateur = prizesAmateur;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<CategoryDetail> getCategories() {
        // Returns the stored list itself, so changes made through it also change this object.
        return categories;
    }

    public void setCategories(List<CategoryDetail> categories) {
        this.categories = categories;
    }

    public List<TeeRoundDetail> getTees() {
        return tees;
    }

    public void setTees(List<TeeRoundDetail> tees) {
        this.tees = tees;
    }

    public Date getDateTo() {
        return dateTo;
    }

    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    public String getPriorityText() {
        return priorityText;
    }

    public void setPriorityText(String priorityText) {
        this.priorityText = priorityText;
    }

    public Boolean getTeamTournament() {
        // Reads this class's copy rather than asking Tournament; it stays null until
        // setTeamTournament has been called.
        return isTeamTournament;
    }

    @Override
    public void setTeamTournament(Boolean teamTournament) {
        // Calling super first passes the same value to Tournament, then the local copy is set;
        // without this call Tournament's own state would not change.
        super.setTeamTournament(teamTournament);
        isTeamTournament = teamTournament;
    }
}
