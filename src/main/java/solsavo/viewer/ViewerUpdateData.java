/*
 * Update request given to viewers: update type, animation delays, steps and key, reset and debug
 * flags, and a call that stops animations.
 */
package solsavo.viewer;

public interface ViewerUpdateData {
    public static final int STATIC_UPDATE = 0;
    public static final int ANIMATE = 1;

    int getUpdateType();

    void setDelay(int delay);
    void setInitialDelay(int delay);
    void setFinalDelay(int delay);
    void setAnimationSteps(int steps);
    void setAnimationKey(Object key);

    boolean isReset();
    boolean isDebug();

    void killAnimations();

}
