/*
 * Extracts a zip archive's file entries into one flat directory. It does nothing if the directory
 * already exists and deletes it again if reading fails.
 */
package com.evrodor.common.skin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipExtractor {

    public static void unzip(File zipFile, File targetDirectory) {
        if (!targetDirectory.exists()) {
            targetDirectory.mkdirs();
        } else {
            // An existing target directory counts as already extracted, so nothing is read or
            // overwritten.
            return;
        }

        ZipInputStream zis = null;
        try {

            zis = new ZipInputStream(new FileInputStream(zipFile));
            ZipEntry ze = zis.getNextEntry();
            byte[] buffer = new byte[1024];
            while (ze != null) {
                // entries are flattened into the target directory by their file name
                String fileName = ze.getName();
                File file = new File(fileName);

                // Keeps only the last path segment, so "a/b/c.txt" becomes targetDirectory/c.txt
                // and same-named entries from different folders overwrite each other.
                fileName = file.getName();
                File newFile = new File(targetDirectory + File.separator + fileName);

                // Directory entries produce no file because the output is flat.
                if (!ze.isDirectory()) {
                    FileOutputStream fos = new FileOutputStream(newFile);
                    try {
                        int len;
                        // read returns -1 at the end of the current entry rather than the whole
                        // archive, so each entry is copied on its own through the shared 1 KB
                        // buffer.
                        while ((len = zis.read(buffer)) > 0) {
                            fos.write(buffer, 0, len);
                        }
                    } finally {
                        try {
                            fos.close();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                ze = zis.getNextEntry();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Removes a partial extraction so that a later call doesn't skip an existing but
            // incomplete directory.
            deleteDirectory(targetDirectory);
        } finally {
            if (zis != null) {
                try {
                    zis.closeEntry();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    zis.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }


    }

    /**
     * Deletes only direct children, so a non-empty subdirectory, and then dir itself, would stay.
     */
    private static void deleteDirectory(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
        dir.delete();
    }
}
