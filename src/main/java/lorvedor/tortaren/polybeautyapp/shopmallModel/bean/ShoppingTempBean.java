/*
 * Serializable holder for one shopping-cart row: the cart entry id, the goods fields, the quantity
 * and two on-screen flags. It has only getters and setters, so no value is checked or derived, and
 * each field reads back exactly as set.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.bean;

import java.io.Serializable;

/**
 * A selected cart row handed from the cart to the cart checkout (in the Intent bundle).
 */
public class ShoppingTempBean implements Serializable {
    /**
     * Whether the row is ticked; false until setSelect is called.
     */
    private boolean select;
    /**
     * Whether the row is in edit mode; also false by default.
     */
    private boolean edit;
    /**
     * The quantity is an int and starts at 0, while price and stock are Strings, so any arithmetic
     * on them needs parsing by the caller.
     */
    private int num;
    private String id;
    private String good_id;
    private String good_name;
    private String good_pic;
    private String model_name;
    /**
     * The unit price is kept as the text that was received, and is null until set.
     */
    private String price;
    private String stock;
    private String update_time;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGood_id() {
        return good_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public String getGood_name() {
        return good_name;
    }

    public void setGood_name(String good_name) {
        this.good_name = good_name;
    }

    public String getGood_pic() {
        return good_pic;
    }

    public void setGood_pic(String good_pic) {
        this.good_pic = good_pic;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
