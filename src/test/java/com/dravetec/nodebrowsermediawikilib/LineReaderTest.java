/*
 * Checks how Guava's LineReader splits text into lines. It reads both a StringReader and a bare
 * Readable that yields one char per call, and the lines helper collects every line until readLine
 * returns null.
 */
package com.dravetec.nodebrowsermediawikilib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.common.io.LineReader;

import org.junit.Test;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The bundled LineReader (com.google.common.io) over a Reader and over a plain Readable. */
public class LineReaderTest {

    @Test
    public void readLineSplitsOnEveryTerminatorAndKeepsTheLastLine() throws IOException {
        // \n, \r\n and a lone \r each end a line, so "\r\r" gives an empty line between c and d.
        assertEquals(Arrays.asList("a", "", "b", "c", "", "d"), lines(new StringReader("a\n\nb\r\nc\r\rd")));
        // A final terminator adds no empty line, and empty input gives no lines at all.
        assertEquals(Collections.singletonList("a"), lines(new StringReader("a\n")));
        assertEquals(Collections.emptyList(), lines(new StringReader("")));
        // 5000 chars is longer than one read into the reader's buffer, so the line must still come
        // back whole.
        String longLine = "z".repeat(5000);
        assertEquals(Arrays.asList(longLine, "q"), lines(new StringReader(longLine + "\r\nq")));

        // a Readable that is no Reader, one char a read: "\r\n" split over two reads ends one line
        String text = "x\r\ny\r";
        // A one-element array serves as a counter the lambda can change.
        int[] next = {0};
        // It puts one char and returns 1 per call, or -1 at the end, so \r and \n arrive in
        // separate reads and must still end a single line; the trailing \r ends y without adding
        // an empty line.
        Readable oneCharAtATime = buffer -> {
            if (next[0] == text.length()) {
                return -1;
            }
            buffer.put(text.charAt(next[0]++));
            return 1;
        };
        assertEquals(Arrays.asList("x", "y"), lines(oneCharAtATime));
    }

    private static List<String> lines(Readable in) throws IOException {
        LineReader reader = new LineReader(in);
        List<String> lines = new ArrayList<>();
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            lines.add(line);
        }
        // Once the input is used up, a further readLine still gives null.
        assertNull(reader.readLine());
        return lines;
    }
}
