/*
 * Holds a single topic name, set and read unchanged; toString prints it as name='...', or
 * name='null' when unset.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

/**
 * A topic shown by ZHTopicView.
 */
public class Topic implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Topic{" +
                "name='" + name + '\'' +
                '}';
    }
}
