package lorvedor.tortaren.polybeautyapp.liveModel.constant;

/**
 * 连麦状态枚举
 */
public enum MicStateEnum {
    /**
     * Values must stay unique, since typeOfValue returns the first declared match.
     */
    NONE(0),
    WAITING(1),
    CONNECTING(2),
    CONNECTED(3),
    LEAVING(4);
    /**
     * the mic state.
     */
    private int value;

    private MicStateEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * find the mic state with the value.
     *
     * @param type the value
     * @return return the instance of the mic state, NONE if none matches.
     */
    public static MicStateEnum typeOfValue(int type) {
        for (MicStateEnum nt : MicStateEnum.values()) {
            if (nt.getValue() == type) {
                return nt;
            }
        }
        // An unmatched value maps to NONE, so an unknown state reads like 0 instead of failing.
        return NONE;
    }
}
