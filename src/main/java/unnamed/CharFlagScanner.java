package unnamed;

public class CharFlagScanner implements MatchStep {
    public int match(Settings settings, char[] chars, char[] flags,
                     int start, int end, int unusedStart, int unusedEnd, ErrorSink sink) {
        int firstDifferent = -1;
        int i;
        for (i = start; i < end && (flags[i] & 512) != 0; ++i) {
        }
        for (int cursor = i; cursor < end; ++cursor) {
            char original = flags[cursor];
            if ((original & 512) == 0 && (original & 256) == 0) {
                flags[cursor] &= 65280;
                if (firstDifferent < 0 && flags[cursor] != original) {
                    firstDifferent = cursor;
                }
            }
        }
        while (i < end) {
            if (chars[i] > ' ') {
                flags[i] |= 64;
                if ((chars[i] & 255) == chars[i] && CharClassifier.matchesClass(chars[i], 3)) {
                    while (i + 1 < end && (chars[i + 1] & 255) == chars[i + 1]
                            && CharClassifier.matchesClass(chars[i + 1], 11)) {
                        ++i;
                    }
                }
                flags[i] |= 128;
            }
            ++i;
        }
        if (sink != null) {
            sink.setFirstChange(firstDifferent);
        }
        return 0;
    }

}
