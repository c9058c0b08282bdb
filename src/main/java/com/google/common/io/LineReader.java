/*
 * Reads text one line at a time from a non-null Readable. It fills a 4096-char array and passes
 * each chunk to a LineBuffer, whose callback puts completed lines on the queue that readLine
 * drains.
 */
package com.google.common.io;

import com.google.common.base.Preconditions;
import java.io.IOException;
import java.io.Reader;
import java.nio.Buffer;
import java.nio.CharBuffer;
import java.util.LinkedList;
import java.util.Queue;

public final class LineReader {
    private final LineBuffer lineBuffer = new LineReaderBuffer(this);
    private final char[] buffer = new char[4096];
    private final CharBuffer charBuffer = CharBuffer.wrap(this.buffer);
    final Queue<String> lines = new LinkedList<>();
    private final Readable readable;
    private final Reader reader;

    public LineReader(Readable readable) {
        this.readable = Preconditions.checkNotNull(readable);
        this.reader = readable instanceof Reader ? (Reader) readable : null;
    }

    public String readLine() throws IOException {
        while (this.lines.peek() == null) {
            ((Buffer) this.charBuffer).clear();
            // A Reader writes straight into the array, while any other Readable writes through the
            // CharBuffer that wraps the same array; either way the chars start at index 0 of
            // buffer.
            int read = this.reader != null ? this.reader.read(this.buffer, 0, this.buffer.length) : this.readable.read(this.charBuffer);
            if (read == -1) {
                this.lineBuffer.finish();
                break;
            }
            this.lineBuffer.add(this.buffer, 0, read);
        }
        // Returns null once the input is used up and finish leaves no line queued.
        return this.lines.poll();
    }
}
