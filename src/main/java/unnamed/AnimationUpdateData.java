package unnamed;

import solsavo.viewer.ViewerUpdateData;

/**
 *   Holds the data for a viewer update.
 */
public class AnimationUpdateData implements ViewerUpdateData {


	/** Type of update: 0 for a reset/debug update, 1 for a keyed update. */
	private int updateType;
	
	/** Whether this is a reset update. */
	private boolean reset;
	
	/** Whether debug mode is on. */
	private boolean debug;

	/** Animation step delay. */
	private int delay;
	
	/** Initial animation delay. */
	private int initialDelay;
	
	/** Final animation delay. */
	private int finalDelay;
	
	/** Number of animation steps. */
	private int animationSteps;
	
	/** Animation key. */
	private Object animationKey;
	
	/** Whether animations are to be killed. */
	private boolean killed;


	/**
	 * Creates a reset/debug update.
	 * 
	 * @param reset Whether this is a reset update.
	 * @param debug Whether debug mode is on.
	 */
	public AnimationUpdateData(boolean reset, boolean debug) {
		this.updateType = 0;
		this.reset = reset;
		this.debug = debug;
	}

	
	/**
	 * Creates an update for the given animation key.
	 * 
	 * @param key Animation key.
	 */
	public AnimationUpdateData(Object key) {
		this.updateType = 1;
		this.animationKey = key;;
	}
	
	
	/**
	 * Returns the type of the update.
	 */
	public int getUpdateType() {
		return updateType;
	}
	

	/**
	 * Sets the animation step delay.
	 * 
	 * @param delay Animation delay.
	 */
	public void setDelay(int delay) {
		this.delay = delay;
	}
	

	/**
	 * Returns the animation delay.
	 */
	public int getDelay() {
		return delay;
	}
	
	
	/**
	 * Sets the initial animation delay.
	 * 
	 * @param delay Animation delay.
	 */
	public void setInitialDelay(int delay) {
		this.initialDelay = delay;
	}
	

	/**
	 * Returns the initial animation delay.
	 */
	public int getInitialDelay() {
		return initialDelay;
	}
	
	
	/**
	 * Sets the final animation delay.
	 * 
	 * @param delay Final animation delay.
	 */
	public void setFinalDelay(int delay) {
		this.finalDelay = delay;
	}
	
	
	/**
	 * Returns the final animation delay.
	 */
	public int getFinalDelay() {
		return finalDelay;
	}
	
	
	/**
	 * Sets the number of animation steps.
	 * 
	 * @param stepCount Number of animation steps.
	 */
	public void setAnimationSteps(int stepCount) {
		this.animationSteps = stepCount;
	}
	
	
	/**
	 * Returns the number of animation steps.
	 */
	public int getAnimationSteps() {
		return animationSteps;
	}
	

	/**
	 * Sets the animation key.
	 * 
	 * @param key Key to set.
	 */
	public void setAnimationKey(Object key) {
		this.animationKey = key;
	}
	
	
	/**
	 * Returns the current animation key.
	 */
	public Object getAnimationKey() {
		return animationKey;
	}
	

	/**
	 * Whether this is a reset update.
	 */
	public boolean isReset() {
		return reset;
	}


	/**
	 * Whether debug mode is on.
	 */
	public boolean isDebug() {
		return debug;
	}
	
	
	/**
	 * Marks all animations for kill.
	 */
	public void killAnimations() {
		killed = true;
	}
	
	
	/**
	 * Whether animations will be killed.
	 */
	public boolean isKilled() {
		return killed;
	}
	
}
