package lorvedor.tortaren.polybeautyapp.liveModel.constant;

/**
 * 连麦申请配置枚举
 */
public enum MicApplyEnum {
    /**
     * Values must stay unique, since typeOfValue returns the first declared match.
     */
    VIDEO_VIDEO(0),
    VIDEO_AUDIO(1),
    AUDIO(2);

    /**
     * the apply type.
     */
    private int value;

    private MicApplyEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * find the apply type with the value.
     *
     * @param type the value
     * @return return the instance of the apply type, VIDEO_VIDEO if none matches.
     */
    public static MicApplyEnum typeOfValue(int type) {
        for (MicApplyEnum nt : MicApplyEnum.values()) {
            if (nt.getValue() == type) {
                return nt;
            }
        }
        // An unknown value falls back to VIDEO_VIDEO instead of null, so it cannot be told apart
        // from 0.
        return VIDEO_VIDEO;
    }
}
