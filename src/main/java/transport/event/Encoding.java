/*
 * Value type naming an encoding. A null name is rejected at construction, so equals and hashCode
 * use the name without null checks.
 */
package transport.event;

import com.appsflyer.internal.i_2;

public final class Encoding {
   public final String name;

   public Encoding(String name) {
      if (name != null) {
         this.name = name;
      } else {
         // The failure happens before any field is set, so no Encoding ever holds a null name.
         throw new NullPointerException("name is null");
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Encoding)) {
         return false;
      } else {
         return this.name.equals(((Encoding)other).name);
      }
   }

   @Override
   public final int hashCode() {
      // Xoring a fixed constant into the name's hash still gives equal names equal hashes.
      return 1000003 ^ this.name.hashCode();
   }

   @Override
   public final String toString() {
      return i_2.k(new StringBuilder("Encoding{name=\""), this.name, "\"}");
   }
}
