/*
 * Receives a load's outcome, either the failure as a GlideException or the ready resource,
 * together with the target.
 */
package o;

import com.bumptech.glide.load.engine.GlideException;

public interface RequestListener<R> {
    boolean onLoadFailed(GlideException glideException, chooseActivity<R> target);

    boolean onResourceReady(R resource, chooseActivity<R> target);
}
