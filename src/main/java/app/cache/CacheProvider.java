/*
 * Reads go through the map first. getItems merges the whole store into the map once and returns a
 * copy, and findRule reads through to storage on a miss and caches the hit. applyUpdate changes
 * the map before the write is posted, so reads see an update before storage does. initialize has
 * to succeed first; until then store is null.
 */
package app.cache;

import schema.base.BaseSchema;

import listener.ItemListener;

import app.events2.EventRouter;

import model.CategorizedTitle;

import repository.PersistentTitleBackedStore;

import util.concurrent.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.EmptyList;

/**
 * Keeps an in-memory cache of titles keyed by their text, backed by PersistentTitleBackedStore. Storage writes
 * are posted as CacheTask runs instead of being made inline.
 */
public final class CacheProvider extends BaseSchema implements ItemListener {
   public CacheStore store;

   @Override
   public final void applyUpdate(EventRouter update) {
      CacheStore store = this.store;
      if (store != null) {
         // removed holds String keys and added holds CategorizedTitle values; a null or empty list
         // is skipped and posts no task.
         List removes = (List)update.removed;
         if (removes != null && !removes.isEmpty()) {
            Iterator removeIter = removes.iterator();

            while(removeIter.hasNext()) {
               ((ConcurrentHashMap)store.value).remove((String)removeIter.next());
            }

            // The task gets the same list and deletes those keys from storage.
            EventBus.post(new CacheTask(store, removes, 0));
         }

         List adds = (List)update.added;
         if (adds != null && !adds.isEmpty()) {
            Iterator addIter = adds.iterator();

            while(addIter.hasNext()) {
               CategorizedTitle title = (CategorizedTitle)addIter.next();
               store.register(title.getText(), title);
            }

            EventBus.post(new CacheTask(store, adds, 1));
         }
      }
   }

   @Override
   public final boolean initialize() {
      // Without a PersistentTitleBackedStore component, initialize returns false and store stays null. Every
      // other method then answers empty or null.
      PersistentTitleBackedStore source = (PersistentTitleBackedStore)this.getComponent(PersistentTitleBackedStore.class);
      if (source == null) {
         return false;
      } else {
         this.store = new CacheStore(source);
         return true;
      }
   }

   @Override
   public final List getItems() {
      CacheStore store = this.store;
      if (store == null) {
         return EmptyList.INSTANCE;
      } else {
         ConcurrentHashMap cache = (ConcurrentHashMap)store.value;
         // The merge runs once. A stored title is added only where its text is not already in the
         // map, so entries from applyUpdate win over stored ones.
         if (!store.loaded) {
            Map loadedEntries = kotlin.collections.MapsKt.toMap(cache);
            Iterator loadIter = store.source.getAll().iterator();

            while(loadIter.hasNext()) {
               CategorizedTitle title = (CategorizedTitle)loadIter.next();
               if (!loadedEntries.containsKey(title.getText())) {
                  store.register(title.getText(), title);
               }
            }

            // Set after the loop, so if getAll throws, the next call tries the merge again.
            store.loaded = true;
         }

         // Returns a copy of the values, so callers can change the list without touching the map.
         return new ArrayList((java.util.Collection)cache.values());
      }
   }

   @Override
   public final CategorizedTitle findRule(String text) {
      CacheStore store = this.store;
      if (store == null || text == null || text.length() == 0) {
         return null;
      } else {
         ConcurrentHashMap cache = (ConcurrentHashMap)store.value;
         CategorizedTitle cached = (CategorizedTitle)cache.get(text);
         if (cached != null) {
            return cached;
         } else {
            // A miss in both map and storage returns null and is not cached, so each repeat
            // queries storage again.
            CategorizedTitle loaded = (CategorizedTitle)store.source.getByKey(text);
            if (loaded != null) {
               store.register(text, loaded);
            }

            return loaded;
         }
      }
   }
}
