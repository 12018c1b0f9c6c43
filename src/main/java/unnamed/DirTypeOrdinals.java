package unnamed;

import solsavo.tool.DirType;

class DirTypeOrdinals {
  static final int[] ordinals = new int[DirType.values().length];


  static {
    try {
      ordinals[DirType.SRC.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
      // Ignore.
    }
    try {
      ordinals[DirType.CLASSES.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
      // Ignore.
    }
    try {
      ordinals[DirType.TMP.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
      // Ignore.
    }
    try {
      ordinals[DirType.DOC.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
      // Ignore.
    }
    try {
      ordinals[DirType.RES.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
      // Ignore.
    }
    try {
      ordinals[DirType.TEST.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
      // Ignore.
    }
    try {
      ordinals[DirType.BIN.ordinal()] = 7;
    } catch (NoSuchFieldError e) {
      // Ignore.
    }
    try {
      ordinals[DirType.HELP.ordinal()] = 8;
    } catch (NoSuchFieldError e) {
      // Ignore.
    }
  }
}
