/*
 * Holds one row of a category ranking in a match: placing, golfer name, club code, handicap, age
 * category, result and scores. It has only plain getters and setters, which store values as given
 * with no parsing or checks. Placing, handicap, result and scores are kept as display strings
 * rather than numbers.
 */
package cz.seltevex.teetime.cgf.model.match;

public class MatchCategoryRanking {
    /**
     * Primitive, so it reads 0 until set.
     */
    private long id;
    /**
     * Placing is text, so it sorts as a string if compared and is never validated as a number.
     */
    private String orderStr;
    private String golferFullName;
    private String clubCode;
    private String hcp;
    /**
     * Primitive int, so an unset age category reads 0 rather than null.
     */
    private int ageCategory;
    private String result;
    private String scores;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOrderStr() {
        return orderStr;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }

    public String getGolferFullName() {
        return golferFullName;
    }

    public void setGolferFullName(String golferFullName) {
        this.golferFullName = golferFullName;
    }

    public String getClubCode() {
        return clubCode;
    }

    public void setClubCode(String clubCode) {
        this.clubCode = clubCode;
    }

    public String getHcp() {
        return hcp;
    }

    public void setHcp(String hcp) {
        this.hcp = hcp;
    }

    public int getAgeCategory() {
        return ageCategory;
    }

    public void setAgeCategory(int ageCategory) {
        this.ageCategory = ageCategory;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getScores() {
        return scores;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }
}
