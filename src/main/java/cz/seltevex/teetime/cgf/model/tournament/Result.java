/*
 * Holds one results row as plain fields: the golfer, the hcp and order values, and the total and
 * round scores, all filled by setters. It inherits an attachment list from AttachmentBaseModel. It
 * shares the IResultsItem type with Cut, so rows and cut lines can be handled as one item type.
 */
package cz.seltevex.teetime.cgf.model.tournament;

/**
 * One golfer's row of the tournament results: order, hcp before and after, total and up to four
 * round scores. The order fields are primitives and read 0 until set.
 */
public class Result extends AttachmentBaseModel implements IResultsItem {
    int golferId;
    String golferName;
    /**
     * Handicaps are kept as text and are not parsed here.
     */
    String hcpBefore;
    String hcpAfter;
    /**
     * orderFrom has a setter but no getter in this class. orderStr holds the order as text,
     * separate from the two numbers.
     */
    int orderFrom;
    int orderTo;
    String orderStr;
    /**
     * Round scores that are never set stay null, so a row with fewer rounds has null in the later
     * fields.
     */
    String score;
    String score1;
    String score2;
    String score3;
    String score4;

    public int getGolferId() {
        return golferId;
    }

    public void setGolferId(int golferId) {
        this.golferId = golferId;
    }

    public String getGolferName() {
        return golferName;
    }

    public void setGolferName(String golferName) {
        this.golferName = golferName;
    }

    public String getHcpBefore() {
        return hcpBefore;
    }

    public void setHcpBefore(String hcpBefore) {
        this.hcpBefore = hcpBefore;
    }

    public String getHcpAfter() {
        return hcpAfter;
    }

    public void setHcpAfter(String hcpAfter) {
        this.hcpAfter = hcpAfter;
    }

    public void setOrderFrom(int orderFrom) {
        this.orderFrom = orderFrom;
    }

    /**
     * Returns an Integer by autoboxing the int field, so callers get a non-null value even before
     * setOrderTo is called.
     */
    public Integer getOrderTo() {
        return orderTo;
    }

    public void setOrderTo(int orderTo) {
        this.orderTo = orderTo;
    }

    public String getOrderStr() {
        return orderStr;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScore1() {
        return score1;
    }

    public void setScore1(String score1) {
        this.score1 = score1;
    }

    public String getScore2() {
        return score2;
    }

    public void setScore2(String score2) {
        this.score2 = score2;
    }

    public String getScore3() {
        return score3;
    }

    public void setScore3(String score3) {
        this.score3 = score3;
    }

    public String getScore4() {
        return score4;
    }

    public void setScore4(String score4) {
        this.score4 = score4;
    }
}
