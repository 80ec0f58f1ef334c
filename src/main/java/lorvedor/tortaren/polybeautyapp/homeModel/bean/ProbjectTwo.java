/*
 * Holds one project entry as three strings; values are stored and returned unchanged, the id stays
 * text, and each field reads null until set.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;

public class ProbjectTwo implements Serializable {

    private String id;
    private String probject_name;
    private String url;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
