/*
 * Serializable wrapper holding a count and a list of ProbjectTwo items; count is set on its own,
 * and nothing keeps it equal to the list's size.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;
import java.util.List;

public class ProbjectListInfo implements Serializable {

    private  int count;
    private List<ProbjectTwo> probject_two;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ProbjectTwo> getProbject_two() {
        return probject_two;
    }

    public void setProbject_two(List<ProbjectTwo> probject_two) {
        this.probject_two = probject_two;
    }
}
