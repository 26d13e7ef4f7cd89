/*
 * Adds a capacity and a members-only flag to the base category; both are boxed, so they read null
 * until set.
 */
package cz.seltevex.teetime.cgf.model.tournament;

public class Category extends BaseCategory {
    Integer capacity;
    Boolean onlyForMembers;

    public Category() {
        super();
    }

    public Integer getCapacity() {
        return capacity;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public Boolean getOnlyForMembers() {
        return onlyForMembers;
    }

    public void setOnlyForMembers(Boolean onlyForMembers) {
        this.onlyForMembers = onlyForMembers;
    }
}
