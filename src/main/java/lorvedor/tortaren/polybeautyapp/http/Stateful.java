/*
 * Lets callers push an integer state into any implementing object.
 */
package lorvedor.tortaren.polybeautyapp.http;

public interface Stateful {
    void setState(int state);
}
