package cz.seltevex.teetime.cgf.model.match;

import java.io.Serializable;

/**
 * A match (a series of tournaments with a common ranking) as listed by the service.
 */
public class Match implements Serializable {
    private long id;
    private String name;
    private String status;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
