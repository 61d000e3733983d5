/*
 * Carries the game's orientation to the platform SDK, an int left at 0 until set.
 */
package com.daldara.game.sdk;

/**
 * The settings that the game hands to the platform SDK.
 */
public class DaldaRaSdkSetting {
	private int orientation;

	public int getOrientation() {
		return orientation;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}
}
