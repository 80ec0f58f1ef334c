package lorvedor.tortaren.polybeautyapp.shopmallModel.bean;

/**
 * Reply of getUserOrder (checkout figures of one goods): {state, msg, data}.
 */
public class UserOrderBean {
    private UserOrderData data;

    public UserOrderData getData() {
        return data;
    }

    public void setData(UserOrderData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UserOrderBean{" +
                "data=" + data +
                '}';
    }
}
