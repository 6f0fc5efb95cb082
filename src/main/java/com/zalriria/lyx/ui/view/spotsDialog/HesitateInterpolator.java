/*
 * Maps animation progress through two mirrored square-root halves, so values move fast near 0 and
 * 1 and slow down around the midpoint.
 */
package com.zalriria.lyx.ui.view.spotsDialog;

import android.view.animation.Interpolator;

class HesitateInterpolator implements Interpolator {
	private static double POW = 0.5;

	@Override
	public float getInterpolation(float input) {
		// For example, 0.125 gives 0.5 × √0.25 = 0.25 and 0.875 gives 0.75, and both branches give
		// 0.5 at the midpoint.
		if (input < 0.5) {
			return 0.5f * (float) Math.pow(input * 2.0f, POW);
		}
		return -0.5f * (float) Math.pow(2.0f * (1.0f - input), POW) + 1.0f;
	}
}
