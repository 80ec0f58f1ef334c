// Stand-in for Umeng Share 6.x (com.umeng.socialize.utils.ShareBoardlistener): told which platform was
// picked on the share board. The app implements it with the entry typed as SnsPlatform in some files
// and as the obfuscated shareboard.d in others, so both forms are default methods and each
// implementation overrides one. The board calls the d form, which hands on to the SnsPlatform form.
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.shareboard.d;

public interface ShareBoardlistener {

    default void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
    }

    default void onclick(d snsPlatform, SHARE_MEDIA share_media) {
        onclick((SnsPlatform) snsPlatform, share_media);
    }
}
