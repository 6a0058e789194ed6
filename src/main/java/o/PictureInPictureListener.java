/*
 * Declares no members beyond those inherited from BaseListener.
 */
package o;

public interface PictureInPictureListener extends BaseListener {
}
