package cz.seltevex.teetime.cgf.ws;

/**
 * An error the service reported in its ResultCode, carrying the server message. blocked is set
 * when the code is BLOCKED.
 */
public class WebServiceException extends Exception {
    private boolean blocked;

    public WebServiceException(String msg) {
        super(msg);
    }

    public WebServiceException(String msg, boolean blocked) {
        super(msg);
        this.blocked = blocked;
    }

    public boolean isBlocked() {
        return blocked;
    }
}
