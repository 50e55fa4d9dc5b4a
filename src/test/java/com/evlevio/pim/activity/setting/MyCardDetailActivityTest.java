package com.evlevio.pim.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.evlevio.pim.FakeContactsProvider;
import com.evlevio.pim.SyncPlatformSession;
import com.evlevio.pim.activity.ViewFinder;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Name;
import com.evlevio.pim.foundation.lang.model.contact.Phone;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import syncplatform.Account;

/** The user's own card, with an account signed in at the sync platform stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyCardDetailActivityTest {

    @Rule
    public final SyncPlatformSession session = new SyncPlatformSession();

    /** 分享 → 云名片分享 → 创建 sends the card to the platform and opens the shared card. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void creatingTheCloudCardSendsItAndAnswers() throws Exception {
        Account account = session.signIn("13312345678");
        Contact contact = new Contact();
        contact.setName(new Name("陈晨"));
        contact.addPhone(new Phone(new Category("常用手机", 2), "13312345678"));
        CoreManagerFactory.getInstance().getNameCardManager().saveNameCardFile(new NameCard(contact));
        MyCardDetailActivity card = Robolectric.buildActivity(MyCardDetailActivity.class,
                new Intent().putExtra("FROM", 4)).setup().get();

        card.getAdapter().getModel().getHeaderView().getRightNextView().performClick();
        View share = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(ViewFinder.onScreen(share, "云名片分享"));
        ListView options = (ListView) ViewFinder.findText(share, "云名片分享").getParent().getParent();
        options.performItemClick(null, 1, 1);
        FakeContactsProvider.await(() -> ViewFinder.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "创建") != null);
        ViewFinder.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "创建");
        FakeContactsProvider.await(() -> Shadows.shadowOf(card).peekNextStartedActivity() != null);

        Intent shared = Shadows.shadowOf(card).getNextStartedActivity();
        assertEquals(MyCardSharedActivty.class.getName(), shared.getComponent().getClassName());
        assertEquals(1, account.nameCards.size());
        assertEquals("陈晨", account.nameCards.values().iterator().next().getName().getFamilyName());
        assertEquals(account.nameCards.keySet(), account.openNameCards);
    }
}
