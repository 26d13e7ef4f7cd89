package cz.seltevex.teetime.cgf.model.tournament;

/**
 * A tee of a tournament round with the hcp and age ranges it is played by. The ranges are kept as
 * the service sends them and shown as "from - to", for example "0 - 54".
 */
public class TeeDetail {
    String name;
    String sex;
    String hcpFrom;
    String hcpTo;
    String ageFrom;
    String ageTo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setHcpFrom(String hcpFrom) {
        this.hcpFrom = hcpFrom;
    }

    public void setHcpTo(String hcpTo) {
        this.hcpTo = hcpTo;
    }

    public void setAgeFrom(String ageFrom) {
        this.ageFrom = ageFrom;
    }

    public void setAgeTo(String ageTo) {
        this.ageTo = ageTo;
    }

    public String getHcpFormated() {
        return formatRange(hcpFrom, hcpTo);
    }

    public String getAgeFormated() {
        return formatRange(ageFrom, ageTo);
    }

    /**
     * A missing bound (null, empty or the text "null") is left blank, so "18" and null give
     * "18 - "; with both missing the result is "".
     */
    private static String formatRange(String from, String to) {
        boolean noFrom = isMissing(from);
        boolean noTo = isMissing(to);
        if (noFrom && noTo) {
            return "";
        }
        return (noFrom ? "" : from) + " - " + (noTo ? "" : to);
    }

    private static boolean isMissing(String value) {
        return value == null || value.isEmpty() || value.equals("null");
    }
}
