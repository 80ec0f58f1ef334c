/*
 * Extends BaseView with list delivery and an end-of-pages signal, each tagged with an int type.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel;

import lorvedor.tortaren.polybeautyapp.baseMvp.BaseView;

import java.util.List;

public interface EvaluationLstView extends BaseView {

    void showData(List<Object> data, int type);

    void showNomoreData(int type, int page);
}
