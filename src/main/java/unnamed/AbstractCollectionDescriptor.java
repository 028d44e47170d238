/*
 * Describes a list-shaped schema in which every element shares one element descriptor. The kind is
 * always the list kind, and element names are the decimal form of the index. Any non-negative
 * index maps back to that same descriptor, which has no annotations and is never optional. A
 * negative index goes to IndexChecks.throwIllegalIndex together with the serial name that
 * subclasses supply through getSerialName. Equality and hashing use only the element descriptor
 * and the serial name, so two subclasses with the same pair compare equal.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

public abstract class AbstractCollectionDescriptor implements SchemaDescriptor {
    public final SchemaDescriptor elementDescriptor;
    /**
     * Fixed at 1 in the constructor, so the descriptor reports a single element slot no matter how
     * many items a list holds.
     */
    public final int elementsCount;

    @Override
    public boolean isNullable() {
        return SchemaDescriptor.DefaultImpls.isNullable(this);
    }

    @Override
    public DescriptorKind getKind() {
        return StructureKinds.ListKind.INSTANCE;
    }

    @Override
    public SchemaDescriptor getElementDescriptor(int index) {
        // Accepts any non-negative index, not just 0, because every list position shares one
        // element type; for example, index 5 returns the same descriptor as index 0.
        if (index >= 0) {
            return this.elementDescriptor;
        } else {
            IndexChecks.throwIllegalIndex(index, this.getSerialName());
            return null;
        }
    }

    @Override
    public boolean isElementOptional(int index) {
        if (index >= 0) {
            return false;
        } else {
            IndexChecks.throwIllegalIndex(index, this.getSerialName());
            return false;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AbstractCollectionDescriptor)) {
            return false;
        } else {
            AbstractCollectionDescriptor that = (AbstractCollectionDescriptor) other;
            return Intrinsics.areEqual(this.elementDescriptor, that.elementDescriptor) && Intrinsics.areEqual(this.getSerialName(), that.getSerialName());
        }
    }

    public AbstractCollectionDescriptor(SchemaDescriptor elementDescriptor) {
        this.elementDescriptor = elementDescriptor;
        this.elementsCount = 1;
    }

    /**
     * Delegates to the one-argument constructor and ignores the marker.
     */
    public AbstractCollectionDescriptor(SchemaDescriptor elementDescriptor, ConstructorMarker marker) {
        this(elementDescriptor);
    }

    @Override
    public int hashCode() {
        // Combines exactly the two values that equals compares, using the multiplier 31, so equal
        // descriptors always hash alike.
        return this.elementDescriptor.hashCode() * 31 + this.getSerialName().hashCode();
    }

    @Override
    public String toString() {
        return this.getSerialName() + '(' + this.elementDescriptor + ')';
    }

    @Override
    public int indexOfElement(String name) {
        // Reverses getElementName: the name "3" parses to 3, while a name that is not an integer
        // goes to IllegalArgs.fail with the name and the message.
        Integer it = StringNumbers.toIntOrNull(name);
        if (it != null) {
            return it;
        } else {
            IllegalArgs.fail(name, " is not a valid list index");
            return 0;
        }
    }

    @Override
    public List<Annotation> getElementAnnotations(int index) {
        if (index >= 0) {
            return EmptyLists.emptyList();
        } else {
            IndexChecks.throwIllegalIndex(index, this.getSerialName());
            return null;
        }
    }

    @Override
    public List<Annotation> getAnnotations() {
        return SchemaDescriptor.DefaultImpls.getAnnotations(this);
    }

    @Override
    public boolean isInline() {
        return SchemaDescriptor.DefaultImpls.isInline(this);
    }

    @Override
    public String getElementName(int index) {
        return String.valueOf(index);
    }

    @Override
    public int getElementCount() {
        return this.elementsCount;
    }
}
