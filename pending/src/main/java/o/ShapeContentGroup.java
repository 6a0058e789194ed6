/*
 * Groups child contents under an optional animated transform and draws, measures and builds paths
 * for them as one unit. The constructor turns the group's TransformModel into an animation
 * registered on the layer and lets each MergingContent absorb the contents before it. draw and
 * getBounds combine the parent matrix with the transform in the shared matrix field, while getPath
 * applies only the transform; each call overwrites that field. Transform changes invalidate the
 * drawable, and key path lookups descend into children that are KeyPathElements.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

public class ShapeContentGroup implements DrawingContent, PathContent, KeyframeAnimation.Listener, KeyPathElement {
  /**
   * Used only to carry the group alpha into saveLayer when children are composited offscreen.
   */
  private final Paint paint = new LayerPaint();

  private final RectF bounds = new RectF();

  private final Matrix matrix;

  private final Path path;

  private final RectF tmpBounds;

  private final String name;

  private final LottieDrawable drawable;

  private final List<Content> contents;

  private final boolean hidden;

  /**
   * Built lazily on first getPathContents call and then reused, so later changes to contents are
   * not reflected.
   */
  @Nullable
  private List<PathContent> pathContents;

  @Nullable
  private TransformAnimation transform;

  ShapeContentGroup(LottieDrawable drawable, RenderLayer layer, String name, boolean hidden, List<Content> contents, TransformModel transformModel) {
    this.matrix = new Matrix();
    this.path = new Path();
    this.tmpBounds = new RectF();
    this.name = name;
    this.drawable = drawable;
    this.hidden = hidden;
    this.contents = contents;
    if (transformModel != null) {
      this.transform = transformModel.createAnimation();
      this.transform.addAnimationsTo(layer);
      this.transform.addListener(this);
    }

    // mergePaths holds MergingContents from last to first; the reverse loop below then absorbs
    // them in list order, each given an iterator positioned at the end of contents.
    List<MergingContent> mergePaths = new ArrayList();

    int i;
    for (i = contents.size() - 1; i >= 0; --i) {
      Object content = contents.get(i);
      if (content instanceof MergingContent) {
        mergePaths.add((MergingContent) content);
      }
    }

    // Merging contents absorb the contents that come before them
    for (i = mergePaths.size() - 1; i >= 0; --i) {
      ((MergingContent) mergePaths.get(i)).absorbContent(contents.listIterator(contents.size()));
    }
  }

  /**
   * Models whose toContent returns null are dropped, so contents can be shorter than
   * contentModels.
   */
  private static List<Content> createContents(LottieDrawable drawable, AnimationComposition composition, RenderLayer layer, List<ContentModel> contentModels) {
    List<Content> contents = new ArrayList(contentModels.size());

    for(int i = 0; i < contentModels.size(); ++i) {
      Content content = ((ContentModel)contentModels.get(i)).toContent(drawable, composition, layer);
      if (content != null) {
        contents.add(content);
      }
    }

    return contents;
  }

  @Nullable
  static TransformModel findTransformModel(List<ContentModel> contentModels) {
    for(int i = 0; i < contentModels.size(); ++i) {
      ContentModel contentModel = (ContentModel)contentModels.get(i);
      if (contentModel instanceof TransformModel) {
        return (TransformModel)contentModel;
      }
    }

    return null;
  }

  public ShapeContentGroup(LottieDrawable drawable, RenderLayer layer, ShapeGroupModel group, AnimationComposition lottieComposition) {
    this(drawable, layer, group.getName(), group.isHidden(), createContents(drawable, lottieComposition, layer, group.getItems()), findTransformModel(group.getItems()));
  }

  @Override
  public void onValueChanged() {
    this.drawable.invalidateSelf();
  }

  @Override
  public String getName() {
    return this.name;
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    // Children are visited last to first, and each one's "before" list is the outer contents plus
    // the children already visited. With children [a, b, c], c gets after [a, b]; b gets before
    // outer+c and after [a]; a gets before outer+c+b and after [].
    List<Content> myContentsBefore = new ArrayList(contentsBefore.size() + this.contents.size());
    myContentsBefore.addAll(contentsBefore);

    for(int i = this.contents.size() - 1; i >= 0; --i) {
      Content content = (Content)this.contents.get(i);
      content.setContents(myContentsBefore, this.contents.subList(0, i));
      myContentsBefore.add(content);
    }

  }

  public List<Content> getContents() {
    return this.contents;
  }

  List<PathContent> getPathContents() {
    if (this.pathContents == null) {
      this.pathContents = new ArrayList();

      for(int i = 0; i < this.contents.size(); ++i) {
        Content content = (Content)this.contents.get(i);
        if (content instanceof PathContent) {
          this.pathContents.add((PathContent)content);
        }
      }
    }

    return this.pathContents;
  }

  /**
   * Without a transform this resets and returns the shared matrix field, so the result is identity
   * only until the next draw, getBounds or getPath call.
   */
  Matrix getTransform() {
    if (this.transform != null) {
      return this.transform.getMatrix();
    } else {
      this.matrix.reset();
      return this.matrix;
    }
  }

  @Override
  public Path getPath() {
    // Only the group transform is applied here, not any parent matrix; a hidden group yields an
    // empty path.
    this.matrix.reset();
    if (this.transform != null) {
      this.matrix.set(this.transform.getMatrix());
    }

    this.path.reset();
    if (this.hidden) {
      return this.path;
    } else {
      for(int i = this.contents.size() - 1; i >= 0; --i) {
        Content content = (Content)this.contents.get(i);
        if (content instanceof PathContent) {
          this.path.addPath(((PathContent)content).getPath(), this.matrix);
        }
      }

      return this.path;
    }
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (!this.hidden) {
      this.matrix.set(parentMatrix);
      if (this.transform != null) {
        this.matrix.preConcat(this.transform.getMatrix());
        // Scales alpha by opacity percent, treating a missing opacity animation as 100. Example:
        // opacity 50 with parentAlpha 200 gives 0.5 * 200 / 255 * 255, about 100, truncated by the
        // int cast.
        parentAlpha = (int)(((float)(this.transform.getOpacityAnimation() == null ? 100 : (Integer)this.transform.getOpacityAnimation().getOpacity()) / 100.0F * (float)parentAlpha / 255.0F) * 255.0F);
      }

      boolean isRenderingWithLayers = false;
      // An offscreen layer is used only when MapInfo() is true, at least two children draw, and
      // alpha is not opaque; children then draw at 255 and the layer paint applies alpha once, so
      // overlaps are faded together.
      if (this.drawable.MapInfo() && this.hasMultipleDrawables() && parentAlpha != 255) {
        isRenderingWithLayers = true;
      }

      if (isRenderingWithLayers) {
        this.bounds.set(0.0F, 0.0F, 0.0F, 0.0F);
        // getBounds rewrites the shared matrix with the same parent-times-transform product, so
        // children below still draw with the matrix set above.
        this.getBounds(this.bounds, parentMatrix, true);
        this.paint.setAlpha(parentAlpha);
        CanvasUtils.saveLayer(canvas, this.bounds, this.paint);
      }

      int childAlpha = isRenderingWithLayers ? 255 : parentAlpha;

      for(int i = this.contents.size() - 1; i >= 0; --i) {
        Object content = this.contents.get(i);
        if (content instanceof DrawingContent) {
          ((DrawingContent)content).draw(canvas, this.matrix, childAlpha);
        }
      }

      if (isRenderingWithLayers) {
        canvas.restore();
      }
    }

  }

  /**
   * Stops counting as soon as a second DrawingContent is seen.
   */
  private boolean hasMultipleDrawables() {
    int drawableCount = 0;

    for(int i = 0; i < this.contents.size(); ++i) {
      if (this.contents.get(i) instanceof DrawingContent && ++drawableCount >= 2) {
        return true;
      }
    }

    return false;
  }

  @Override
  public void getBounds(RectF rect, Matrix parentMatrix, boolean applyParents) {
    // rect is only unioned with each child's bounds, never cleared, so the caller must initialise
    // it.
    this.matrix.set(parentMatrix);
    if (this.transform != null) {
      this.matrix.preConcat(this.transform.getMatrix());
    }

    this.tmpBounds.set(0.0F, 0.0F, 0.0F, 0.0F);

    for(int i = this.contents.size() - 1; i >= 0; --i) {
      Content content = (Content)this.contents.get(i);
      if (content instanceof DrawingContent) {
        ((DrawingContent)content).getBounds(this.tmpBounds, this.matrix, applyParents);
        rect.union(this.tmpBounds);
      }
    }

  }

  @Override
  public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    // A group named "__container" always matches and adds no key of its own, so its children
    // resolve as if they sat in the parent.
    if (keyPath.matches(this.getName(), depth) || "__container".equals(this.getName())) {
      KeyPath newPartialKeyPath;
      if (!"__container".equals(this.getName())) {
        newPartialKeyPath = currentPartialKeyPath.addKey(this.getName());
        if (keyPath.fullyResolvesTo(this.getName(), depth)) {
          accumulator.add(newPartialKeyPath.resolve(this));
        }
      } else {
        newPartialKeyPath = currentPartialKeyPath;
      }

      if (keyPath.propagateToChildren(this.getName(), depth)) {
        // Children continue at the depth KeyPath reports for this name, so a wildcard can keep the
        // same depth across levels.
        int newDepth = depth + keyPath.incrementDepthBy(this.getName(), depth);

        for(int i = 0; i < this.contents.size(); ++i) {
          Content content = (Content)this.contents.get(i);
          if (content instanceof KeyPathElement) {
            ((KeyPathElement)content).resolveKeyPath(keyPath, newDepth, accumulator, newPartialKeyPath);
          }
        }
      }

    }
  }

  @Override
  public <T> void addValueCallback(T property, @Nullable PropertyCallback<T> callback) {
    // Only transform properties are handled; without a transform, callbacks are silently dropped.
    if (this.transform != null) {
      this.transform.applyValueCallback(property, callback);
    }

  }
}
