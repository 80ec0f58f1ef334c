package lorvedor.tortaren.polybeautyapp.main.groupExpertModel.bean;

/**
 * One row of the group manager (EditGroupActivity). serverId is the group's id on the server,
 * groupOrder the key of the group in the server's order of groups, groupName its name. The
 * screen reads serverId and groupOrder directly.
 */
public class ManageGroupModel {

    public int serverId;
    public int groupOrder;
    public String groupName;

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
