/*
 * Groups a PUserinfo, a DetailPCardinfo, a list of DetailProjectInfo, a list of rule Strings and
 * five String fields into one Serializable object. Accessors only read or replace references, and
 * toString prints all nine fields.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description:PCard详情信息
 */

public class PCardInfoData implements Serializable {

    /**
     * Java serialization of this object also serializes userinfo and pcard_info, so it succeeds
     * only if their runtime classes are Serializable. Otherwise a NotSerializableException is
     * thrown.
     */
    private PUserinfo userinfo;
    private DetailPCardinfo pcard_info;

    private String share_url;
    private String logo;
    private String share_title;
    private String share_ftitle;
    /**
     * off_share is a String, not a boolean. Whatever text is set returns unchanged, and it is null
     * when never set.
     */
    private String off_share;
    private List<DetailProjectInfo> project_info;
    /**
     * rule is stored by reference and stays null until setRule is called, so callers must check
     * for null before iterating it.
     */
    private List<String> rule;

    public PUserinfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(PUserinfo userinfo) {
        this.userinfo = userinfo;
    }

    public DetailPCardinfo getPcard_info() {
        return pcard_info;
    }

    public void setPcard_info(DetailPCardinfo pcard_info) {
        this.pcard_info = pcard_info;
    }

    public List<DetailProjectInfo> getProject_info() {
        return project_info;
    }

    public void setProject_info(List<DetailProjectInfo> project_info) {
        this.project_info = project_info;
    }

    public List<String> getRule() {
        return rule;
    }

    public void setRule(List<String> rule) {
        this.rule = rule;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_ftitle() {
        return share_ftitle;
    }

    public void setShare_ftitle(String share_ftitle) {
        this.share_ftitle = share_ftitle;
    }

    public String getOff_share() {
        return off_share;
    }

    public void setOff_share(String off_share) {
        this.off_share = off_share;
    }

    /**
     * Object and list fields print unquoted through their own toString, while String fields are
     * quoted. With nothing set, the output starts with userinfo=null and ends with
     * off_share='null'}.
     */
    @Override
    public String toString() {
        return "PCardInfoData{" +
                "userinfo=" + userinfo +
                ", pcard_info=" + pcard_info +
                ", project_info=" + project_info +
                ", rule=" + rule +
                ", share_url='" + share_url + '\'' +
                ", logo='" + logo + '\'' +
                ", share_title='" + share_title + '\'' +
                ", share_ftitle='" + share_ftitle + '\'' +
                ", off_share='" + off_share + '\'' +
                '}';
    }
}
