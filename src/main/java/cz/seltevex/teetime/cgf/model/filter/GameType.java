/*
 * Filter option for a game type, holding a display tag and an integer database value under a
 * lookup index.
 */
package cz.seltevex.teetime.cgf.model.filter;

public class GameType {
    /**
     * The arguments come in the order index, tag, database value, not in the order the fields are
     * declared.
     */
    public GameType(Integer index, String tagName,Integer dbName) {
        this.tagName=tagName;
        this.dbName=dbName;
        this.index=index;
    }

    private String tagName;
    private Integer dbName;
    private Integer index;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public Integer getDbName() {
        return dbName;
    }

    public void setDbName(Integer dbName) {
        this.dbName = dbName;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

}
