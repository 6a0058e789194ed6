/*
 * Draws a tooltip bubble: a themed shape with an arrow edge and one line of centered text. A
 * layout-change listener records the anchor view's screen x and visible window frame. From these,
 * computeXOffset shifts the bubble to stay inside the frame, and arrowEdge moves the arrow the
 * opposite way so it still points at the anchor. Instances come from create, which runs the
 * constructor and then init; setAnimationProgress scales and fades the drawing.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.ColorUtils;

public class TooltipBubbleDrawable extends ShapeBase implements TextPaintHelper.Listener {
   private int arrowSize;
   private final Context context;
   private final Paint.FontMetrics fontMetrics;
   private final TextPaintHelper textDrawableHelper;
   private final View.OnLayoutChangeListener layoutChangeListener;
   private final Rect windowFrame;
   private int padding;
   private CharSequence text;
   private int margin;
   private int offset;
   private int minWidth;
   private int minHeight;
   private float scaleX;
   private float scaleY;
   private float pivotYFraction;
   private float alpha;

   /**
    * The constructor is private, so this is the way in; init runs only once the text helper
    * exists, since it calls setText and setTextAppearance.
    */
   public static TooltipBubbleDrawable create(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      TooltipBubbleDrawable drawable = new TooltipBubbleDrawable(context, attrs, defStyleAttr, defStyleRes);
      drawable.init(attrs, defStyleAttr, defStyleRes);
      return drawable;
   }

   private TooltipBubbleDrawable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      this.fontMetrics = new Paint.FontMetrics();
      this.textDrawableHelper = new TextPaintHelper(this);
      this.layoutChangeListener = new View.OnLayoutChangeListener() {
         @Override
         public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            TooltipBubbleDrawable.this.updateLocation(view);
         }
      };
      this.windowFrame = new Rect();
      this.scaleX = 1.0F;
      this.scaleY = 1.0F;
      this.pivotYFraction = 0.5F;
      this.alpha = 1.0F;
      this.context = context;
      this.textDrawableHelper.getTextPaint().density = context.getResources().getDisplayMetrics().density;
      this.textDrawableHelper.getTextPaint().setTextAlign(Paint.Align.CENTER);
   }

   private void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      TypedArray array = StyledAttributes.obtain(this.context, attrs, R.styleable.Tooltip, defStyleAttr, defStyleRes);
      // arrowSize must be read before the shape is rebuilt, because arrowEdge uses it to size and
      // clamp the arrow.
      this.arrowSize = this.context.getResources().getDimensionPixelSize(R.dimen.mtrl_tooltip_arrowSize);
      this.setShapeAppearanceModel(this.getShapeModel().toBuilder().setEdge(this.arrowEdge()).build());
      this.setText(array.getText(R.styleable.Tooltip_android_text));
      TextStyle textStyle = StyleResources.getTextStyle(this.context, array, R.styleable.Tooltip_android_textAppearance);
      if (textStyle != null && array.hasValue(R.styleable.Tooltip_android_textColor)) {
         textStyle.setTextColor(StyleResources.getColorStateList(this.context, array, R.styleable.Tooltip_android_textColor));
      }

      this.setTextAppearance(textStyle);
      int onBackgroundColor = ThemeColors.getColor(this.context, R.attr.colorOnBackground, TooltipBubbleDrawable.class.getCanonicalName());
      int backgroundColor = ThemeColors.getColor(this.context, android.R.attr.colorBackground, TooltipBubbleDrawable.class.getCanonicalName());
      // The default fill combines colorBackground at alpha 229 with colorOnBackground at alpha 153
      // (out of 255) through ThemeColors.layer, and a backgroundTint attribute replaces it.
      backgroundColor = ThemeColors.layer(ColorUtils.setAlphaComponent(backgroundColor, 229), ColorUtils.setAlphaComponent(onBackgroundColor, 153));
      backgroundColor = array.getColor(R.styleable.Tooltip_backgroundTint, backgroundColor);
      this.setFillColor(ColorStateList.valueOf(backgroundColor));
      this.setSurfaceColor(ColorStateList.valueOf(ThemeColors.getColor(this.context, R.attr.colorSurface, TooltipBubbleDrawable.class.getCanonicalName())));
      this.padding = array.getDimensionPixelSize(R.styleable.Tooltip_android_padding, 0);
      this.minWidth = array.getDimensionPixelSize(R.styleable.Tooltip_android_minWidth, 0);
      this.minHeight = array.getDimensionPixelSize(R.styleable.Tooltip_android_minHeight, 0);
      this.margin = array.getDimensionPixelSize(R.styleable.Tooltip_android_layout_margin, 0);
      array.recycle();
   }

   public void setText(CharSequence text) {
      // Equal text does nothing; new text marks the helper's width as stale, so textWidth measures
      // again before the next size query.
      if (!TextUtils.equals(this.text, text)) {
         this.text = text;
         this.textDrawableHelper.setTextWidthDirty(true);
         this.invalidateSelf();
      }
   }

   public void setTextAppearance(TextStyle textStyle) {
      this.textDrawableHelper.setTextStyle(textStyle, this.context);
   }

   public void setAnimationProgress(float progress) {
      // A pivot fraction of 1.2 puts the scale pivot below the bottom of the bounds; at progress
      // 0.5 the bubble is drawn at half size around that point.
      this.pivotYFraction = 1.2F;
      this.scaleY = progress;
      this.scaleX = progress;
      this.alpha = Interpolation.lerp(0.0F, 1.0F, 0.19F, 1.0F, progress);
      this.invalidateSelf();
   }

   public void attachTo(View view) {
      if (view != null) {
         this.updateLocation(view);
         view.addOnLayoutChangeListener(this.layoutChangeListener);
      }
   }

   public void detachFrom(View view) {
      if (view != null) {
         view.removeOnLayoutChangeListener(this.layoutChangeListener);
      }
   }

   @Override
   public int getIntrinsicWidth() {
      // Width is twice the padding plus the measured text, but at least minWidth; for example,
      // padding 16 and text 100 give 132, which beats a minWidth of 88.
      int width = (int)Math.max((float)(this.padding * 2) + this.textWidth(), (float)this.minWidth);
      return width;
   }

   @Override
   public int getIntrinsicHeight() {
      // Height is the text size or minHeight, whichever is larger; padding is not added here.
      int height = (int)Math.max(this.textDrawableHelper.getTextPaint().getTextSize(), (float)this.minHeight);
      return height;
   }

   @Override
   public void draw(Canvas canvas) {
      canvas.save();
      float xOffset = this.computeXOffset();
      // The bubble is lifted by arrowSize times (sqrt 2 minus 1); with arrowSize 10 that is about
      // 4.14 pixels up.
      float yOffset = (float)(-(((double)this.arrowSize * Math.sqrt(2.0) - (double)this.arrowSize)));
      canvas.scale(this.scaleX, this.scaleY, this.getBounds().left + this.getBounds().width() * 0.5F, this.getBounds().top + this.getBounds().height() * this.pivotYFraction);
      canvas.translate(xOffset, yOffset);
      super.draw(canvas);
      this.drawText(canvas);
      canvas.restore();
   }

   @Override
   protected void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
      // The arrow's offset and clamp depend on the width and position of the bounds, so the edge
      // is rebuilt whenever the bounds change.
      this.setShapeAppearanceModel(this.getShapeModel().toBuilder().setEdge(this.arrowEdge()).build());
   }

   @Override
   public boolean onStateChange(int[] state) {
      return super.onStateChange(state);
   }

   @Override
   public void onTextSizeChanged() {
      this.invalidateSelf();
   }

   private void updateLocation(View view) {
      int[] location = new int[2];
      view.getLocationOnScreen(location);
      this.offset = location[0];
      view.getWindowVisibleDisplayFrame(this.windowFrame);
   }

   private float computeXOffset() {
      int shift;
      // A negative right slack means the bubble would pass the frame's right edge by that many
      // pixels, so it shifts left by that amount. For example, frame right 1080, bounds right 300,
      // offset 800 and margin 16 give -36. Otherwise a positive left slack shifts it right, and a
      // result of 0 means it fits.
      if (this.windowFrame.right - this.getBounds().right - this.offset - this.margin < 0) {
         shift = this.windowFrame.right - this.getBounds().right - this.offset - this.margin;
      } else {
         if (this.windowFrame.left - this.getBounds().left - this.offset + this.margin <= 0) {
            return 0.0F;
         }

         shift = this.windowFrame.left - this.getBounds().left - this.offset + this.margin;
      }

      return (float)shift;
   }

   private EdgeShape arrowEdge() {
      // The arrow moves opposite to the bubble's shift so it stays over the anchor: a shift of -36
      // gives an edge offset of 36.
      float edgeOffset = -this.computeXOffset();
      // The arrow may move at most half of what the width leaves after its diagonal of arrowSize
      // times sqrt 2; width 200 and arrowSize 10 limit it to about 92.9 pixels either way.
      float maxOffset = (float)((double)this.getBounds().width() - (double)this.arrowSize * Math.sqrt(2.0)) / 2.0F;
      edgeOffset = Math.min(Math.max(edgeOffset, -maxOffset), maxOffset);
      return new OffsetEdgeShape(new ArrowEdgeShape(this.arrowSize), edgeOffset);
   }

   private void drawText(Canvas canvas) {
      if (this.text != null) {
         Rect bounds = this.getBounds();
         int y = (int)this.textCenterY(bounds);
         // Paint state and alpha are refreshed only when a text style is set; the alpha follows
         // the animation, so 0.5 becomes 127.
         if (this.textDrawableHelper.getTextStyle() != null) {
            this.textDrawableHelper.getTextPaint().drawableState = this.getState();
            this.textDrawableHelper.updateTextPaint(this.context);
            this.textDrawableHelper.getTextPaint().setAlpha((int)(this.alpha * 255.0F));
         }

         CharSequence text = this.text;
         canvas.drawText(text, 0, text.length(), (float)bounds.centerX(), (float)y, this.textDrawableHelper.getTextPaint());
      }
   }

   private float textWidth() {
      CharSequence text = this.text;
      float width;
      if (text == null) {
         width = 0.0F;
      } else {
         width = this.textDrawableHelper.getTextWidth(text.toString());
      }

      return width;
   }

   private float textCenterY(Rect bounds) {
      float y = (float)bounds.centerY() - this.textBaseline();
      return y;
   }

   private float textBaseline() {
      this.textDrawableHelper.getTextPaint().getFontMetrics(this.fontMetrics);
      Paint.FontMetrics metrics = this.fontMetrics;
      // Ascent is negative, so this is the offset from the baseline to the middle of the glyphs.
      // For example, ascent -30 and descent 8 give -11, and textCenterY then puts the baseline 11
      // pixels below the center of the bounds.
      return (metrics.descent + metrics.ascent) / 2.0F;
   }
}
