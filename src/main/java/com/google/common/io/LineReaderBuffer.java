package com.google.common.io;

// Queues each completed line on the owning reader.
class LineReaderBuffer extends LineBuffer {
    /**
     * Completed lines are pushed onto this reader's queue, which readLine drains.
     */
    final LineReader owner;

    LineReaderBuffer(LineReader lineReader) {
        this.owner = lineReader;
    }

    /**
     * The terminator in end is dropped, so queued lines never include line separators.
     */
    @Override
    protected void handleLine(String line, String end) {
        this.owner.lines.add(line);
    }
}
