/*
 * Callback contract with two hooks: one receives a tapped group's data and the other a tapped
 * member's info.
 */
package lorvedor.tortaren.polybeautyapp.main.groupExpertModel.adapter;

import lorvedor.tortaren.polybeautyapp.main.groupExpertModel.bean.GroupListData;
import lorvedor.tortaren.polybeautyapp.main.groupExpertModel.bean.GroupUserInfo;

public interface GroupItemClickListener {
    void itemGroupClicked(GroupListData info);
    void itemClicked(GroupUserInfo info);
}
