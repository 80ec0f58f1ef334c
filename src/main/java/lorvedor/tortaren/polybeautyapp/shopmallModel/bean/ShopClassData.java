/*
 * Holds one category's id, name and pic as strings with plain getters and setters.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.bean;

/**
 * One shop mall category: id, name and icon.
 */
public class ShopClassData {
    private String id;
    private String name;
    /**
     * The icon's address, kept as text.
     */
    private String pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
