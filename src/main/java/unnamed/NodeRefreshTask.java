package unnamed;

class NodeRefreshTask
implements AddAttempt {
        NodeRefreshTask(BreakpointManager manager, TreeNodeModel node, TreeNodeModel nodeCopy, NodePairHandler notifier, boolean includeChildren, boolean expand) {
            this.manager = manager;
            this.node = node;
            this.nodeCopy = nodeCopy;
            this.notifier = notifier;
            this.childrenOnly = includeChildren;
            this.reset = expand;
        }
        final TreeNodeModel node;
        final TreeNodeModel nodeCopy;
        final NodePairHandler notifier;
        final boolean childrenOnly;
        final boolean reset;
        final BreakpointManager manager;
        public boolean attempt() {
            manager.notifyNode(node, nodeCopy, notifier, childrenOnly, reset);
            return true;
        }
        @Override
        public String toString() {
            return label;
        }
        private static String label = fromXorChars(toXorChars(""));

        // Decodes the obfuscated string constant.
        private static char[] toXorChars(
                String s) {
            char[] chars = s.toCharArray();
            if (chars.length == 1) {
                chars[0] ^= 0x1b;
            }
            return chars;
        }


        private static String fromXorChars(
                char[] chars) {
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 42;
                        break;
                    case 1:
                        key = 63;
                        break;
                    case 2:
                        key = 90;
                        break;
                    case 3:
                        key = 53;
                        break;
                    default:
                        key = 27;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            return new String(chars).intern();
        }
 
    
    }
