/*
 * Runs one background daemon thread that sleeps, then calls the current listener, in a loop. Only
 * one thread exists at a time: start and stop are synchronized with each other, and stop
 * interrupts the thread and clears it so that a later start can begin again.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.alilivepush;

/**
 * 推流数据统计：start 之后每隔 reportInterval 毫秒回调一次 onInfoReport（在统计线程上），
 * 由回调方去读推流器的数据。重复 start 不会再开线程。
 */
public class DataStatistics {

    private final int reportInterval;
    private ReportListener reportListener;
    private Thread reportThread;

    public DataStatistics(int reportInterval) {
        // Interpreted in milliseconds by Thread.sleep; a negative value would make sleep throw
        // IllegalArgumentException on the thread.
        this.reportInterval = reportInterval;
    }

    public void setReportListener(ReportListener reportListener) {
        this.reportListener = reportListener;
    }

    public synchronized void start() {
        if (reportThread != null) {
            return;
        }
        reportThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        // Sleeping first means the first report comes one interval after start;
                        // with 1000, the first call is about one second later.
                        Thread.sleep(reportInterval);
                    } catch (InterruptedException e) {
                        // An interrupt from stop ends the loop here; an interrupt that arrives
                        // during onInfoReport takes effect at the next sleep.
                        return;
                    }
                    // Read once into a local, so a listener cleared between the check and the call
                    // cannot cause a null call.
                    ReportListener listener = reportListener;
                    if (listener != null) {
                        listener.onInfoReport();
                    }
                }
            }
        }, "DataStatistics");
        // Daemon, so this thread alone never keeps the process's JVM running.
        reportThread.setDaemon(true);
        reportThread.start();
    }

    public synchronized void stop() {
        if (reportThread != null) {
            reportThread.interrupt();
            // Cleared so that the next start builds a fresh thread instead of returning early.
            reportThread = null;
        }
    }

    public interface ReportListener {
        void onInfoReport();
    }
}
