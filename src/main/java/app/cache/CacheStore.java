package app.cache;

import app.playback.PlayerDelegate;

import storage.TitleStorage;

public final class CacheStore extends PlayerDelegate {
   /**
    * Once true, getItems stops reading storage. It is set after the first full load and after any
    * add batch.
    */
   public boolean loaded;
   public final TitleStorage source;

   /**
    * The storage source is fixed for the store's life, and all CacheTask writes go to it.
    */
   public CacheStore(TitleStorage source) {
      super(10);
      this.source = source;
   }
}
