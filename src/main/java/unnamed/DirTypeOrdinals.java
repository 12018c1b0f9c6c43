package unnamed;

import solsavo.tool.DirType;

class DirTypeOrdinals {
  static final int[] ordinals = new int[DirType.values().length];


  static {
    try {
      ordinals[DirType.SOURCES.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
      // Ignore.
    }
    try {
      ordinals[DirType.TEST_SOURCES.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
      // Ignore.
    }
    try {
      ordinals[DirType.JAR_CLASSES.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
      // Ignore.
    }
    try {
      ordinals[DirType.JAR_SOURCES.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
      // Ignore.
    }
    try {
      ordinals[DirType.DOCUMENTATION.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
      // Ignore.
    }
    try {
      ordinals[DirType.OTHER_DOCUMENTATION.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
      // Ignore.
    }
    try {
      ordinals[DirType.RESOURCE.ordinal()] = 7;
    } catch (NoSuchFieldError e) {
      // Ignore.
    }
    try {
      ordinals[DirType.TEST_RESOURCE.ordinal()] = 8;
    } catch (NoSuchFieldError e) {
      // Ignore.
    }
  }
}
