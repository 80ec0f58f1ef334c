package lorvedor.tortaren.polybeautyapp.liveModel.constant;

/**
 * 视频直播类型
 */
public enum LiveType {
    NOT_ONLINE(-1);

    /**
     * the live type.
     */
    private int value;

    private LiveType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * find the live type with the type.
     *
     * @param type the type
     * @return return the instance of the live type.
     */
    public static LiveType typeOfValue(int type) {
        for (LiveType nt : LiveType.values()) {
            if (nt.getValue() == type) {
                return nt;
            }
        }
        // NOT_ONLINE is the only constant, so every input, matched or not, returns it. The result
        // is never null.
        return NOT_ONLINE;
    }
}
