/*
 * Plain holder for one attachment, filled by setters and read by getters. All three strings stay
 * null until they are set.
 */
package cz.seltevex.teetime.cgf.model.tournament;

import java.io.Serializable;

/**
 * A file attached to a tournament: its name, URL and type name.
 */
public class Attachment implements Serializable {
    /**
     * The fields are package-private, so classes in this package can read them without the
     * getters.
     */
    String name;
    String url;
    String attachmentType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
    }
}
