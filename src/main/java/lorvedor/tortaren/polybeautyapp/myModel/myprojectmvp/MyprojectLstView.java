package lorvedor.tortaren.polybeautyapp.myModel.myprojectmvp;

import lorvedor.tortaren.polybeautyapp.baseMvp.BaseView;

import java.util.List;

/**
 * 我的项目列表界面
 */
public interface MyprojectLstView extends BaseView {
    //显示项目名称列表
    void showData(List<String> list);
}
