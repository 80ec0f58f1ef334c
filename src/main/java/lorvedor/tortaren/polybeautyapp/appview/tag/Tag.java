/*
 * A serializable holder for one tag's id, title and checked flag; TagListView reads only the title
 * and the flag, at the moment the tag is added.
 */
package lorvedor.tortaren.polybeautyapp.appview.tag;

import java.io.Serializable;

/**
 * TagListView 的一个标签
 */
public class Tag implements Serializable {

    private int id;
    private boolean isChecked;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
