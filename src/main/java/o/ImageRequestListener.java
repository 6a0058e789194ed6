package o;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide load listener that answers with the resource (or failure) and its target only; returning
 * true means the listener handled the result and the target is not updated.
 */
public abstract class ImageRequestListener<R> implements RequestListener<R> {

    public abstract boolean onLoadFailed(GlideException e, Target target);

    public abstract boolean onResourceReady(Object resource, Target target);

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        return onLoadFailed(e, (Target) target);
    }

    @Override
    public boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource,
                                   boolean isFirstResource) {
        return onResourceReady(resource, (Target) target);
    }
}
