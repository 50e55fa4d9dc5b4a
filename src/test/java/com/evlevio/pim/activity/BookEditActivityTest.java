package com.evlevio.pim.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CallBookManager;
import com.evlevio.pim.foundation.lang.model.CallBook;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class BookEditActivityTest {

    private long bookId;

    @After
    public void removeNoteFiles() {
        File dir = new File(BookEditActivity.ROOT_DIRECTORY, "upgrade");
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].getName().startsWith(bookId + "u")) {
                files[i].delete();
            }
        }
        dir.delete();
        dir.getParentFile().delete();
    }

    private BookEditActivity open(CallBook book, boolean readOnly) {
        Intent intent = new Intent().putExtra("CALLBOOK", book).putExtra("FLAG", readOnly);
        BookEditActivity activity = Robolectric.buildActivity(BookEditActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void await(BookEditActivity activity) throws InterruptedException {
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A note written for a call is saved to its call-book entry and shown again when the note is viewed. */
    @Test
    public void noteIsSavedAndShownAgain() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CallBookManager books = CoreManagerFactory.getInstance().getCallBookManager();
        CallBook book = new CallBook();
        book.setNumber("13800000030");
        book.setDisplayName("13800000030");
        book.setTime(1000L);
        bookId = books.insertCallBookItem(book);
        book.setId(bookId);

        BookEditActivity edit = open(book, false);
        edit.getAdapter().getModel().getEditText().setText("回电谈合同");
        edit.getAdapter().getModel().getHeaderViewPanel().getRightView().performClick();
        await(edit);
        assertTrue(edit.isFinishing());
        assertEquals("回电谈合同", books.findCallBookItemByBookId(bookId).getBookContent());

        BookEditActivity view = open(book, true);
        assertEquals("回电谈合同", view.getAdapter().getModel().getEditText().getText().toString());
    }

    /** Viewing the note of a call whose call-book entry is not stored shows an empty note. */
    @Test
    public void noteOfUnstoredEntryIsEmpty() throws Exception {
        CallBook book = new CallBook();
        book.setId(987654321L);
        book.setNumber("13800000031");
        book.setDisplayName("13800000031");
        book.setTime(1000L);

        BookEditActivity view = open(book, true);
        assertEquals("", view.getAdapter().getModel().getEditText().getText().toString());
    }
}
