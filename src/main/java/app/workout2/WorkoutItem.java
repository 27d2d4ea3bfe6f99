/*
 * IntKey with a timestamp; the constructor boxes a primitive long, so getTimestamp never returns
 * null.
 */
package app.workout2;

import com.dravelio.ring.health.IntKey;

public class WorkoutItem extends IntKey {

    Long timestamp;

    public WorkoutItem(int key, long timestamp) {
        super(key);
        this.timestamp = timestamp;
    }

    public Long getTimestamp() {
        return timestamp;
    }
}
