/*
 * Names five lifecycle states that a drawing surface can be in.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.activity;

public enum SurfaceStatus {
    UNINITED, CREATED, CHANGED, DESTROYED, RECREATED;
}
