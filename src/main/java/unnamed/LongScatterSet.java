/*
 * A lookup hashes the key, then checks eight-slot windows of control bytes for candidate keys.
 * joinToString, equals and hashCode instead walk the control words from the start, skipping whole
 * groups that hold no full slot. Equality and hashCode depend only on which keys are present, not
 * on where they sit, and equals compares size before any key.
 */
package unnamed;

/**
 * A set of long keys stored with open addressing; slots are probed in groups
 * of eight through their control bytes.
 */
public abstract class LongScatterSet {
   public long[] slots = ScatterSetUtils.emptyKeys();

   public long[] control = ScatterGroups.EMPTY_GROUP;

   public int size;

   public int mask;

   public LongScatterSet() {
   }

   public LongScatterSet(ConstructorMarker marker) {
      this();
   }

   public final int getMask() {
      return this.mask;
   }

   public final boolean contains(long key) {
      // The multiply and shift-xor spread the key's hash. The low seven bits become the
      // fingerprint matched against control bytes, and the remaining bits pick the first probe
      // position.
      int hash = Long.hashCode(key) * -862048943;
      hash ^= hash << 16;
      int fingerprint = hash & 127;
      int mask = this.mask;
      int probeOffset = hash >>> 7 & mask;
      int probeIndex = 0;

      while(true) {
         long[] control = this.control;
         int groupIndex = probeOffset >> 3;
         // Builds the eight control bytes starting at probeOffset from two adjacent words. For
         // probeOffset 13, shift is 40, so bytes 5 to 7 of word 1 and bytes 0 to 4 of word 2 make
         // slots 13 to 20. When shift is 0, the sign mask zeroes the high-word term, since a Java
         // shift by 64 would leave the word unchanged.
         int shift = (probeOffset & 7) << 3;
         long group = control[groupIndex + 1] << 64 - shift & -((long)shift) >> 63 | control[groupIndex] >>> shift;
         long matches = (long)fingerprint * 72340172838076673L ^ group;
         // Each set bit left in matches marks a candidate slot in the window, which is confirmed
         // against the stored key below.
         matches = ~matches & matches - 72340172838076673L & -9187201950435737472L;

         int index;
         while(true) {
            if(matches != 0L) {
               // Trailing zeros divided by eight give the byte position in the window; for
               // example, 19 trailing zeros means position 2, slot probeOffset + 2 wrapped by
               // mask.
               index = (Long.numberOfTrailingZeros(matches) >> 3) + probeOffset & mask;
               if(this.slots[index] != key) {
                  matches &= matches - 1L;
                  continue;
               }
            } else {
               // without an empty slot in this group the key may lie further on
               if((group & ~group << 6 & -9187201950435737472L) == 0L) {
                  probeIndex += 8;
                  // The step grows by eight each time, so successive windows start 8, 16, 24 slots
                  // past the previous one.
                  probeOffset = probeOffset + probeIndex & mask;
                  break;
               }
               index = -1;
            }
            return index >= 0;
         }
      }
   }

   public final String joinToString(CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated) {
      StringBuilder sb = new StringBuilder();
      sb.append(prefix);
      long[] keys = this.slots;
      long[] state = this.control;
      int lastIndex = state.length - 2;
      if(lastIndex >= 0) {
         int i = 0;
         int count = 0;

         while(true) {
            long slot = state[i];
            // skips groups in which every slot is empty or deleted
            if((~slot << 7 & slot & -9187201950435737472L) != -9187201950435737472L) {
               // Is 8 for every group before lastIndex and 7 at lastIndex: only a difference of 0
               // complements to -1, whose top bit shifts down to 1.
               int groupSize = 8 - (~(i - lastIndex) >>> 31);

               for(int j = 0; j < groupSize; ++j) {
                  // a full slot has its high control bit clear
                  if((255L & slot) < 128L) {
                     long key = keys[(i << 3) + j];
                     // With the default limit of -1, count never matches, so every key is printed;
                     // a limit of 0 prints only the truncated text.
                     if(count == limit) {
                        sb.append(truncated);
                        return sb.toString();
                     }

                     if(count != 0) {
                        sb.append(separator);
                     }

                     sb.append(key);

                     ++count;
                  }

                  slot >>= 8;
               }

               // A short group is the one at lastIndex, so the scan ends here.
               if(groupSize != 8) {
                  break;
               }
            }

            if(i == lastIndex) {
               break;
            }

            ++i;
         }
      }

      sb.append(postfix);
      return sb.toString();
   }

   public static String joinToString$default(LongScatterSet set, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, int defaultMask, Object unused) {
      if(unused != null) {
         Errors.unsupportedOperation("Super calls with default arguments not supported in this target, function: joinToString");
         return null;
      }

      if((defaultMask & 1) != 0) {
         separator = (CharSequence)", ";
      }

      if((defaultMask & 2) != 0) {
         prefix = (CharSequence)"";
      }

      if((defaultMask & 4) != 0) {
         postfix = (CharSequence)"";
      }

      if((defaultMask & 8) != 0) {
         limit = -1;
      }

      if((defaultMask & 16) != 0) {
         truncated = (CharSequence)"...";
      }

      return set.joinToString(separator, prefix, postfix, limit, truncated);
   }

   @Override
   public boolean equals(Object o) {
      if(o == this) {
         return true;
      } else if(!(o instanceof LongScatterSet)) {
         return false;
      } else {
         LongScatterSet other = (LongScatterSet)o;
         // Sizes are checked first so that the one-way containment test below also proves the
         // reverse.
         if(other.size != this.size) {
            return false;
         } else {
            long[] keys = this.slots;
            long[] state = this.control;
            int lastIndex = state.length - 2;
            if(lastIndex >= 0) {
               int i = 0;

               while(true) {
                  long slot = state[i];
                  if((~slot << 7 & slot & -9187201950435737472L) != -9187201950435737472L) {
                     int groupSize = 8 - (~(i - lastIndex) >>> 31);

                     for(int j = 0; j < groupSize; ++j) {
                        if((255L & slot) < 128L && !other.contains(keys[(i << 3) + j])) {
                           return false;
                        }

                        slot >>= 8;
                     }

                     if(groupSize != 8) {
                        return true;
                     }
                  }

                  if(i == lastIndex) {
                     return true;
                  }

                  ++i;
               }
            }

            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      long[] keys = this.slots;
      long[] state = this.control;
      int lastIndex = state.length - 2;
      if(lastIndex >= 0) {
         int i = 0;
         int hash = 0;

         while(true) {
            long slot = state[i];
            if((~slot << 7 & slot & -9187201950435737472L) != -9187201950435737472L) {
               int groupSize = 8 - (~(i - lastIndex) >>> 31);

               for(int j = 0; j < groupSize; ++j) {
                  if((255L & slot) < 128L) {
                     // Summing makes the result independent of slot order, so two sets holding the
                     // same keys in different layouts hash alike.
                     hash += Long.hashCode(keys[(i << 3) + j]);
                  }

                  slot >>= 8;
               }

               if(groupSize != 8) {
                  return hash;
               }
            }

            if(i == lastIndex) {
               return hash;
            }

            ++i;
         }
      }

      return 0;
   }

   @Override
   public String toString() {
      // Mask 25 is bits 1, 8 and 16, taking the default separator, a limit of -1 and the default
      // truncation text, while prefix and postfix come out as [ and ].
      return joinToString$default(this, (CharSequence)null, (CharSequence)"[", (CharSequence)"]", 0, (CharSequence)null, 25, (Object)null);
   }
}
