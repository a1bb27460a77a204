/*
 * A new counter starts with count 0 and lastIndex -1.
 */
package app.device;

public final class CounterState {
    public int count;
    public int lastIndex;

    public CounterState() {
        this.count = 0;
        this.lastIndex = -1;
    }
}
