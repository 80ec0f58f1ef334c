/*
 * Holds one seeding object and one list of HomeLiveData playback entries as a Serializable value
 * object. The getters and setters only read or replace these two references, and toString joins
 * them for display.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import lorvedor.tortaren.polybeautyapp.homeModel.bean.HomeLiveData;

import java.io.Serializable;
import java.util.List;

/**
 * Description:我的主页直播，种草信息
 */

public class MyLiveInfo implements Serializable {

    private MyLiveSeeding seeding;
    private List<HomeLiveData> playback;

    public MyLiveSeeding getSeeding() {
        return seeding;
    }

    public void setSeeding(MyLiveSeeding seeding) {
        this.seeding = seeding;
    }

    public List<HomeLiveData> getPlayback() {
        return playback;
    }

    public void setPlayback(List<HomeLiveData> playback) {
        this.playback = playback;
    }

    /**
     * toString delegates to each value's own toString, so a field that was never set prints as
     * null, and the list is printed by its own toString.
     */
    @Override
    public String toString() {
        return "MyLiveInfo{" +
                "seeding=" + seeding +
                ", playback=" + playback +
                '}';
    }
}
