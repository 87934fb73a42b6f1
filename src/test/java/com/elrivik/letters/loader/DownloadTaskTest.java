/*
 * Feeds DownloadTask.extractZip zips built in memory. The first holds an entry that climbs out of
 * the target folder, an entry whose file already exists, a folder entry and a new file, and checks
 * that only the new file is written and the folder made inside the target. The second zip is cut
 * short and must end in an IOException.
 */
package com.elrivik.letters.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void extractZipSkipsEntriesOutsideKeepsExistingFilesAndMakesFoldersInside() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        // Each entry's content is "new " plus its name, so a kept file still reads "old" and a
        // written one reads, for example, "new 2.webp".
        String[] names = {"../outside.webp", "1.webp", "sub/", "2.webp"};
        for (String name : names) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(("new " + name).getBytes());
        }
        zip.close();
        File destination = new File(folder.getRoot(), "pack");
        destination.mkdirs();
        // This existing 1.webp must survive the extraction unchanged.
        Files.write(new File(destination, "1.webp").toPath(), "old".getBytes());

        // extractZip is called directly with no listener, so no download takes place.
        DownloadTask task = new DownloadTask(RuntimeEnvironment.getApplication(), "pack", null);
        task.extractZip(new ByteArrayInputStream(bytes.toByteArray()), destination.getPath());

        // "../outside.webp" would land beside the pack folder, in the temporary root.
        assertFalse(new File(folder.getRoot(), "outside.webp").exists());
        assertEquals("old", new String(Files.readAllBytes(new File(destination, "1.webp").toPath())));
        assertTrue(new File(destination, "sub").isDirectory());
        // packsub would appear if the entry name were joined to the target path with no separator.
        assertFalse(new File(folder.getRoot(), "packsub").exists());
        assertEquals("new 2.webp", new String(Files.readAllBytes(new File(destination, "2.webp").toPath())));
    }

    @Test(expected = IOException.class)
    public void extractZipReportsAZipCutShort() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        zip.putNextEntry(new ZipEntry("1.webp"));
        byte[] sticker = new byte[2048];
        // Random(1) gives the same 2048 bytes every run, and random data hardly compresses, so
        // cutting the zip to 1000 bytes ends inside the entry's data.
        new Random(1).nextBytes(sticker);
        zip.write(sticker);
        zip.close();

        DownloadTask task = new DownloadTask(RuntimeEnvironment.getApplication(), "pack", null);
        task.extractZip(new ByteArrayInputStream(Arrays.copyOf(bytes.toByteArray(), 1000)), folder.getRoot().getPath());
    }
}
