/*
 * Serializable bean with a single string probject_name, with a plain getter and setter and a
 * toString that quotes the value.
 */
package lorvedor.tortaren.polybeautyapp.findModel.bean;

import java.io.Serializable;

public class ExperienceTage implements Serializable {
    private String probject_name;

    public String getProbject_name() {
        return probject_name;
    }

    public void setProbject_name(String probject_name) {
        this.probject_name = probject_name;
    }

    @Override
    public String toString() {
        return "ExperienceTage{" +
                "probject_name='" + probject_name + '\'' +
                '}';
    }
}
