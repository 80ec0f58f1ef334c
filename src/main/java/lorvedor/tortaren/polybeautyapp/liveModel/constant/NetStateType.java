/*
 * Four network quality levels with no attached values.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.constant;

/**
 * 网络流畅类型
 */
public enum NetStateType {
    SMOOTH,
    COMMON,
    POOR,
    BAD
}
