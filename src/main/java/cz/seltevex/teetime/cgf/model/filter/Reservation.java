/*
 * Filter option for a reservation kind, holding a display tag and a database value stored as text
 * under a lookup index.
 */
package cz.seltevex.teetime.cgf.model.filter;

public class Reservation {
    /**
     * The database value is a String here, while GameType keeps an Integer.
     */
    public Reservation(Integer index, String tagName, String dbValue) {

        this.tagName=tagName;
        this.dbValue=dbValue;
        this.index=index;
    }

    private String tagName;
    private String dbValue;
    private Integer index;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getDbValue() {
        return dbValue;
    }

    public void setDbValue(String dbValue) {
        this.dbValue = dbValue;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }


}
