/*
 * Default-argument bridges for LocalFileCache. Each one checks the mask bit for the checksum
 * parameter and, when that bit is set, replaces the checksum with null before calling the real
 * method.
 */
package unnamed;

import com.revenuecat.purchases.models.Checksum;
import com.revenuecat.purchases.storage.LocalFileCache;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.security.NoSuchAlgorithmException;

public final class LocalFileCacheKt {

   public static URI generateLocalFilesystemURI$default(LocalFileCache cache, URL url, Checksum checksum, int mask, Object handler) {
      // A non-null handler marks a super call, which goes to throwUnsupported instead of reaching
      // the cache.
      if(handler == null) {
         // The mask value 2 flags the checksum, the second parameter, as omitted; for example,
         // mask 2 passes null, while mask 0 passes the given checksum.
         if((mask & 2) != 0) {
            checksum = null;
         }

         return cache.generateLocalFilesystemURI(url, checksum);
      } else {
         UnsupportedOperations.throwUnsupported("Super calls with default arguments not supported in this target, function: generateLocalFilesystemURI");
         return null;
      }
   }

   public static void saveData$default(LocalFileCache cache, InputStream stream, URI uri, Checksum checksum, int mask, Object handler) throws IOException, NoSuchAlgorithmException {
      if(handler == null) {
         // Here the checksum is the third parameter, so its flag is the mask value 4; for example,
         // mask 4 saves with a null checksum.
         if((mask & 4) != 0) {
            checksum = null;
         }

         cache.saveData(stream, uri, checksum);
      } else {
         UnsupportedOperations.throwUnsupported("Super calls with default arguments not supported in this target, function: saveData");
      }
   }
}
