package app.cache;

import app.playback.PlayerDelegate;

import repository.PersistentTitleBackedStore;

public final class CacheStore extends PlayerDelegate {
   /**
    * Once true, getItems stops reading storage. It is set after the first full load.
    */
   public boolean loaded;
   public final PersistentTitleBackedStore source;

   /**
    * The storage source is fixed for the store's life, and all CacheTask writes go to it.
    */
   public CacheStore(PersistentTitleBackedStore source) {
      super(10);
      this.source = source;
   }
}
