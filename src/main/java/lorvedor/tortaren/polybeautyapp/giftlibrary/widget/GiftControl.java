/*
 * loadGift tries four places in a fixed order: a showing banner with the same key, then a queued
 * entry with the same key, then any idle banner, and only then the end of the queue. Each banner's
 * end callback pulls the oldest queued entry into that banner. setGiftLayout has to run before
 * loadGift. With no banners registered, every gift is queued and none is ever shown.
 */
package lorvedor.tortaren.polybeautyapp.giftlibrary.widget;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 送礼横幅的调度：两条横幅（GiftFrameLayout）同时最多显示两个连击；
 * 同一人送的同一礼物并入正在显示或正在排队的那条，其余排队，横幅空出来时依次显示。
 */
public class GiftControl {

    private final List<GiftFrameLayout> giftLayouts = new ArrayList<>();
    /**
     * First in, first out: new entries are appended, and showNext removes index 0.
     */
    private final List<Pending> pendingGifts = new ArrayList<>();

    /**
     * @param context 所在页面（横幅由 setGiftLayout 给出）
     */
    public GiftControl(Context context) {
    }

    public void setGiftLayout(GiftFrameLayout giftFrameLayout1, GiftFrameLayout giftFrameLayout2) {
        giftLayouts.clear();
        addLayout(giftFrameLayout1);
        addLayout(giftFrameLayout2);
    }

    private void addLayout(GiftFrameLayout layout) {
        // A null banner is skipped, so passing one banner and null leaves a single lane.
        if (layout == null) {
            return;
        }
        layout.setOnGiftEndListener(new GiftFrameLayout.OnGiftEndListener() {
            @Override
            public void onGiftEnd(GiftFrameLayout frameLayout) {
                showNext(frameLayout);
            }
        });
        giftLayouts.add(layout);
    }

    /**
     * 显示一次送礼
     */
    public void loadGift(GiftModel giftModel, GiftFrameLayout.EndGiftNumInterface endGiftNumInterface) {
        if (giftModel == null) {
            return;
        }
        String key = giftModel.getGiftKey();
        for (GiftFrameLayout layout : giftLayouts) {
            // An idle banner returns a null key, which never equals a real key, so only banners
            // that are showing can match here.
            if (key.equals(layout.getCurrentGiftKey())) {
                layout.addGiftNum(giftModel.getGiftCount(), endGiftNumInterface);
                return;
            }
        }
        for (Pending pending : pendingGifts) {
            if (key.equals(pending.giftModel.getGiftKey())) {
                // Queued counts are summed in place, so a queued 3 plus a new 2 starts later as
                // x5. The newer callback replaces the older one, and only it will receive the
                // merged total.
                pending.giftModel.setGiftCount(pending.giftModel.getGiftCount() + giftModel.getGiftCount());
                pending.endGiftNumInterface = endGiftNumInterface;
                return;
            }
        }
        for (GiftFrameLayout layout : giftLayouts) {
            if (!layout.isShowing()) {
                layout.startShow(giftModel, endGiftNumInterface);
                return;
            }
        }
        pendingGifts.add(new Pending(giftModel, endGiftNumInterface));
    }

    /**
     * The banner that just finished takes the oldest waiting entry, or stays idle if the queue is
     * empty.
     */
    private void showNext(GiftFrameLayout layout) {
        if (!pendingGifts.isEmpty()) {
            Pending next = pendingGifts.remove(0);
            layout.startShow(next.giftModel, next.endGiftNumInterface);
        }
    }

    private static class Pending {
        final GiftModel giftModel;
        GiftFrameLayout.EndGiftNumInterface endGiftNumInterface;

        Pending(GiftModel giftModel, GiftFrameLayout.EndGiftNumInterface endGiftNumInterface) {
            this.giftModel = giftModel;
            this.endGiftNumInterface = endGiftNumInterface;
        }
    }
}
