package unnamed;

class LineTableBuilder {
    private byte[] buffer;
    private int size;
    private int position;
    private int count;

    private LineTableBuilder() {
    }

    // Compact entries take 10 bytes, wide ones 25; a trailing byte marks which form was used.
    public void writeEntry(int lineOffset, int lineSize, int startOffset, int endOffset, int lineIndex, int lineNumber) {
        boolean fits = lineOffset < 65536 && lineSize < 65536 && startOffset < 256 && endOffset < 256 && lineIndex < 65536 && lineNumber < 256;
        int flag = fits ? 0 : 1;
        if (fits) {
            this.position = DocumentProvider.putShort(this.buffer, this.position, lineOffset);
            this.position = DocumentProvider.putShort(this.buffer, this.position, lineSize);
            this.buffer[this.position++] = (byte) startOffset;
            this.buffer[this.position++] = (byte) endOffset;
            this.position = DocumentProvider.putShort(this.buffer, this.position, lineIndex);
            this.buffer[this.position++] = (byte) lineNumber;
        } else {
            this.position = DocumentProvider.putInt(this.buffer, this.position, lineOffset);
            this.position = DocumentProvider.putInt(this.buffer, this.position, lineSize);
            this.position = DocumentProvider.putInt(this.buffer, this.position, startOffset);
            this.position = DocumentProvider.putInt(this.buffer, this.position, endOffset);
            this.position = DocumentProvider.putInt(this.buffer, this.position, lineIndex);
            this.position = DocumentProvider.putInt(this.buffer, this.position, lineNumber);
        }
        this.buffer[this.position++] = (byte) flag;
    }

    public void measureEntry(int lineOffset, int lineSize, int startOffset, int endOffset, int lineIndex, int lineNumber) {
        boolean fits = lineOffset < 65536 && lineSize < 65536 && startOffset < 256 && endOffset < 256 && lineIndex < 65536 && lineNumber < 256;
        this.count++;
        this.size += fits ? 10 : 25;
    }

    public void allocate() {
        this.buffer = new byte[this.size];
    }

    public byte[] getBuffer() {
        return this.buffer;
    }

    public int getSize() {
        return this.size;
    }

    public int getCount() {
        return this.count;
    }

    // Reads the entries back to front; the first pass sizes the new table, the second fills it.
    public LineTableBuilder encode(char[] data) {
        LineTableBuilder table = new LineTableBuilder();
        for (int pass = 0; pass < 2; pass++) {
            int newIndex = 0;
            int newOffset = 0;
            int lastPosition = -1;
            int pos = this.buffer.length;
            while (pos > 0) {
                int segmentLength;
                int startIndex;
                int lineLength;
                int startCol;
                int endCol;
                int position;
                if (this.buffer[--pos] == 0) {
                    segmentLength = this.buffer[--pos] & 255;
                    startIndex = DocumentProvider.getShort(this.buffer, pos);
                    pos -= 2;
                    lineLength = this.buffer[--pos] & 255;
                    startCol = this.buffer[--pos] & 255;
                    endCol = DocumentProvider.getShort(this.buffer, pos);
                    pos -= 2;
                    position = DocumentProvider.getShort(this.buffer, pos);
                    pos -= 2;
                } else {
                    segmentLength = DocumentProvider.getInt(this.buffer, pos);
                    pos -= 4;
                    startIndex = DocumentProvider.getInt(this.buffer, pos);
                    pos -= 4;
                    lineLength = DocumentProvider.getInt(this.buffer, pos);
                    pos -= 4;
                    startCol = DocumentProvider.getInt(this.buffer, pos);
                    pos -= 4;
                    endCol = DocumentProvider.getInt(this.buffer, pos);
                    pos -= 4;
                    position = DocumentProvider.getInt(this.buffer, pos);
                    pos -= 4;
                }
                if (position != lastPosition) {
                    newOffset = 0;
                    lastPosition = position;
                }
                int newPosition = newIndex + position;
                int newEnd = newIndex + endCol;
                int newStartCol = newOffset + startCol;
                if (newPosition == newEnd) {
                    lineLength += newOffset;
                }
                if (pass == 0) {
                    table.measureEntry(newPosition, newEnd, newStartCol, lineLength, startIndex, segmentLength);
                } else {
                    table.writeEntry(newPosition, newEnd, newStartCol, lineLength, startIndex, segmentLength);
                }
                int col = newStartCol;
                int i = newPosition;
                int j = 0;
                while (j < segmentLength) {
                    if (data[startIndex + j] == '\n') {
                        i++;
                        col = 0;
                    } else {
                        col++;
                    }
                    j++;
                }
                newIndex += newEnd - i;
                newOffset += lineLength - col;
                lastPosition += i - newPosition;
            }
            if (pass == 0) {
                if (table.getCount() == 0) {
                    return table;
                }
                table.allocate();
            }
        }
        return table;
    }
}
