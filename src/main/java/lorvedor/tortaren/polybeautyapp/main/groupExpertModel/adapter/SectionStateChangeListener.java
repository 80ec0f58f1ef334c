package lorvedor.tortaren.polybeautyapp.main.groupExpertModel.adapter;

import lorvedor.tortaren.polybeautyapp.main.groupExpertModel.bean.GroupListData;

/**
 * <p>
 * The callback method you need to implement to get notified when section state changes.
 * </p>
 *
 */
public interface SectionStateChangeListener {

    /**
     * isOpen gives the state the given section has just moved to.
     */
    void onSectionStateChanged(GroupListData section, boolean isOpen);

}
