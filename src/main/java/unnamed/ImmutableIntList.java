/*
 * Collects integer ids in a builder's set, so duplicates are dropped, and copies them into a list
 * when build is called.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ImmutableIntList {
  public final ArrayList items;

  public ImmutableIntList(final Set<Integer> ids, final BuildToken token) {
    // The ids are copied into a new list, so later addId calls on the builder leave an already
    // built list unchanged; the order follows the HashSet's iteration, not insertion.
    this.items = new ArrayList(Collections.unmodifiableList(new ArrayList<>(ids)));
  }

  public final ArrayList getItems() {
    return items;
  }

  public static final class Builder {
    public final Set<Integer> ids = new HashSet<>();

    public Builder() {
    }

    public Builder addId(final int id) {
      ids.add(Integer.valueOf(id));
      return this;
    }

    public ImmutableIntList build() {
      // The constructor ignores the token, so null is passed.
      return new ImmutableIntList(ids, null);
    }
  }

  public static Builder builder() {
    return new Builder();
  }
}
