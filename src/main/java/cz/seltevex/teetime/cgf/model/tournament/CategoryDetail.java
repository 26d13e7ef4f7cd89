package cz.seltevex.teetime.cgf.model.tournament;

/**
 * A category of the tournament detail: its playing system and whether hcp is used and corrected.
 */
public class CategoryDetail {
    String name;
    String system;
    boolean hcp;
    boolean correction;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public boolean isHcp() {
        return hcp;
    }

    public void setHcp(boolean hcp) {
        this.hcp = hcp;
    }

    public boolean isCorrection() {
        return correction;
    }

    public void setCorrection(boolean correction) {
        this.correction = correction;
    }
}
