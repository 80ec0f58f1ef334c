/*
 * Carries one group from the server: its id, name and member list. It also has a client-side
 * expanded flag that an expandable list toggles through setExpanded and reads through isExpanded.
 * Getters and setters store and return the fields unchanged.
 */
package lorvedor.tortaren.polybeautyapp.main.groupExpertModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One contact group with its members. expanded is only kept on the screen (whether the group
 * is open), the server never sends it.
 */
public class GroupListData implements Serializable {
    private int id;
    private String group_name;
    private List<GroupUserInfo> users;
    /**
     * A boolean field starts false when never set, so each group shows closed until
     * setExpanded(true) is called.
     */
    private boolean expanded;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public List<GroupUserInfo> getUsers() {
        return users;
    }

    public void setUsers(List<GroupUserInfo> users) {
        this.users = users;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public String toString() {
        return "GroupListData{" +
                "id=" + id +
                ", group_name='" + group_name + '\'' +
                ", users=" + users +
                ", expanded=" + expanded +
                '}';
    }
}
