package com.evlevio.pim.activity.message;

import static org.junit.Assert.assertEquals;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.ListView;

import com.evlevio.pim.FakeContactsProvider;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.ui.view.message.MessageConversationListItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A favourite message, opened from the favourites list. */
@RunWith(RobolectricTestRunner.class)
public class MessageFavoriteActivityTest {

    /** The screen shows the favourite message under its sender's name. */
    @Test
    public void favouriteOpensUnderTheSendersName() {
        FakeSmsProvider.register();
        FakeContactsProvider.install().addContact("韩梅梅", "13800000080");
        ContentValues received = new ContentValues();
        received.put("address", "13800000080");
        received.put("body", "生日快乐");
        received.put("date", 1000L);
        Uri row = RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://sms/inbox"), received);
        MessageManager messages = CoreManagerFactory.getInstance().getMessageManager();
        messages.favoriteMessage(ContentUris.parseId(row), true);

        Intent open = new Intent();
        try (Cursor favourites = messages.searchFavoriteMessage()) {
            favourites.moveToFirst();
            open.putExtra("MessageFavorite", messages.smsCursorToMessage(favourites));
        }
        MessageFavoriteActivity activity = Robolectric.buildActivity(MessageFavoriteActivity.class, open).setup().get();

        assertEquals("韩梅梅", activity.getAdapter().getModel().getHeaderView().getMiddleTextView().getText().toString());
        ListView list = activity.getAdapter().getModel().getListView();
        assertEquals(1, list.getAdapter().getCount());
        MessageConversationListItemView item = (MessageConversationListItemView) list.getAdapter().getView(0, null, list);
        assertEquals("生日快乐", item.getMsgContent().getText().toString());
    }
}
