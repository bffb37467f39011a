/*
 * Streams a local file into a document through the content resolver, 8192 bytes at a time.
 */
package com.torletor.selfies.Utils;

import android.content.Context;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers.
 */
public class FileUtils {

    /**
     * Writes the bytes of src into the document dst through the content resolver.
     */
    public static void copy(File src, DocumentFile dst, Context context) throws IOException {
        if (dst == null) {
            throw new IOException("No document to write " + src.getName() + " into");
        }
        // Both streams close when the block ends, also when a read or write throws; a null output
        // stream is skipped at close.
        try (InputStream in = new FileInputStream(src);
             OutputStream out = context.getContentResolver().openOutputStream(dst.getUri())) {
            if (out == null) {
                throw new IOException("Cannot open " + dst.getUri());
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Only the bytes read are written, since the last chunk is short: a 20000-byte
                // file gives 8192, 8192, then 3616.
                out.write(buffer, 0, read);
            }
        }
    }
}
