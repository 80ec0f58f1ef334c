/*
 * Serializable list entry with six string fields: id, probject_name, createtime, notesDayNum,
 * notesID and pic. Each has a plain getter and setter that store and return the value unchanged.
 * toString prints all six quoted.
 */
package lorvedor.tortaren.polybeautyapp.findModel.bean;

import java.io.Serializable;

public class ProbjectlstList implements Serializable {
    private String id;
    private String probject_name;
    private String createtime;
    /**
     * Held as a string even though its name suggests a count, so callers must parse it before any
     * arithmetic.
     */
    private String notesDayNum;
    /**
     * An id string of its own, separate from id; nothing here links the two.
     */
    private String notesID;
    /**
     * A plain string; nothing here checks its form or whether it is empty.
     */
    private String pic;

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

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getNotesDayNum() {
        return notesDayNum;
    }

    public void setNotesDayNum(String notesDayNum) {
        this.notesDayNum = notesDayNum;
    }

    public String getNotesID() {
        return notesID;
    }

    public void setNotesID(String notesID) {
        this.notesID = notesID;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    @Override
    public String toString() {
        return "ProbjectlstList{" +
                "id='" + id + '\'' +
                ", probject_name='" + probject_name + '\'' +
                ", createtime='" + createtime + '\'' +
                ", notesDayNum='" + notesDayNum + '\'' +
                ", notesID='" + notesID + '\'' +
                ", pic='" + pic + '\'' +
                '}';
    }
}
