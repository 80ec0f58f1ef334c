/*
 * Empty abstract base type with no members for message classes to extend.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.bean;

public abstract class Message {
}
