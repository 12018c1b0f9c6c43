package unnamed;

class ContextHolder {
  ContextHolder() {
  }
  ContextHolder(ContextHolderAccess access) {
    this();
  }
  private FileEntry2 handler;
  private LaunchType treeNode;
  private String title;

  static FileEntry2 setHandler(ContextHolder holder, FileEntry2 handler) {
    holder.handler = handler;
    return handler;
  }

  static LaunchType setTreeNode(ContextHolder holder, LaunchType treeNode) {
    holder.treeNode = treeNode;
    return treeNode;
  }

  static String setTitle(ContextHolder holder, String title) {
    holder.title = title;
    return title;
  }

  static FileEntry2 getHandler(ContextHolder holder) {
    return holder.handler;
  }

  static LaunchType getTreeNode(ContextHolder holder) {
    return holder.treeNode;
  }

  static String getTitle(ContextHolder holder) {
    return holder.title;
  }
}
