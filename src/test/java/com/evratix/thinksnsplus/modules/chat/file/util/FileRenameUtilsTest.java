/*
 * Checks renaming inside a temporary folder. With the flag false, a rename onto a taken name fails
 * and keeps the source file. With true, renameAndGetPath moves the file to the next free name by
 * adding _1 before the extension.
 */
package com.evratix.thinksnsplus.modules.chat.file.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileRenameUtilsTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void renameTakesTheNextFreeNameOnlyWhenDirect() throws Exception {
        File a = dir.newFile("a.txt");
        dir.newFile("c.txt");
        assertFalse(FileRenameUtils.renameFile(a.getPath(), "c.txt", false));
        assertTrue(a.exists());

        String moved = FileRenameUtils.renameAndGetPath(a.getPath(), "c.txt", true);
        assertEquals(new File(dir.getRoot(), "c_1.txt").getPath(), moved);
        assertFalse(a.exists());

        dir.newFile("notes");
        // A name without an extension just gets _1 appended: notes becomes notes_1.
        assertEquals(new File(dir.getRoot(), "notes_1").getPath(), FileRenameUtils.renameAndGetPath(moved, "notes", true));
    }
}
