/*
 * Contract for loading data of type Data at a Glide Priority, with the result reported to a
 * DataCallback as either onDataReady or onLoadFailed.
 */
package o;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public interface DataFetchTask<Data> {

  interface DataCallback<Data> {

    void onDataReady(Data data);

    void onLoadFailed(Exception e);
  }

  void loadData(Priority priority, DataCallback<? super Data> callback);

  void cleanup();

  void cancel();

  Class<Data> getDataClass();

  DataSource getDataSource();
}
