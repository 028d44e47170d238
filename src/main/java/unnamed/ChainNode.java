/*
 * Describes a chain node that exposes its settings inside a NodeWrapper, a list of string tags,
 * vj3 options and the following node through next().
 */
package unnamed;

import java.util.List;

public interface ChainNode {
    /** Wrapper class holding a node of the chain */
    public static final class NodeWrapper {
        public final ChainNode node;

        public NodeWrapper(ChainNode node) {
            this.node = node;
        }

        public ChainNode getNode() {
            return node;
        }
    }

    NodeWrapper getSettings();

    List<String> getTags();

    vj3 getOptions();

    public static final class NodeWrapperFactory {
        /**
         * Builds a new NodeWrapper on every call and does not cache, so two calls give two
         * distinct wrappers.
         */
        public static NodeWrapper wrap(ChainNode chainNode) {
            return new NodeWrapper(chainNode);
        }
    }

    ChainNode next();
}
