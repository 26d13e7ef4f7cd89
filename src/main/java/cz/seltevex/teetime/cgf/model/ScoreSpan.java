/*
 * Pairs a span object with a start and an end computed as start plus length, so start 2 and length
 * 3 give end 5. The two-argument constructor uses a StrikethroughSpan.
 */
package cz.seltevex.teetime.cgf.model;

import android.text.style.StrikethroughSpan;

public class ScoreSpan {
    public Object object;
    public int start,end;

    public ScoreSpan(Object object, int start, int length) {
        this.object = object;
        this.start = start;
        this.end = start+length;
    }

    public ScoreSpan(int start, int length) {
        this.object = new StrikethroughSpan();
        this.start = start;
        this.end = start+length;
    }

}
