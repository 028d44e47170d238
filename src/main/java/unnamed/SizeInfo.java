/*
 * An immutable pair of width and height, built through SizeInfoBuilder, whose fields start at 0;
 * EMPTY is therefore a 0 by 0 size. The getters carry ProtoField tags, 1 for width and 2 for
 * height.
 */
package unnamed;

public final class SizeInfo {
    
    public static final SizeInfo EMPTY = SizeInfo.builder().build();
    
    public final long width;
    
    public final long height;
    
    public static SizeInfo.SizeInfoBuilder builder() {
        return new SizeInfo.SizeInfoBuilder();
    }
    
    @ProtoField(tag = 2)
    public long getHeight() {
        return height;
    }
    
    @ProtoField(tag = 1)
    public long getWidth() {
        return width;
    }
    
    public SizeInfo(long width, long height) {
        this.width = width;
        this.height = height;
    }
    
    public static final class SizeInfoBuilder {
        public long width = 0L;
        public long height = 0L;
        
        /**
         * Each call creates a new SizeInfo from the current values, so a builder can be reused,
         * and later setter calls do not change sizes already built.
         */
        public SizeInfo build() {
            return new SizeInfo(this.width, this.height);
        }
        
        public SizeInfo.SizeInfoBuilder setHeight(long height) {
            this.height = height;
            return this;
        }
        
        public SizeInfo.SizeInfoBuilder setWidth(long width) {
            this.width = width;
            return this;
        }
    }
}
