package cz.seltevex.teetime.cgf.model.tournament;

/**
 * A cut line in the results, placed after the result whose order ends at indexAfter.
 */
public class Cut implements IResultsItem {
    int indexAfter;
    String text;

    public int getIndexAfter() {
        return indexAfter;
    }

    public void setIndexAfter(int indexAfter) {
        this.indexAfter = indexAfter;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
