/*
 * Serializable id and name pair, both Strings, with pass-through accessors.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;

public class ProbjectTypeData implements Serializable {
    private String id;
    private String probject_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProbject_name() {
        return probject_name;
    }

    public void setProbject_name(String probject_name) {
        this.probject_name = probject_name;
    }

    /**
     * Prints both fields quoted, for example id='3', probject_name='null' when the name was never
     * set.
     */
    @Override
    public String toString() {
        return "ProbjectTypeData{" +
                "id='" + id + '\'' +
                ", probject_name='" + probject_name + '\'' +
                '}';
    }
}
