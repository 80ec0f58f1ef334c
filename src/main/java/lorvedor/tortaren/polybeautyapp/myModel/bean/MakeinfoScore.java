/*
 * Serializable holder for five strings, store_milieu, project_effect, staff_attitude, staff_face
 * and staff_txt, each with a plain getter and setter. Nothing here parses or limits the values, so
 * reading any of them as a number is left to callers.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

public class MakeinfoScore implements Serializable {
    private String store_milieu;
    private String project_effect;
    private String staff_attitude;
    private String staff_face;
    private String staff_txt;

    /**
     * staff_txt's accessors come first, yet toString prints it last, following the declaration
     * order.
     */
    public String getStaff_txt() {
        return staff_txt;
    }

    public void setStaff_txt(String staff_txt) {
        this.staff_txt = staff_txt;
    }

    public String getStore_milieu() {
        return store_milieu;
    }

    public void setStore_milieu(String store_milieu) {
        this.store_milieu = store_milieu;
    }

    public String getProject_effect() {
        return project_effect;
    }

    public void setProject_effect(String project_effect) {
        this.project_effect = project_effect;
    }

    public String getStaff_attitude() {
        return staff_attitude;
    }

    public void setStaff_attitude(String staff_attitude) {
        this.staff_attitude = staff_attitude;
    }

    public String getStaff_face() {
        return staff_face;
    }

    public void setStaff_face(String staff_face) {
        this.staff_face = staff_face;
    }

    @Override
    public String toString() {
        // Unset fields print as 'null' inside quotes.
        return "MakeinfoScore{" +
                "store_milieu='" + store_milieu + '\'' +
                ", project_effect='" + project_effect + '\'' +
                ", staff_attitude='" + staff_attitude + '\'' +
                ", staff_face='" + staff_face + '\'' +
                ", staff_txt='" + staff_txt + '\'' +
                '}';
    }
}
