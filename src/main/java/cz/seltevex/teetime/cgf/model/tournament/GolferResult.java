/*
 * Holds one golfer's name, handicap before and after, date and course, and a set of round results
 * keyed by an int in an Android SparseArray.
 */
package cz.seltevex.teetime.cgf.model.tournament;

import android.util.SparseArray;

import java.util.Date;

public class GolferResult {
    /**
     * Name and handicap strings start empty rather than null, while date and course stay null
     * until set.
     */
    String hcpAfter = "";
    String hcpBefore = "";
    String golferName = "";
    private Date date;
    private String course;
    /**
     * Starts as an empty array, so getRoundResults is non-null unless null is passed to the
     * setter.
     */
    SparseArray<RoundResults> roundResults = new SparseArray<>();

    public SparseArray<RoundResults> getRoundResults() {
        return roundResults;
    }

    public void setRoundResults(SparseArray<RoundResults> roundResults) {
        this.roundResults = roundResults;
    }

    public String getHcpAfter() {
        return hcpAfter;
    }

    public void setHcpAfter(String hcpAfter) {
        this.hcpAfter = hcpAfter;
    }

    public String getHcpBefore() {
        return hcpBefore;
    }

    public void setHcpBefore(String hcpBefore) {
        this.hcpBefore = hcpBefore;
    }

    public String getGolferName() {
        return golferName;
    }

    public void setGolferName(String golferName) {
        this.golferName = golferName;
    }


    public void setDate(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }


    public void setCourse(String course) {
        this.course = course;
    }

    public String getCourse() {
        return course;
    }

}
