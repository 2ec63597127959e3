/*
 * Immutable event carrying a required payload, a priority and optional product data. Equality and
 * hashing cover all three fields, and two null product data values count as equal. toString also
 * prints code and eventContext entries, which are always null because the class has no such
 * fields.
 */
package transport.event;

// The event's priority and product data are Datatransport's Priority and ProductData (their merged names
// ContinuationForPostRaw / AutoLoginDestination name no class here).
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.ProductData;

public final class TransportEvent {
   public final Object payload;
   public final Priority priority;
   public final ProductData productData;

   public TransportEvent(Object payload, Priority priority, ProductData productData) {
      // Only payload is checked for null; priority is dereferenced later in equals and hashCode,
      // and productData may stay null.
      if (payload == null) {
         throw new NullPointerException("Null payload");
      } else {
         this.payload = payload;
         this.priority = priority;
         this.productData = productData;
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (other == this) {
         return true;
      } else {
         if (other instanceof TransportEvent) {
            TransportEvent event = (TransportEvent)other;
            ProductData otherProductData = event.productData;
            // Payload and priority must both match by equals before product data is compared.
            if (this.payload.equals(event.payload) && this.priority.equals(event.priority)) {
               ProductData productData = this.productData;
               // Null product data matches only null product data.
               if (productData == null) {
                  if (otherProductData == null) {
                     return result;
                  }
               } else if (productData.equals(otherProductData)) {
                  return result;
               }

               result = false;
            } else {
               result = false;
            }
         } else {
            result = false;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      int prime = 1000003;
      // Each field's hash is xored in and then multiplied by 1000003. The seed prime * prime
      // overflows int: 1000006000009 wraps to -721379959.
      int hash = ((prime * prime ^ this.payload.hashCode()) * prime ^ this.priority.hashCode()) * prime;
      ProductData productData = this.productData;
      int productHash;
      if (productData == null) {
         // Null product data hashes as 0, in line with equals treating two nulls as equal.
         productHash = 0;
      } else {
         productHash = productData.hashCode();
      }

      return (hash ^ productHash) * prime;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("Event{code=");
      // Code and eventContext are not fields of this class, so null is appended for both.
      sb.append((Object)null);
      sb.append(", payload=");
      sb.append(this.payload);
      sb.append(", priority=");
      sb.append(this.priority);
      sb.append(", productData=");
      sb.append(this.productData);
      sb.append(", eventContext=");
      sb.append((Object)null);
      sb.append("}");
      return sb.toString();
   }
}
