/*
 * Static helpers for encoding repeated fields in a tag-and-value wire format. The compute*ListSize
 * methods return encoded byte counts for lists of each value type; most add a *NoTag sum of
 * element sizes to size × CodedOutput.computeTagSize. The write*List methods return without output
 * for null or empty lists and otherwise hand the whole list to a FieldWriter. The remaining
 * helpers merge two messages' map fields, extensions and unknown fields, and move enum values
 * rejected by a filter into the unknown-field set.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public final class WireListUtil {

    /**
     * One shared instance, which getUnknownFieldSchema hands out.
     */
    public static final UnknownFieldSchema2<?, ?> unknownFieldSchema = new DefaultUnknownFieldSchema();

    /**
     * Every fixed64 element has the same width, so one sample from computeFixed64Size with value
     * 0, times the count, is the total. Element values are never read.
     */
    public static int computeFixed64ListSize(int fieldArg, List<?> valueArg, boolean z) {
        int size = valueArg.size();
        return size == 0 ? 0 : size * CodedOutput.computeFixed64Size(fieldArg, 0L);
    }

    /**
     * Eight bytes per element without tags: 5 elements give 5 << 3 = 40.
     */
    public static int computeFixed64ListSizeNoTag(List<?> list) {
        return list.size() << 3;
    }

    /**
     * The packed flag goes to the writer unchanged; no value is inspected here.
     */
    public static void writeFixed32List(int tag, List<Integer> valueArg, FieldWriter writer, boolean packed) throws CodedOutput.WriteException {
        if (valueArg == null || valueArg.isEmpty()) {
            return;
        }
        writer.writeFixed32List(tag, valueArg, packed);
    }

    /**
     * Example: three values whose computeInt32SizeNoTag results are 1, 2 and 1, with a 1-byte tag,
     * give 4 + 3 × 1 = 7.
     */
    public static int computeInt32ListSize(int fieldArg, List<Integer> valueArg, boolean z) {
        int size = valueArg.size();
        return size == 0 ? 0 : computeInt32ListSizeNoTag(valueArg) + (size * CodedOutput.computeTagSize(fieldArg));
    }

    /**
     * Both loops give the same sum. IntList elements are read as primitives with getInt; any other
     * list goes through boxed get calls, where a null element throws NullPointerException on
     * unboxing.
     */
    public static int computeInt32ListSizeNoTag(List<Integer> list) {
        int size = list.size();
        int i = 0;
        int i2 = 0;
        if (size == 0) {
            return 0;
        }
        if (!(list instanceof IntList)) {
            int i3 = 0;
            while (i2 < size) {
                i3 += CodedOutput.computeInt32SizeNoTag(list.get(i2).intValue());
                i2++;
            }
            return i3;
        }
        IntList valueArg = (IntList) list;
        int i4 = 0;
        while (i < size) {
            i4 += CodedOutput.computeInt32SizeNoTag(valueArg.getInt(i));
            i++;
        }
        return i4;
    }

    public static void writeInt64List(int tag, List<Long> valueArg, FieldWriter writer, boolean packed) throws CodedOutput.WriteException {
        if (valueArg == null || valueArg.isEmpty()) {
            return;
        }
        writer.writeInt64List(tag, valueArg, packed);
    }

    /**
     * Same shape as computeInt32ListSize: the element sizes plus one tag per element, or 0 for an
     * empty list.
     */
    public static int computeInt64ListSize(int tag, List<Long> list, boolean z) {
        if (!(list.size() == 0)) {
            return computeInt64ListSizeNoTag(list) + (list.size() * CodedOutput.computeTagSize(tag));
        }
        return 0;
    }

    /**
     * LongList is read with getLong; other lists are read by unboxing each Long.
     */
    public static int computeInt64ListSizeNoTag(List<Long> list) {
        int size = list.size();
        int i = 0;
        int i2 = 0;
        if (size == 0) {
            return 0;
        }
        if (!(list instanceof LongList)) {
            int i3 = 0;
            while (i2 < size) {
                i3 += CodedOutput.computeInt64SizeNoTag(list.get(i2).longValue());
                i2++;
            }
            return i3;
        }
        LongList valueArg = (LongList) list;
        int i4 = 0;
        while (i < size) {
            i4 += CodedOutput.computeInt64SizeNoTag(valueArg.getLong(i));
            i++;
        }
        return i4;
    }

    public static void writeFloatList(int tag, List<Float> valueArg, FieldWriter writer, boolean packed) throws CodedOutput.WriteException {
        if (valueArg == null || valueArg.isEmpty()) {
            return;
        }
        writer.writeFloatList(tag, valueArg, packed);
    }

    public static int computeUInt32ListSize(int i, List<Integer> list, boolean z) {
        int size = list.size();
        return size == 0 ? 0 : computeUInt32ListSizeNoTag(list) + (size * CodedOutput.computeTagSize(i));
    }

    /**
     * Same branching as computeInt32ListSizeNoTag; only the per-element size call differs.
     */
    public static int computeUInt32ListSizeNoTag(List<Integer> list) {
        int size = list.size();
        int i = 0;
        int i2 = 0;
        if (size == 0) {
            return 0;
        }
        if (!(list instanceof IntList)) {
            int i3 = 0;
            while (i2 < size) {
                i3 += CodedOutput.computeUInt32SizeNoTag(list.get(i2).intValue());
                i2++;
            }
            return i3;
        }
        IntList valueArg = (IntList) list;
        int i4 = 0;
        while (i < size) {
            i4 += CodedOutput.computeUInt32SizeNoTag(valueArg.getInt(i));
            i++;
        }
        return i4;
    }

    public static void writeEnumList(int tag, List<Integer> valueArg, FieldWriter writer, boolean packed) throws CodedOutput.WriteException {
        if (valueArg == null || valueArg.isEmpty()) {
            return;
        }
        writer.writeEnumList(tag, valueArg, packed);
    }

    public static int computeSInt64ListSize(int i, List<Long> list, boolean z) {
        int size = list.size();
        return size == 0 ? 0 : computeSInt64ListSizeNoTag(list) + (size * CodedOutput.computeTagSize(i));
    }

    /**
     * Each value is sized with computeSInt64SizeNoTag; the LongList branch avoids boxing.
     */
    public static int computeSInt64ListSizeNoTag(List<Long> list) {
        int size = list.size();
        int i = 0;
        int i2 = 0;
        if (size == 0) {
            return 0;
        }
        if (!(list instanceof LongList)) {
            int i3 = 0;
            while (i2 < size) {
                i3 += CodedOutput.computeSInt64SizeNoTag(list.get(i2).longValue());
                i2++;
            }
            return i3;
        }
        LongList valueArg = (LongList) list;
        int i4 = 0;
        while (i < size) {
            i4 += CodedOutput.computeSInt64SizeNoTag(valueArg.getLong(i));
            i++;
        }
        return i4;
    }

    public static void writeSInt64List(int tag, List<Long> valueArg, FieldWriter writer, boolean packed) throws CodedOutput.WriteException {
        if (valueArg == null || valueArg.isEmpty()) {
            return;
        }
        writer.writeSInt64List(tag, valueArg, packed);
    }

    public static int computeSInt32ListSize(int i, List<Integer> list, boolean z) {
        int size = list.size();
        return size == 0 ? 0 : computeSInt32ListSizeNoTag(list) + (size * CodedOutput.computeTagSize(i));
    }

    /**
     * Each value is sized with computeSInt32SizeNoTag; the IntList branch avoids boxing.
     */
    public static int computeSInt32ListSizeNoTag(List<Integer> list) {
        int size = list.size();
        int i = 0;
        int i2 = 0;
        if (size == 0) {
            return 0;
        }
        if (!(list instanceof IntList)) {
            int i3 = 0;
            while (i2 < size) {
                i3 += CodedOutput.computeSInt32SizeNoTag(list.get(i2).intValue());
                i2++;
            }
            return i3;
        }
        IntList valueArg = (IntList) list;
        int i4 = 0;
        while (i < size) {
            i4 += CodedOutput.computeSInt32SizeNoTag(valueArg.getInt(i));
            i++;
        }
        return i4;
    }

    public static void writeSInt32List(int tag, List<Integer> valueArg, FieldWriter writer, boolean packed) throws CodedOutput.WriteException {
        if (valueArg == null || valueArg.isEmpty()) {
            return;
        }
        writer.writeSInt32List(tag, valueArg, packed);
    }

    public static int computeUInt64ListSize(int i, List<Long> list, boolean z) {
        int size = list.size();
        return size == 0 ? 0 : computeUInt64ListSizeNoTag(list) + (size * CodedOutput.computeTagSize(i));
    }

    /**
     * Each value is sized with computeUInt64SizeNoTag; the LongList branch avoids boxing.
     */
    public static int computeUInt64ListSizeNoTag(List<Long> list) {
        int size = list.size();
        int i = 0;
        int i2 = 0;
        if (size == 0) {
            return 0;
        }
        if (!(list instanceof LongList)) {
            int i3 = 0;
            while (i2 < size) {
                i3 += CodedOutput.computeUInt64SizeNoTag(list.get(i2).longValue());
                i2++;
            }
            return i3;
        }
        LongList valueArg = (LongList) list;
        int i4 = 0;
        while (i < size) {
            i4 += CodedOutput.computeUInt64SizeNoTag(valueArg.getLong(i));
            i++;
        }
        return i4;
    }

    public static void writeUInt64List(int tag, List<Long> valueArg, FieldWriter writer, boolean packed) throws CodedOutput.WriteException {
        if (valueArg == null || valueArg.isEmpty()) {
            return;
        }
        writer.writeUInt64List(tag, valueArg, packed);
    }

    public static void writeUInt32List(int tag, List<Integer> valueArg, FieldWriter writer, boolean packed) throws CodedOutput.WriteException {
        if (valueArg == null || valueArg.isEmpty()) {
            return;
        }
        writer.writeUInt32List(tag, valueArg, packed);
    }

    public static void writeFixed64List(int tag, List<Long> valueArg, FieldWriter writer, boolean packed) throws CodedOutput.WriteException {
        if (valueArg == null || valueArg.isEmpty()) {
            return;
        }
        writer.writeFixed64List(tag, valueArg, packed);
    }

    public static void writeSFixed32List(int tag, List<Integer> valueArg, FieldWriter writer, boolean packed) throws CodedOutput.WriteException {
        if (valueArg == null || valueArg.isEmpty()) {
            return;
        }
        writer.writeSFixed32List(tag, valueArg, packed);
    }

    public static void writeSFixed64List(int tag, List<Long> valueArg, FieldWriter writer, boolean packed) throws CodedOutput.WriteException {
        if (valueArg == null || valueArg.isEmpty()) {
            return;
        }
        writer.writeSFixed64List(tag, valueArg, packed);
    }

    /**
     * A LazyField goes to computeLazyFieldSize; any other object is cast to Message, and a
     * different type throws ClassCastException.
     */
    public static int computeFieldSize(int i, Object obj, FieldSchema fieldSchema) {
        return obj instanceof LazyField ? CodedOutput.computeLazyFieldSize(i, (LazyField) obj) : CodedOutput.computeMessageSize(i, (Message) obj, fieldSchema);
    }

    /**
     * The tag bytes for all elements are counted up front, then each element's
     * computeBytesSizeNoTag is added.
     */
    public static int computeByteStringListSize(int i, List<ByteString> list) {
        int size = list.size();
        int i2 = 0;
        if (size == 0) {
            return 0;
        }
        int total = size * CodedOutput.computeTagSize(i);
        while (i2 < list.size()) {
            total += CodedOutput.computeBytesSizeNoTag(list.get(i2));
            i2++;
        }
        return total;
    }

    /**
     * Each element is sized with computeGroupSize, which takes the field number itself, so no
     * separate tag total is added here.
     */
    public static int computeMessageListSize(int i, List<Message> list, FieldSchema fieldSchema) {
        int size = list.size();
        int i2 = 0;
        int i3 = 0;
        if (size == 0) {
            return 0;
        }
        while (i3 < size) {
            i2 += CodedOutput.computeGroupSize(i, list.get(i3), fieldSchema);
            i3++;
        }
        return i2;
    }

    /**
     * One computeBoolSize sample times the count gives the total, because every element is sized
     * with the same value true.
     */
    public static int computeBoolListSize(int fieldArg, List<?> valueArg, boolean z) {
        int size = valueArg.size();
        return size == 0 ? 0 : size * CodedOutput.computeBoolSize(fieldArg, true);
    }

    public static int getListSize(List<?> list) {
        return list.size();
    }

    /**
     * The builder is created from obj only for the first rejected value. Callers pass the returned
     * builder back in, so later values join the same builder.
     */
    public static <UT, UB> UB storeUnknownVarint(Object obj, int i, int i2, UB ub, UnknownFieldSchema2<UT, UB> unknownFieldSchema2) {
        if (ub == null) {
            ub = unknownFieldSchema2.getBuilderFromMessage(obj);
        }
        unknownFieldSchema2.addVarint(ub, i, i2);
        return ub;
    }

    /**
     * With a null filter, nothing is dropped and ub comes back unchanged. Values the filter
     * rejects are removed from valueArg, which must be mutable, and are stored as varints under
     * field i.
     */
    public static <UT, UB> UB filterUnknownEnums(Object obj, int i, List<Integer> valueArg, IntFilter filter, UB ub, UnknownFieldSchema2<UT, UB> unknownFieldSchema2) {
        if (filter == null) {
            return ub;
        }
        // Random-access lists are compacted in place with a write index instead of per-element
        // removal. Example: [1, 7, 2] with 7 rejected: 1 stays at 0, 7 goes to the unknown fields,
        // 2 moves to index 1, and subList(2, 3) is cleared, leaving [1, 2] in the original order.
        if (valueArg instanceof RandomAccess) {
            int size = valueArg.size();
            int i3 = 0;
            for (int i4 = 0; i4 < size; i4++) {
                Integer num = valueArg.get(i4);
                int intValue = num.intValue();
                if (filter.accepts(intValue)) {
                    // The set is skipped while nothing has been rejected yet, since the element is
                    // already in place.
                    if (i4 != i3) {
                        valueArg.set(i3, num);
                    }
                    i3++;
                } else {
                    ub = storeUnknownVarint(obj, i, intValue, ub, unknownFieldSchema2);
                }
            }
            if (i3 != size) {
                valueArg.subList(i3, size).clear();
            }
            return ub;
        }
        // Other lists drop rejected values through the iterator, which keeps the traversal valid
        // while removing.
        Iterator<Integer> it = valueArg.iterator();
        while (it.hasNext()) {
            int intValue2 = it.next().intValue();
            if (!filter.accepts(intValue2)) {
                ub = storeUnknownVarint(obj, i, intValue2, ub, unknownFieldSchema2);
                it.remove();
            }
        }
        return ub;
    }

    public static UnknownFieldSchema2<?, ?> getUnknownFieldSchema() {
        return unknownFieldSchema;
    }

    public static void writeByteStringList(int tag, List<ByteString> list, FieldWriter writer) throws CodedOutput.WriteException {
        if (list == null || list.isEmpty()) {
            return;
        }
        writer.writeBytesList(tag, list);
    }

    /**
     * The schema is passed to the writer together with the list.
     */
    public static void writeMessageList(int tag, List<?> valueArg, FieldWriter writer, FieldSchema schemaArg) throws CodedOutput.WriteException {
        if (!(valueArg == null || valueArg.isEmpty())) {
            writer.writeMessageList(tag, valueArg, schemaArg);
        }
    }

    public static void writeBoolList(int tag, List<Boolean> valueArg, FieldWriter writer, boolean packed) throws CodedOutput.WriteException {
        if (valueArg == null || valueArg.isEmpty()) {
            return;
        }
        writer.writeBoolList(tag, valueArg, packed);
    }

    public static void requireGeneratedMessage(Class<?> cls) {
        GeneratedMessage.class.isAssignableFrom(cls);
    }

    /**
     * Copies the extensions of t2 into t. The target's mutable extension set is fetched only when
     * the source has fields to merge.
     */
    public static <T, FT extends FieldDescriptor<FT>> void mergeExtensions(ExtensionSchema<FT> extensionSchema, T t, T t2) {
        FieldSet<FT> extensions = extensionSchema.getExtensions(t2);
        if (!extensions.fields.isEmpty()) {
            extensionSchema.getMutableExtensions(t).mergeFrom(extensions);
        }
    }

    /**
     * j is the field offset used with UnsafeUtil on both objects. The result of
     * mapFieldSchema.mergeFrom replaces t's field, while t2 is only read.
     */
    public static <T> void mergeMessageField(MapFieldSchema mapFieldSchema, T t, T t2, long j) {
        UnsafeUtil.putObject(t, j, mapFieldSchema.mergeFrom(UnsafeUtil.getObject(t, j), UnsafeUtil.getObject(t2, j)));
    }

    /**
     * Combines the unknown fields of t and t2 through schema.merge and stores the result on t.
     */
    public static <T, UT, UB> void mergeUnknownFields(UnknownFieldSchema2<UT, UB> schema, T t, T t2) {
        schema.setToMessage(t, schema.merge(schema.getFromMessage(t), schema.getFromMessage(t2)));
    }

    /**
     * Null-safe equality: two nulls are equal, and a null obj against a non-null obj2 gives false.
     */
    public static boolean objectsEqual(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    /**
     * Elements may be ByteString or String; any other type fails the String cast. EntryList
     * elements come from getEntry instead of get, and both branches size them the same way.
     */
    public static int computeStringListSize(int i, List<?> list) {
        int size = list.size();
        int i2 = 0;
        int i3 = 0;
        if (size == 0) {
            return 0;
        }
        int total = CodedOutput.computeTagSize(i) * size;
        if (!(list instanceof EntryList)) {
            while (i2 < size) {
                Object obj = list.get(i2);
                total += obj instanceof ByteString ? CodedOutput.computeBytesSizeNoTag((ByteString) obj) : CodedOutput.computeStringSizeNoTag((String) obj);
                i2++;
            }
            return total;
        }
        EntryList entryList = (EntryList) list;
        while (i3 < size) {
            Object entry = entryList.getEntry(i3);
            total += entry instanceof ByteString ? CodedOutput.computeBytesSizeNoTag((ByteString) entry) : CodedOutput.computeStringSizeNoTag((String) entry);
            i3++;
        }
        return total;
    }

    /**
     * Handles tags like computeByteStringListSize, but each element is a LazyField or else cast to
     * Message.
     */
    public static int computeLazyListSize(int i, List<?> list, FieldSchema fieldSchema) {
        int size = list.size();
        int i2 = 0;
        if (size == 0) {
            return 0;
        }
        int total = CodedOutput.computeTagSize(i) * size;
        while (i2 < size) {
            Object obj = list.get(i2);
            total += obj instanceof LazyField ? CodedOutput.computeLazyFieldSizeNoTag((LazyField) obj) : CodedOutput.computeMessageSizeNoTag((Message) obj, fieldSchema);
            i2++;
        }
        return total;
    }

    public static int computeEnumListSize(int i, List<Integer> list, boolean z) {
        int size = list.size();
        return size == 0 ? 0 : computeEnumListSizeNoTag(list) + (size * CodedOutput.computeTagSize(i));
    }

    /**
     * Same branching as the other *NoTag sums, using computeEnumSizeNoTag for each value.
     */
    public static int computeEnumListSizeNoTag(List<Integer> list) {
        int size = list.size();
        int i = 0;
        int i2 = 0;
        if (size == 0) {
            return 0;
        }
        if (!(list instanceof IntList)) {
            int i3 = 0;
            while (i2 < size) {
                i3 += CodedOutput.computeEnumSizeNoTag(list.get(i2).intValue());
                i2++;
            }
            return i3;
        }
        IntList valueArg = (IntList) list;
        int i4 = 0;
        while (i < size) {
            i4 += CodedOutput.computeEnumSizeNoTag(valueArg.getInt(i));
            i++;
        }
        return i4;
    }

    public static void writeStringList(int tag, List<String> valueArg, FieldWriter writer) throws CodedOutput.WriteException {
        if (valueArg == null || valueArg.isEmpty()) {
            return;
        }
        writer.writeStringList(tag, valueArg);
    }

    /**
     * As with message lists, the schema is passed to the writer together with the list.
     */
    public static void writeGroupList(int tag, List<?> valueArg, FieldWriter writer, FieldSchema schemaArg) throws CodedOutput.WriteException {
        if (!(valueArg == null || valueArg.isEmpty())) {
            writer.writeGroupList(tag, valueArg, schemaArg);
        }
    }

    public static void writeDoubleList(int tag, List<Double> valueArg, FieldWriter writer, boolean packed) throws CodedOutput.WriteException {
        if (valueArg == null || valueArg.isEmpty()) {
            return;
        }
        writer.writeDoubleList(tag, valueArg, packed);
    }

    /**
     * Like computeFixed64ListSize: one computeFixed32Size sample times the count.
     */
    public static int computeFixed32ListSize(int fieldArg, List<?> valueArg, boolean z) {
        int size = valueArg.size();
        return size == 0 ? 0 : size * CodedOutput.computeFixed32Size(fieldArg, 0);
    }

    /**
     * Four bytes per element without tags: 5 elements give 20.
     */
    public static int computeFixed32ListSizeNoTag(List<?> list) {
        return list.size() << 2;
    }

    public static void writeInt32List(int tag, List<Integer> valueArg, FieldWriter writer, boolean packed) throws CodedOutput.WriteException {
        if (valueArg == null || valueArg.isEmpty()) {
            return;
        }
        writer.writeInt32List(tag, valueArg, packed);
    }
}
