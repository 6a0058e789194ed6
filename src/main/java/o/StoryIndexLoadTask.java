/*
 * Looks up, on an AsyncTask worker thread, the last viewed slide index for each story and delivers
 * a storyId-to-index map to the callback on the main thread. Any failure yields an empty map
 * rather than an error.
 */
package o;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoryIndexLoadTask extends AsyncTask {
   public final Callback callback;
   public final List<Story> stories;

   public StoryIndexLoadTask(List<Story> stories, Callback callback) {
      this.stories = stories;
      this.callback = callback;
   }

   public Map<String, Integer> buildIndexMap() {
      try {
         List<String> storyIds = new ArrayList<>();
         // A null stories list throws here and is caught below, giving an empty map.
         for (Story story : this.stories) {
            storyIds.add(story.storyId);
         }

         List<StoryView> indices = DatabaseProvider.getInstance().getUserDatabase().storyViewDao().getStoryViews(storyIds);
         if (indices == null) {
            return new HashMap<>();
         }
         Map<String, Integer> indexMap = new HashMap<>();
         for (StoryView index : indices) {
            // Stories with no storyview row are absent; a NULL column maps to a null value, and a
            // repeated storyId keeps the last row.
            indexMap.put(index.storyId, index.lastViewedSlideIndex);
         }
         return indexMap;
      } catch (Exception e) {
         e.printStackTrace();
         return new HashMap<>();
      }
   }

   @Override
   public Object doInBackground(Object[] objects) {
      return this.buildIndexMap();
   }

   @Override
   public void onPostExecute(Object o) {
      this.deliverResult((Map) o);
   }

   public void deliverResult(Map<String, Integer> dataList) {
      super.onPostExecute(dataList);
      if (this.callback != null) {
         this.callback.onResult(dataList);
      }

   }

   public interface Callback {
      void onResult(Map<String, Integer> result);
   }
}
