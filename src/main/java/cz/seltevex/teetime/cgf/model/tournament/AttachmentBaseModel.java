package cz.seltevex.teetime.cgf.model.tournament;

import java.util.List;

/**
 * A model that may carry attachments. The list is null when the service sent none.
 */
public class AttachmentBaseModel {
    List<Attachment> attachments;

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }
}
