/*
 * Writes one batch of cache changes through to the persistent store when run.
 */
package app.cache;

import java.util.List;

public final class CacheTask implements Runnable {
   public final int kind;
   public final CacheStore store;
   public final List items;

   public CacheTask(CacheStore store, List items, int kind) {
      this.kind = kind;
      this.store = store;
      this.items = items;
   }

   @Override
   public final void run() {
      // Kind 0 deletes the listed keys; any other kind inserts the listed titles. applyUpdate
      // posts 0 for removals and 1 for additions.
      switch(this.kind) {
         case 0: {
            CacheStore store = this.store;
            List items = this.items;
            store.source.deleteByKeys(items);
            break;
         }
         default: {
            CacheStore store = this.store;
            List items = this.items;
            store.source.insertAll(items);
         }
      }
   }
}
