/*
 * Loads stored attributes on an AsyncTask worker thread and delivers them to a callback on the
 * main thread. loadAttributes fills the attributes list from the attributes table and fills
 * storyAttributes by parsing each story's stored JSON object into a key-to-string map.
 * onPostExecute then hands both fields to Callback.onLoaded through onLoadFinished. The fields are
 * how results cross from the worker thread to the main thread.
 */
package o;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import so.plotline.insights.Database.UserDatabase;

public class AttributesLoadTask extends AsyncTask {
   public Callback callback;
   public List<Attribute> attributes = new ArrayList<>();
   public HashMap<String, Set<String>> requestedAttributes;
   public HashMap<String, HashMap<String, String>> storyAttributes = new HashMap<>();
   public List<String> storyIds;

   public AttributesLoadTask(List<String> storyIds, HashMap<String, Set<String>> requestedAttributes, Callback callback) {
      this.storyIds = storyIds;
      this.requestedAttributes = requestedAttributes;
      this.callback = callback;
   }

   @Override
   public Object doInBackground(Object[] objects) {
      return this.loadAttributes();
   }

   public Void loadAttributes() {
      UserDatabase db = DatabaseProvider.getInstance().getUserDatabase();
      // A null or empty id list skips the query, leaving attributes as the empty list it starts
      // with.
      if (this.storyIds != null && this.storyIds.size() > 0) {
         try {
            // The ids are matched against attributeName in the IN query on the attributes table.
            this.attributes = db.attributeDao().getAttributes(this.storyIds);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      if (this.requestedAttributes != null) {
         try {
            // Only the keys of requestedAttributes are used, as story ids.
            List<String> storyIdList = new ArrayList<>(this.requestedAttributes.keySet());
            for (StoryAttributeEntry attribute : db.storyAttributeDao().getStoryAttributes(storyIdList)) {
               // A later entry with the same storyId replaces the map built for the earlier one.
               this.storyAttributes.put(attribute.storyId, new HashMap<>());
               JSONObject jsonAttr = new JSONObject(attribute.attributesJson);
               Iterator<String> keys = jsonAttr.keys();

               while(keys.hasNext()) {
                  String key = keys.next();
                  String value = jsonAttr.getString(key);
                  this.storyAttributes.get(attribute.storyId).put(key, value);
               }
            }
         } catch (Exception e) {
            // Any exception, such as malformed JSON, ends the whole loop; stories parsed before it
            // stay in storyAttributes.
            e.printStackTrace();
         }
      }

      return null;
   }

   @Override
   public void onPostExecute(Object o) {
      this.onLoadFinished((Void)o);
   }

   public void onLoadFinished(Void dataList) {
      super.onPostExecute(dataList);
      this.attributes.size();
      LogSettings.isDebugEnabled();
      this.storyAttributes.size();
      LogSettings.isDebugEnabled();
      if (this.callback != null) {
         this.callback.onLoaded(this.attributes, this.storyAttributes);
      }

   }

   public interface Callback {
      void onLoaded(List<Attribute> attributes, HashMap<String, HashMap<String, String>> storyAttributes);
   }
}
