/*
 * Lifecycle of a stream publisher: init, prepare on a Surface, start to a URL, stop, destroy.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.alilivepush;

import android.view.Surface;

import java.util.Map;

public interface IAlivcPublisher {
    int init(Map<String, String> config);
    int prepare(Surface surface, Map<String, String> config);
    int start(String url);
    int stop();
    int destroy();
}
