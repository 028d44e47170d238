/*
 * Keeps the tree of hit nodes that pointers have passed through, held in a HitPathTracker, and
 * forwards dispatch, cleanup and reset to it. addHitPaths merges one pointer's hit path into that
 * tree and records, per pointer id, the nodes the path touched; for touch events those per-pointer
 * lists are then handed to the tracker through addCachedHitPaths.
 */
package unnamed;

import java.util.List;

public final class PointerHitTester {

   public final Owner owner;
   public final HitPathTracker hitPathTracker;
   public final LongObjectMap<HitNodeList<HitNode>> cache;

   public PointerHitTester(Owner owner) {
      this.owner = owner;
      this.hitPathTracker = new HitPathTracker();
      this.cache = new LongObjectMap<>(10);
   }

   @SuppressWarnings({"unchecked", "rawtypes"})
   public final void addHitPaths(long pointerId, List<? extends androidx.compose.ui.d.c> pointerHitNodes, boolean isTouchEvent) {
      HitPathTracker parent = this.hitPathTracker;
      this.cache.g();
      int size = pointerHitNodes.size();
      // While merging is true each node is looked for among the current parent's children; the
      // first miss turns it off for good, so every later node in the path is created fresh.
      // Example: path A, B, C with A and B already present reuses A and B and creates only C.
      boolean merging = true;

      for(int index = 0; index < size; index++) {
         androidx.compose.ui.d.c node = pointerHitNodes.get(index);
         if(merging) {
            MutableVector<HitNode> children = parent.g();
            int childCount = children.w();
            Object match;
            search: {
               if(childCount > 0) {
                  Object[] content = children.v();
                  int childIndex = 0;

                  do {
                     match = content[childIndex];
                     if(Intrinsics.b(((HitNode)match).getModifierNode(), node)) {
                        break search;
                     }
                  } while(++childIndex < childCount);
               }

               match = null;
            }

            HitNode existing = (HitNode)match;
            // A reused node is marked in and gains this pointer id, then becomes the parent for
            // the next node.
            if(existing != null) {
               existing.markIsIn();
               existing.getPointerIds().add(pointerId);
               LongObjectMap<HitNodeList<HitNode>> map = this.cache;
               Object list = map.b(pointerId);
               // A null list gets a new HitNodeList, passed with pointerId to the cache before the
               // add.
               if(list == null) {
                  list = new HitNodeList<>(0, 1, null);
                  ((LongObjectMap)map).o(pointerId, list);
               }

               ((HitNodeList)list).add(existing);
               parent = existing;
               continue;
            }

            merging = false;
         }

         HitNode created = new HitNode(node);
         created.getPointerIds().add(pointerId);
         LongObjectMap<HitNodeList<HitNode>> map = this.cache;
         Object list = map.b(pointerId);
         if(list == null) {
            list = new HitNodeList<>(0, 1, null);
            ((LongObjectMap)map).o(pointerId, list);
         }

         ((HitNodeList)list).add(created);
         parent.g().e(created);
         parent = created;
      }

      if(isTouchEvent) {
         LongObjectMapData map = this.cache;
         long[] keys = map.b;
         Object[] values = map.c;
         long[] metadata = map.a;
         int lastGroup = metadata.length - 2;
         if(lastGroup >= 0) {
            int group = 0;

            // Visit every occupied slot of the map's metadata groups.
            while(true) {
               long slot = metadata[group];
               if((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                  // Earlier groups have 8 slots and the last group 7: the shift yields 0 while
                  // group is below lastGroup and 1 when they are equal.
                  int slotCount = 8 - (~(group - lastGroup) >>> 31);
                  for(int slotIndex = 0; slotIndex < slotCount; slotIndex++) {
                     if((0xffL & slot) < 128L) {
                        // Each group covers 8 entries, so slot 3 of group 2 is entry 19 in keys
                        // and values.
                        int entry = (group << 3) + slotIndex;
                        this.addCachedHitPaths(keys[entry], (HitNodeList<HitNode>)values[entry]);
                     }

                     slot >>= 8;
                  }

                  // Only the last group has fewer than 8 slots, so this return ends the walk after
                  // it.
                  if(slotCount != 8) {
                     return;
                  }
               }

               if(group == lastGroup) {
                  return;
               }

               group++;
            }
         }
      }

   }

   public final void cleanUpHitPaths() {
      this.hitPathTracker.c();
   }

   public final boolean dispatchChanges(InternalPointerEvent internalPointerEvent, boolean isMainPass) {
      if(this.hitPathTracker.a(internalPointerEvent.b(), this.owner, internalPointerEvent, isMainPass)) {
         // Both calls run before the OR, so e still runs when f returns true; a short-circuit form
         // would skip it.
         boolean recevierHasConsumedChildren = this.hitPathTracker.f(internalPointerEvent.b(), this.owner, internalPointerEvent, isMainPass);
         boolean cleanedUp = this.hitPathTracker.e(internalPointerEvent);
         return cleanedUp || recevierHasConsumedChildren;
      } else {
         return false;
      }
   }

   public final void resetHitPaths() {
      this.hitPathTracker.d();
      this.cleanUpHitPaths();
   }

   public final void removeDetached() {
      this.hitPathTracker.h();
   }

   public final void addCachedHitPaths(long pointerId, HitNodeList<HitNode> children) {
      this.hitPathTracker.i(pointerId, children);
   }
}
