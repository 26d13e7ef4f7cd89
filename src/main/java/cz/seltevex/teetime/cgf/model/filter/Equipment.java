package cz.seltevex.teetime.cgf.model.filter;

/**
 * One course equipment: its key and its bit in the Course equipment mask.
 */
public class Equipment {
    String key;
    Integer flag;

    public Equipment(String key, int flag) {
        this.key = key;
        this.flag = flag;
    }

    public String getKey() {
        return key;
    }

    public Integer getFlag() {
        return flag;
    }
}
