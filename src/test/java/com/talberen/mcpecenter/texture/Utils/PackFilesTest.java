/*
 * Exercises the pack-import file helpers of Utils on files created in a JUnit temporary folder,
 * running under Robolectric. Each test builds its input with the private write helper or a
 * ZipOutputStream, calls Utils, then reads the result back as UTF-8 through read and compares it
 * with the expected text or JSON. The tests share no state, because the TemporaryFolder rule gives
 * each one a fresh root, so relative paths such as a/manifest.json never collide between tests.
 */
package com.talberen.mcpecenter.texture.Utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talberen.mcpecenter.texture.Model.Pack;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The file helpers the import rests on, on small files made here.
 */
@RunWith(RobolectricTestRunner.class)
public class PackFilesTest {
    /**
     * The folder is created before and deleted after each test method, so no file made by one test
     * outlives it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File write(String name, String text) throws Exception {
        File f = new File(tmp.getRoot(), name);
        // Needed because names like a/manifest.json put the file in a folder that does not exist
        // yet, and Files.write does not create parent folders.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    /** Entries in folders without their own folder entry still land in their folders; copies keep the tree. */
    @Test
    public void unzipAndCopyFolderKeepTheTree() throws Exception {
        File zip = tmp.newFile("pack.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("Pack/"));
            out.putNextEntry(new ZipEntry("Pack/manifest.json"));
            out.write("{}".getBytes());
            // No entry is written for Pack/textures/ or Pack/textures/blocks/, so unzip has to
            // create those parent folders itself for the assertion below to find stone.png.
            out.putNextEntry(new ZipEntry("Pack/textures/blocks/stone.png"));
            out.write("stone".getBytes());
        }
        File unpacked = new File(tmp.getRoot(), "unpacked");
        Utils.unzip(zip, unpacked);
        assertEquals("stone", read(new File(unpacked, "Pack/textures/blocks/stone.png")));

        File copy = new File(tmp.getRoot(), "game/resource_packs/Pack");
        Utils.copyFolder(new File(unpacked, "Pack"), copy);
        assertEquals("{}", read(new File(copy, "manifest.json")));
        assertEquals("stone", read(new File(copy, "textures/blocks/stone.png")));

        File single = new File(tmp.getRoot(), "custom.png");
        // Here copyFolder is given a plain file, not a folder, and the test expects it to be
        // copied byte for byte to the target path.
        Utils.copyFolder(new File(copy, "textures/blocks/stone.png"), single);
        assertEquals("stone", read(single));
    }

    /** manifest.json has its modules at the top, pack_manifest.json inside its header; no type or no file gives null. */
    @Test
    public void readTypeFileFindsTheFirstModuleType() throws Exception {
        assertEquals("data", Utils.readTypeFile(write("a/manifest.json",
                "{\"header\":{\"name\":\"A\"},\"modules\":[{\"type\":\"data\"},{\"type\":\"resources\"}]}").getPath()));
        assertEquals("resources", Utils.readTypeFile(write("b/pack_manifest.json",
                "{\"header\":{\"name\":\"B\",\"modules\":[{\"type\":\"resources\"}]}}").getPath()));
        // The header has no modules array, so no type can be found and null is expected.
        assertNull(Utils.readTypeFile(write("c/manifest.json", "{\"header\":{\"name\":\"C\"}}").getPath()));
        // d/manifest.json is never written, so a missing file must also give null rather than an
        // exception.
        assertNull(Utils.readTypeFile(new File(tmp.getRoot(), "d/manifest.json").getPath()));
    }

    /** A world's pack list starts as an empty file; a pack is added once, keyed by pack_id, with its id and version only. */
    @Test
    public void addPackAppendsEachPackOnce() throws Exception {
        // newFile leaves the list as a zero-byte file, so addPack must treat empty content as an
        // empty list.
        File list = tmp.newFile("world_resource_packs.json");
        Pack first = new Pack();
        first.setPack_id("id-1");
        first.setVersion("1.0.0");
        first.setName("First");
        Pack second = new Pack();
        second.setPack_id("id-2");
        second.setVersion("2.0.0");

        Utils.addPack(list.getPath(), first);
        // Adding the same pack_id a second time must not add another entry; the size of 2 checked
        // below depends on it.
        Utils.addPack(list.getPath(), first);
        Utils.addPack(list.getPath(), second);

        JsonArray entries = new Gson().fromJson(read(list), JsonArray.class);
        assertEquals(2, entries.size());
        JsonObject entry = entries.get(0).getAsJsonObject();
        assertEquals("id-1", entry.get("pack_id").getAsString());
        assertEquals("1.0.0", entry.get("version").getAsString());
        // The name set on first is not written out, and date was never set, so neither key may
        // appear in the entry.
        assertTrue(!entry.has("name") && !entry.has("date"));
        assertEquals("id-2", entries.get(1).getAsJsonObject().get("pack_id").getAsString());
    }
}
