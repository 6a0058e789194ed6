/*
 * Draws a slanted progress bar as two SlantViews: this view paints the background colour at the
 * configured angle, and an inflated child SlantView is stretched to the progress fraction of this
 * view's width. setProgress posts its work, converts the percent to pixels, gives the child a
 * gradient ending in a colour interpolated between startColor and endColor, applies the angle and
 * animates the child's width up from zero. Colours and angle come from XML attributes read once in
 * the constructor.
 */
package com.app.dream11.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import o.R;

public class DreamSlantProgressbar extends SlantView {
   private int angle;
   private Paint backgroundPaint;
   private int backgroundColor;
   private static int ANIMATION_DURATION = 200;
   private ValueAnimator animator;
   private int endColor;
   private int startColor;
   private SlantView slantView;
   private Paint progressPaint;

   private void setSlantWidth(int width) {
      ViewGroup.LayoutParams layoutParams = this.slantView.getLayoutParams();
      layoutParams.width = width;
      this.slantView.setLayoutParams(layoutParams);
   }

   public int interpolateColor(float progress) {
      // progress is read as a percent: 0 gives startColor, 100 gives endColor and 50 the colour
      // halfway between them.
      return (Integer)(new ArgbEvaluator()).evaluate(progress / 100.0F, this.startColor, this.endColor);
   }

   private Shader createGradient(int width, int progress) {
      int color = this.interpolateColor((float)progress);
      // Integer halves: height 20 and width 300 give a gradient from (10, 10) to (150, 150),
      // running from startColor to the progress colour.
      float x0 = (float)(this.getMeasuredHeight() / 2);
      float y0 = (float)(this.getMeasuredHeight() / 2);
      float end = (float)(width / 2);
      return new LinearGradient(x0, y0, end, end, this.startColor, color, Shader.TileMode.CLAMP);
   }

   private void applyGradient(int width, int progress) {
      Shader shader = this.createGradient(width, progress);
      this.progressPaint.setStrokeWidth(this.getResources().getDimension(2131166212));
      this.progressPaint.setShader(shader);
      this.slantView.setPaint(this.progressPaint);
   }

   private int percentToPixels(int percent) {
      // Multiplies before dividing so small widths keep precision: width 400 at 25 percent gives
      // 100.
      return this.getMeasuredWidth() * percent / 100;
   }

   private void animateWidth(int width) {
      // Each call builds a new animator starting at 0, so every progress update regrows the bar
      // from empty over 200 ms.
      this.animator = ValueAnimator.ofInt(new int[]{0, width});
      this.animator.setDuration((long)ANIMATION_DURATION);
      this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
         @Override
         public void onAnimationUpdate(ValueAnimator animation) {
            int value = (Integer)animation.getAnimatedValue();
            DreamSlantProgressbar.this.setSlantWidth(value);
         }
      });
      this.animator.start();
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }

   private void readAttributes(Context context, AttributeSet attrs) {
      TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DreamSlantProgressbar);

      try {
         // Styleable indices 2, 1, 0 and 3 supply start colour, end colour, background colour and
         // angle; missing attributes fall back to colour resources and angle 0.
         this.startColor = array.getColor(2, ContextCompat.getColor(context, 2131100217));
         this.endColor = array.getColor(1, ContextCompat.getColor(context, 2131100213));
         this.backgroundColor = array.getColor(0, ContextCompat.getColor(context, 2131100700));
         this.angle = array.getInteger(3, 0);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         // Recycled in finally so the TypedArray is released even when reading fails.
         array.recycle();
      }

   }

   public static void setProgress(DreamSlantProgressbar progressbar, int progress) {
      if (progressbar != null) {
         progressbar.setProgress(progress);
      }

   }

   public void setProgress(int progress) {
      // Posted so it runs on the UI thread after pending work, when getMeasuredWidth is normally
      // set; before measurement it returns 0 and the bar gets no width.
      this.post(() -> {
         int width = this.percentToPixels(progress);
         this.applyGradient(width, progress);
         this.updateSlantAngle();
         this.animateWidth(width);
      });
   }

   private void updateSlantAngle() {
      this.slantView.setAngle(this.angle);
   }

   public DreamSlantProgressbar(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.progressPaint = new Paint(1);
      this.backgroundPaint = new Paint(1);
      // Paints must exist and attributes must be read before initViews, which uses
      // backgroundPaint, backgroundColor and angle.
      this.readAttributes(context, attrs);
      this.initViews(context);
   }

   private void initViews(Context context) {
      // Inflated without attaching to this parent, so the addView below adds it exactly once.
      this.slantView = (SlantView)LayoutInflater.from(context).inflate(2131558554, this, false);
      this.addView(this.slantView);
      this.backgroundPaint.setColor(this.backgroundColor);
      this.setAngle(this.angle);
      this.setPaint(this.backgroundPaint);
   }
}
