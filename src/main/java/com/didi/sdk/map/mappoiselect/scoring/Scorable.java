/*
 * Declares a contract for scored items that can be reset, positioned and leveled, and compared
 * with one another for ordering.
 */
package com.didi.sdk.map.mappoiselect.scoring;

public interface Scorable extends Comparable<Scorable> {

    /**
     * Plain int state codes; no method of this interface takes or returns them.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;

    void reset();

    double getWeight();

    float getRatio();

    int getCount();

    float getScore();

    void setPosition(int position);

    void setLevel(int level);

    double getDuration();
}
