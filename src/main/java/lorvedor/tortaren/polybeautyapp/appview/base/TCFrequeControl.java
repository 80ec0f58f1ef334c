/*
 * Sliding-window rate limit: after init(3, 2), calls at 0, 0.5 and 1 s pass, a call at 1.5 s is
 * refused, and a call at 2 s passes because the call at 0 has expired.
 */
package lorvedor.tortaren.polybeautyapp.appview.base;

import java.util.LinkedList;

/**
 * 频率控制：init(count, cycle) 后，任意 cycle 秒内最多 count 次 canTrigger 返回 true
 */
public class TCFrequeControl {

    private final LinkedList<Long> triggerTimes = new LinkedList<>();
    private int countLimit = 1;
    private long cycleMillis = 1000;

    public void init(int count, int cycle) {
        countLimit = count;
        cycleMillis = cycle * 1000L;
        triggerTimes.clear();
    }

    public boolean canTrigger() {
        long now = System.currentTimeMillis();
        // An entry exactly cycleMillis old counts as expired; refused calls are never recorded.
        while (!triggerTimes.isEmpty() && now - triggerTimes.getFirst() >= cycleMillis) {
            triggerTimes.removeFirst();
        }
        if (triggerTimes.size() >= countLimit) {
            return false;
        }
        triggerTimes.addLast(now);
        return true;
    }
}
