/*
 * Supplies bytes by opening a new stream on a non-null URL each time openStream is called.
 */
package com.google.common.io;

import com.google.common.base.Preconditions;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

final class UrlByteSource extends ByteSource {
    private final URL url;

    UrlByteSource(URL url) {
        this.url = Preconditions.checkNotNull(url);
    }

    @Override
    public InputStream openStream() throws IOException {
        return this.url.openStream();
    }

    @Override
    public String toString() {
        String urlText = String.valueOf(this.url);
        // The capacity of 24 is the 23 chars of "Resources.asByteSource(" plus the closing
        // parenthesis.
        return new StringBuilder(urlText.length() + 24).append("Resources.asByteSource(").append(urlText).append(")").toString();
    }
}
