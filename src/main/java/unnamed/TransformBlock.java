/*
 * Wraps an nr2 block and turns its wildcard types into exact ones through an unchecked raw cast,
 * so getBlock can return one concrete type.
 */
package unnamed;

public final class TransformBlock<T, R> {
    public final nr2<ff1<T, R>, T, u31<? super R>, Object> block;

    @SuppressWarnings("unchecked")
    public TransformBlock(nr2<? super ff1<T, R>, ? super T, ? super u31<? super R>, ? extends Object> block) {
        this.block = (nr2<ff1<T, R>, T, u31<? super R>, Object>) (nr2) block;
    }

    public final nr2<ff1<T, R>, T, u31<? super R>, Object> getBlock() {
        return this.block;
    }
}
