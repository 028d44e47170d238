/*
 * Key contract: feeds itself into a MessageDigest, defines equality and hashing, and offers a
 * UTF-8 charset.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {
	Charset CHARSET = Charset.forName("UTF-8");

	void updateDigest(MessageDigest messageDigest);

	@Override
	boolean equals(Object obj);

	@Override
	int hashCode();
}
