/*
 * Paints a circle sized to the smaller side of its bounds, then a white "?" on top, with one
 * shared anti-aliased Paint recoloured between the two draws. setAlpha and setColorFilter change
 * that Paint, so they affect both shapes.
 */
package com.elnerio.android.lib.ui.button;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A round blue help icon with a white question mark. */
public final class HelpIconDrawable extends Drawable {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();
		paint.setColor(0xff44629e);
		canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 2f, paint);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(bounds.height() * 0.7f);
		// drawText's y is the baseline, so it sits a third of the text size below centre to centre
		// the glyph. At 21 px text that is 7 px lower.
		canvas.drawText("?", bounds.exactCenterX(), bounds.exactCenterY() + paint.getTextSize() / 3, paint);
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
