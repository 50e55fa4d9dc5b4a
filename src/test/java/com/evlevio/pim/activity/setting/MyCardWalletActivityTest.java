package com.evlevio.pim.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.evlevio.pim.FakeContactsProvider;
import com.evlevio.pim.activity.ViewFinder;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.NameCardWalletManager;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Name;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.namecard.NameCardWallet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The wallet of the user's own cards, offline (no card service is reachable). */
@RunWith(RobolectricTestRunner.class)
public class MyCardWalletActivityTest {

    @Before
    public void offline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    private static void wallet(int cards, int defaultCard) {
        ArrayList<NameCard> items = new ArrayList<NameCard>();
        for (int i = 0; i < cards; i++) {
            Contact contact = new Contact();
            contact.setName(new Name("名片" + i));
            contact.addPhone(new Phone(new Category("常用手机", 2), "1380013800" + i));
            contact.setUsecard(i == defaultCard);
            items.add(new NameCard(contact));
        }
        NameCardWallet.newInstance().setItems(items);
    }

    private static MyCardWalletActivity open() throws Exception {
        MyCardWalletActivity activity = Robolectric.buildActivity(MyCardWalletActivity.class,
                new Intent().putExtra("showDefault", true)).setup().get();
        FakeContactsProvider.await(() -> activity.isFinishing()
                || activity.getAdapter().getPagerAdapter().getCount() > 0);
        return activity;
    }

    /** The saved cards are paged, opening on the default card, with room to add another; the
        card's number and its 编辑 are on a phone's screen, as is a number dot for each card. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void pagesTheCardsFromTheDefaultOne() throws Exception {
        wallet(2, 1);
        MyCardWalletActivity activity = open();
        assertEquals(2, activity.getAdapter().getPagerAdapter().getCount());
        assertEquals(1, activity.getAdapter().getModel().getNameCardWallerViewPager().getCurrentItem());
        assertEquals(View.VISIBLE, activity.getAdapter().getModel().getHeaderView().getRightView().getVisibility());
        FakeContactsProvider.await(() -> ViewFinder.findText(activity.getWindow().getDecorView(), "13800138001") != null);
        for (String shown : new String[] {"13800138001", "编辑", "1", "2"}) {
            assertTrue(shown, ViewFinder.onScreen(activity.getWindow().getDecorView(), shown));
        }
    }

    /** A stored card with a number of no kind is read back, so saving another card keeps it. */
    @Test
    public void cardWithUntypedNumberSurvivesTheNextSave() {
        NameCardWalletManager cards = CoreManagerFactory.getInstance().getNameCardWalletManager();
        Contact untyped = new Contact();
        untyped.setName(new Name("名片0"));
        untyped.addPhone(new Phone("13800138000"));
        cards.saveNameCardFile(new ArrayList<NameCard>(Arrays.asList(new NameCard(untyped))));
        Contact other = new Contact();
        other.setName(new Name("名片1"));
        other.setNameCardId(7);
        cards.saveNameCardBySid(7, new NameCard(other));
        assertEquals(2, cards.findAllNameCard().size());
    }

    /** Five cards is the limit: no add button. An empty wallet goes to the card editor, whose
        name and 常用手机 fields are on a phone's screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void fiveCardsIsTheLimitAndNoneOpensTheEditor() throws Exception {
        wallet(5, 0);
        assertEquals(View.INVISIBLE, open().getAdapter().getModel().getHeaderView().getRightView().getVisibility());

        wallet(0, -1);
        MyCardWalletActivity empty = open();
        assertTrue(empty.isFinishing());
        assertEquals("请创建名片", ShadowToast.getTextOfLatestToast());
        Intent edit = shadowOf(empty).getNextStartedActivity();
        assertEquals(NameCardEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(0, edit.getIntExtra("name_card_index", -1));
        NameCardEditActivity editor = Robolectric.buildActivity(NameCardEditActivity.class, edit).setup().get();
        for (String shown : new String[] {"完成", "常用手机"}) {
            assertTrue(shown, ViewFinder.onScreen(editor.getWindow().getDecorView(), shown));
        }
    }
}
