/*
 * Callback pair for reporting that a service call starts and completes.
 */
package cz.seltevex.teetime.cgf.asynch.task;

public interface ServiceEventsListener {
    void Starting();

    void Completed();
}
