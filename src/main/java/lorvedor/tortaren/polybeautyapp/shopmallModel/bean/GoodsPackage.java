/*
 * Holds one spec of a goods with getters and setters. Being Serializable, a spec list can be
 * passed between screens in an Intent.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.bean;

import java.io.Serializable;

/**
 * One spec (model) of a goods: id, name, price and stock; hasSelect marks the spec picked in the dialog.
 */
public class GoodsPackage implements Serializable {
    private String id;
    private String name;
    private String price;
    /**
     * A count that reads 0 when unset.
     */
    private int stock;
    /**
     * Reads false until setHasSelect(true) is called, so a newly made spec starts unpicked.
     */
    private boolean hasSelect;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public boolean isHasSelect() {
        return hasSelect;
    }

    public void setHasSelect(boolean hasSelect) {
        this.hasSelect = hasSelect;
    }
}
