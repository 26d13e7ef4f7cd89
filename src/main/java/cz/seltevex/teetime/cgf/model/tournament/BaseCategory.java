package cz.seltevex.teetime.cgf.model.tournament;

/**
 * A results or start list category. toString gives the name, which is what the category spinners
 * show.
 */
public class BaseCategory {
    Integer id;
    String name;
    boolean isTeam;

    public BaseCategory() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getIsTeam() {
        return isTeam;
    }

    public void setIsTeam(boolean isTeam) {
        this.isTeam = isTeam;
    }

    @Override
    public String toString() {
        return name;
    }
}
