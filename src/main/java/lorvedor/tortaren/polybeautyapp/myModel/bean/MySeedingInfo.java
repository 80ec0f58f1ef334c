/*
 * Pairs a MySeedingSeeding object with a list of HomeLiveData entries in one Serializable object.
 * It has the same field names as MyLiveInfo, but its seeding type differs, so the two classes are
 * not interchangeable.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import lorvedor.tortaren.polybeautyapp.homeModel.bean.HomeLiveData;

import java.io.Serializable;
import java.util.List;

/**
 * Description:我的主页种草信息
 */

public class MySeedingInfo implements Serializable {

    private MySeedingSeeding seeding;
    private List<HomeLiveData> playback;

    public MySeedingSeeding getSeeding() {
        return seeding;
    }

    public void setSeeding(MySeedingSeeding seeding) {
        this.seeding = seeding;
    }

    public List<HomeLiveData> getPlayback() {
        return playback;
    }

    /**
     * The list is stored by reference, not copied, so later changes to the caller's list show
     * through getPlayback.
     */
    public void setPlayback(List<HomeLiveData> playback) {
        this.playback = playback;
    }

    @Override
    public String toString() {
        return "MySeedingInfo{" +
                "seeding=" + seeding +
                ", playback=" + playback +
                '}';
    }
}
