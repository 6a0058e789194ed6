/*
 * Merges several data loaders for one model. buildLoadResult gathers a fetcher from each loader
 * that handles the model and yields a result, and wraps them all in a MultiFetcher. MultiFetcher
 * registers itself as the callback of the current fetcher and moves on when that fetcher fails or
 * delivers null. It passes the first non-null data straight to the caller's callback. The caller's
 * priority and callback are kept for each retry, failures go into a list taken from the pool, and
 * cleanup returns that list and cleans up every fetcher.
 */
package o;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class MultiModelLoader<Model, Data> implements DataLoader<Model, Data> {
    private final List<DataLoader<Model, Data>> loaders;
    private final androidx.core.util.Pools.Pool<List<Throwable>> pool;

    static class MultiFetcher<Data> implements Fetcher<Data>, Fetcher.Callback<Data> {
        private Fetcher.Callback<? super Data> callback;
        /**
         * Position of the fetcher being tried; it starts at 0 and is only ever increased.
         */
        private int currentIndex;
        private List<Throwable> exceptions;
        private final List<Fetcher<Data>> fetchers;
        private boolean isCancelled;
        private Priority priority;
        private final androidx.core.util.Pools.Pool<List<Throwable>> pool;

        MultiFetcher(List<Fetcher<Data>> list, androidx.core.util.Pools.Pool<List<Throwable>> pool) {
            this.pool = pool;
            Preconditions.checkNotEmpty(list);
            this.fetchers = list;
            this.currentIndex = 0;
        }

        private void moveToNextOrFail() {
            // Once cancelled, no further fetcher is started and no failure is reported from here.
            if (this.isCancelled) {
                return;
            }
            // With three fetchers, a failure at index 0 or 1 starts the next one, and a failure at
            // index 2 reports the end of the chain.
            if (this.currentIndex < this.fetchers.size() - 1) {
                this.currentIndex++;
                loadData(this.priority, this.callback);
            } else {
                Preconditions.checkNotNull(this.exceptions);
                // The exceptions are copied, so releasing the pooled list in cleanup leaves the
                // reported exception intact.
                this.callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList(this.exceptions)));
            }
        }

        @Override // o.Fetcher
        public Class<Data> getDataClass() {
            // Both this and getDataSource answer from the first fetcher, whichever one is running.
            return this.fetchers.get(0).getDataClass();
        }

        @Override // o.Fetcher
        public void loadData(Priority priority, Fetcher.Callback<? super Data> callback) {
            this.priority = priority;
            this.callback = callback;
            this.exceptions = this.pool.acquire();
            // Passing this as the callback routes the outcome through onDataReady and
            // onLoadFailed, where the move to the next fetcher is decided.
            this.fetchers.get(this.currentIndex).loadData(priority, this);
            // A cancel that arrived while the fetcher was starting is repeated so that fetcher is
            // cancelled too.
            if (this.isCancelled) {
                cancel();
            }
        }

        @Override // o.Fetcher.Callback
        public void onDataReady(Data data) {
            // Null data counts as a miss: the next fetcher is tried, but no exception is recorded
            // for it.
            if (data != null) {
                this.callback.onDataReady(data);
            } else {
                moveToNextOrFail();
            }
        }

        @Override // o.Fetcher
        public void cancel() {
            this.isCancelled = true;
            // Every fetcher is cancelled, not only the current one.
            for (Fetcher<Data> fetcher : this.fetchers) {
                fetcher.cancel();
            }
        }

        @Override // o.Fetcher.Callback
        public void onLoadFailed(Exception exc) {
            // checkNotNull throws if a failure arrives after cleanup has set the list to null.
            Preconditions.checkNotNull(this.exceptions).add(exc);
            moveToNextOrFail();
        }

        @Override // o.Fetcher
        public DataSource getDataSource() {
            return this.fetchers.get(0).getDataSource();
        }

        @Override // o.Fetcher
        public void cleanup() {
            List<Throwable> list = this.exceptions;
            if (list != null) {
                // Returns the list to the pool; nulling the field afterwards keeps a second
                // cleanup from releasing it again.
                this.pool.release(list);
            }
            this.exceptions = null;
            for (Fetcher<Data> fetcher : this.fetchers) {
                fetcher.cleanup();
            }
        }
    }

    MultiModelLoader(List<DataLoader<Model, Data>> list, androidx.core.util.Pools.Pool<List<Throwable>> pool) {
        this.loaders = list;
        this.pool = pool;
    }

    @Override // o.DataLoader
    public DataLoader.LoadResult<Data> buildLoadResult(Model model, int width, int height, LoadOptions options) {
        DataLoader.LoadResult<Data> result;
        CacheKey key = null;
        int size = this.loaders.size();
        ArrayList arrayList = new ArrayList(size);
        int index = 0;
        while (index < size) {
            DataLoader<Model, Data> loader = this.loaders.get(index);
            // A loader is asked for a result only if it handles the model; null results are
            // skipped.
            if (loader.handles(model) && (result = loader.buildLoadResult(model, width, height, options)) != null) {
                // The key is overwritten on each success, so with loaders A and B both producing
                // results, B's key is used.
                key = result.sourceKey;
                arrayList.add(result.fetcher);
            }
            index++;
        }
        // Null tells the caller that no loader here could serve this model.
        if (arrayList.isEmpty() || key == null) {
            return null;
        }
        return new DataLoader.LoadResult<>(key, new MultiFetcher(arrayList, this.pool));
    }

    @Override // o.DataLoader
    public boolean handles(Model model) {
        for (DataLoader<Model, Data> loader : this.loaders) {
            if (loader.handles(model)) {
                return true;
            }
        }
        return false;
    }

    public String toString() {
        return "MultiModelLoader{modelLoaders=" + Arrays.toString(this.loaders.toArray()) + '}';
    }
}
