/*
 * Builds a screen of send options that turn one or more contacts, whose ids arrive as a long array
 * in the launching intent, into shareable cards. doOnCreate attaches a title and two entries, one
 * for SMS and one for Bluetooth. The screen also defines builders for email, a generic share and
 * MMS. Each entry opens a progress dialog through DialogFactory: onShow loads every contact and
 * builds text, .vcf files or both, and onDismiss hands the result to an intent from IntentFactory.
 * File-based paths first delete every .vcf in the app's private file directory, so each send holds
 * only the cards it just wrote.
 */
package com.evlevio.pim.activity;

import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.view.ListItem;
import com.evlevio.pim.activity.view.ListTitle;
import com.evlevio.pim.activity.view.QuickPanel;
import com.evlevio.pim.core.utils.StringUtils;
import com.evlevio.pim.model.Contact;
import com.evlevio.pim.model.Phone;
import com.evlevio.pim.model.PhoneTypeMapping;
import com.evlevio.pim.model.Region;
import com.evlevio.pim.vcard.ContactVCard21Transformer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SendContactCardActivity extends BasePimActivity {

    /**
     * Key for the extra that carries the contact ids; doOnCreate reads it with getLongArray, so
     * the sender must put a long array under this exact string.
     */
    public static final String EXTRA_CONTACT_ID = ".EXTRA_CONTACT_ID";

    /**
     * Ids of the contacts to send, set once in doOnCreate and read by every click handler; null
     * when the intent has no extras.
     */
    private long[] contactIds;

    @Override
    protected QuickPanel findQuickPanel() {
        return null;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.simple_list_layout);

        Bundle extras = getIntent().getExtras();
        // Extras can be absent, so the null check keeps getLongArray from being called on a null
        // bundle.
        contactIds = extras != null ? extras.getLongArray(EXTRA_CONTACT_ID) : null;

        LinearLayout scrollLayout = (LinearLayout) findViewById(R.id.scroll_layout);
        createTitle(scrollLayout);
        createSendWithSMSItem(scrollLayout);
        createSendWithBluetoothItem(scrollLayout);
    }
    
   
    /**
     * True when either of two named email compose activities resolves through the package manager;
     * resolveActivity returns null for a component that is not installed, so a single match is
     * enough.
     */
    private boolean isEmailActivity() {
        return  getPackageManager().resolveActivity(
                new Intent().setClassName("com.android.email","com.android.email.activity.MessageCompose"),0)!=null 
                || 
                getPackageManager().resolveActivity(
                        new Intent().setClassName("com.android.email","com.android.email.MessageComposeEntyrActivity"),0)!=null;
    }

    /**
     * Adds the Bluetooth entry, which writes one vCard file per contact and passes the whole file
     * list to a Bluetooth send intent.
     */
    private void createSendWithBluetoothItem(LinearLayout scrollLayout) {
        new ListItem(this).builder()
                .setLeftImage(R.drawable.ic_sync_fast_48)
                .setRightImage(R.drawable.ic_list_item_child_32)
                .setDisplayName(R.string.send_with_bluetooth_title)
                .setDescription(R.string.send_with_bluetooth_detail)
                .setOnClickListener(new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Context context = v.getContext();
                        DialogFactory.createProgressDialog(context,
                                getString(R.string.send_computing_vcard),
                                new DialogFactory.ProgressDialogCallbackAdapter() {

                                    // Initialised when the adapter is created, so each click gets
                                    // an empty list and files from an earlier click are not sent
                                    // again.
                                    List<File> files = new ArrayList<File>();

                                    @Override
                                    public void onShow(ProgressDialog dialog) {
                                        // Old .vcf files are deleted before new ones are written,
                                        // so the directory ends up holding only this batch.
                                        removeAllGeneratedCards();
                                        for (long contactId : contactIds) {
                                            Contact contact = pimFacadeManager.findAggregateContactById(contactId);
                                            
                                            // Group names are looked up from the contact's group
                                            // ids and set before the file is written, so the vCard
                                            // transformer receives them.
                                            contact.setGroupNames(pimFacadeManager.findGroupNamesWithId(contact.getGroups()));
                                            files.add(createContactFileCard(contact));
                                        }
                                    }

                                    @Override
                                    public void onDismiss(ProgressDialog dialog) {
                                        // Runs after onShow, by which point files holds one entry
                                        // per id in contactIds, in the same order.
                                        startActivity(IntentFactory.createSendBluetoothIntent(SendContactCardActivity.this, files));
                                    }

                                }).show();
                    }
                }).attach(scrollLayout);
    }

    /**
     * Same flow as the Bluetooth entry, but the file list goes into an email intent.
     */
    private void createSendWithEmailItem(LinearLayout scrollLayout) {
        new ListItem(this)
                .builder()
                .setLeftImage(R.drawable.ic_message_48)
                .setRightImage(R.drawable.ic_list_item_child_32)
                .setDisplayName(R.string.send_with_email_title)
                .setDescription(R.string.send_with_email_detail)
                .setOnClickListener(new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Context context = v.getContext();
                        DialogFactory.createProgressDialog(context,
                                getString(R.string.send_computing_vcard),
                                new DialogFactory.ProgressDialogCallbackAdapter() {

                                    List<File> files = new ArrayList<File>();
                                    @Override
                                    public void onShow(ProgressDialog dialog) {
                                        removeAllGeneratedCards();
                                        for (long contactId : contactIds) {
                                            Contact contact = pimFacadeManager.findAggregateContactById(contactId);
                                            contact.setGroupNames(pimFacadeManager.findGroupNamesWithId(contact.getGroups()));
                                            files.add(createContactFileCard(contact));
                                        }
                                    }

                                    @Override
                                    public void onDismiss(ProgressDialog dialog) {
                                        startActivity(IntentFactory.createSendEmailIntent(SendContactCardActivity.this, files));
                                    }

                                }).show();
                    }
                }).attach(scrollLayout);
    }
    
    /**
     * Combined share entry: each contact is written both as a .vcf file and as a plain-text card,
     * and both go into one share intent.
     */
    private void createShareItem(LinearLayout scrollLayout) {
        new ListItem(this)
        .builder()
        .setLeftImage(R.drawable.ic_message_48)
        .setRightImage(R.drawable.ic_list_item_child_32)
        .setDisplayName(R.string.send_with_other_title)
        .setDescription(R.string.send_with_other_detail)
        .setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                DialogFactory.createProgressDialog(context,
                        getString(R.string.send_computing_vcard),
                        new DialogFactory.ProgressDialogCallbackAdapter() {

                            List<File> files = new ArrayList<File>();
                            // Text cards are joined with a blank line between them, the same
                            // layout the SMS entry uses.
                            private StringBuilder card = new StringBuilder();

                            @Override
                            public void onShow(ProgressDialog dialog) {
                                removeAllGeneratedCards();
                                for (long contactId : contactIds) {
                                    Contact contact = pimFacadeManager.findAggregateContactById(contactId);
                                    contact.setGroupNames(pimFacadeManager.findGroupNamesWithId(contact.getGroups()));
                                    files.add(createContactFileCard(contact));
                                    card.append(createContactTextCard(contact)).append("\n\n");
                                }
                            }

                            @Override
                            public void onDismiss(ProgressDialog dialog) {
                                startActivity(IntentFactory.createSendSharedVCard(SendContactCardActivity.this, files, card.toString()));
                            }

                        }).show();
            }
        }).attach(scrollLayout);
    }
    
    /**
     * MMS entry; it uses only the first id in contactIds, so a multi-contact selection sends only
     * that one contact.
     */
    private void createSendWithMMSItem(LinearLayout scrollLayout) {
        new ListItem(this).builder()
                .setLeftImage(R.drawable.ic_message_48)
                .setRightImage(R.drawable.ic_list_item_child_32)
                .setDisplayName(R.string.send_with_mms_title)
                .setDescription(R.string.send_with_mms_detail)
                .setOnClickListener(new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Context context = v.getContext();
                        DialogFactory.createProgressDialog(context,
                                getString(R.string.send_computing_vcard),
                                new DialogFactory.ProgressDialogCallbackAdapter() {

                                    Contact contact;
                                    @Override
                                    public void onShow(ProgressDialog dialog) {
                                        // The contact is loaded in onShow and read in onDismiss,
                                        // which assumes onShow has already run.
                                        contact = pimFacadeManager.findAggregateContactById(contactIds[0]);
                                    }

                                    @Override
                                    public void onDismiss(ProgressDialog dialog) {
                                        // Sends the contact's provider URI instead of a generated
                                        // file: for id 7, withAppendedId gives CONTENT_URI with
                                        // "/7" appended, and buildUpon().build() returns an equal
                                        // URI.
                                        startActivity(IntentFactory.createSendMMSVCard(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact.getId()).buildUpon().build()));
                                    }

                                }).show();
                    }
                }).attach(scrollLayout);
    }
    
    /**
     * Walks the names from fileList(), the app's private file directory, and deletes only those
     * ending in ".vcf", so other private files are left alone.
     */
    private void removeAllGeneratedCards() {
        String[] files = fileList();
        for (String file : files) {
            if (file.endsWith(".vcf")) {
                deleteFile(file);
            }
        }
    }

    /**
     * Writes the contact as a vCard 2.1 file in private storage and returns its File. The name
     * joins the display name, with path separators replaced, and the id. For example, "Ann/Lee"
     * with id 42 gives "Ann_Lee_42.vcf", and a null display name becomes "null_42.vcf" through
     * String.valueOf. Because the id is in the name, two contacts with the same name do not
     * overwrite each other.
     */
    private File createContactFileCard(Contact contact) {
        // The separator replacement keeps a slash in a name from being read as a directory, which
        // openFileOutput does not accept.
        String fileName = String.valueOf(contact.getDisplayName()).replace(File.separatorChar, '_') + "_" + contact.getId() + ".vcf";
        try {
            // MODE_PRIVATE truncates any file with the same name, so resending the same contact
            // rewrites its card.
            FileOutputStream outputStream = openFileOutput(fileName, Context.MODE_PRIVATE);

            ContactVCard21Transformer transformer = new ContactVCard21Transformer();

            // getBytes() uses the platform default charset, so the file bytes follow the device
            // encoding.
            byte[] contents = transformer.format(contact).getBytes();

            outputStream.write(contents);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            // On IOException the stack trace is printed and the method still returns the expected
            // path, which may point to a missing or partly written file.
            e.printStackTrace();
        }

        // getFileStreamPath resolves the same private directory openFileOutput wrote to, giving an
        // absolute File the send intents can use.
        return getFileStreamPath(fileName);
    }

    /**
     * Builds a plain-text card: a name line, then one "label:number" line per phone, then an email
     * line. Phones are grouped by region, and each label comes from PhoneTypeMapping for that
     * region and phone type.
     */
    private String createContactTextCard(Contact contact) {
        StringBuilder builder = new StringBuilder();

        builder.append("姓名:").append(contact.getDisplayName()).append("\n");

        for (Map.Entry<Region, Set<Phone>> entry : contact.getPhones().getPhones().entrySet()) {
            Region region = entry.getKey();
            Set<Phone> phones = entry.getValue();
            for (Phone phone : phones) {
                PhoneTypeMapping mapping = PhoneTypeMapping.create(region, phone.getType());
                // Blank numbers are skipped, so a phone entry that holds only a type adds no line.
                if (StringUtils.isNotBlank(phone.getNumber())) {
                    builder.append(mapping.getDescription()).append(":").append(phone.getNumber()).append("\n");
                }
            }
        }

        if (StringUtils.isNotBlank(contact.getEmail())) {
            // The email line has no trailing newline, so the caller's "\n\n" separator alone ends
            // the card.
            builder.append("电子邮件:").append(contact.getEmail());
        }
        return builder.toString();
    }

    /**
     * SMS entry: it builds only text, with no files, so it does not clear old .vcf files or load
     * group names. Two contacts give "card1\n\ncard2\n\n".
     */
    private void createSendWithSMSItem(LinearLayout scrollLayout) {
        new ListItem(this).builder()
                .setLeftImage(R.drawable.ic_message_48)
                .setRightImage(R.drawable.ic_list_item_child_32)
                .setDisplayName(R.string.send_with_sms_title)
                .setDescription(R.string.send_with_sms_detail)
                .setOnClickListener(new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Context context = v.getContext();
                        DialogFactory.createProgressDialog(context,
                                getString(R.string.send_computing_vcard),
                                new DialogFactory.ProgressDialogCallbackAdapter() {

                                    private StringBuilder card = new StringBuilder();

                                    @Override
                                    public void onShow(ProgressDialog dialog) {
                                        for (long contactId : contactIds) {
                                            Contact contact = pimFacadeManager.findAggregateContactById(contactId);
                                            card.append(createContactTextCard(contact)).append(
                                                    "\n\n");
                                        }
                                    }

                                    @Override
                                    public void onDismiss(ProgressDialog dialog) {
                                        // Passes null as the first argument and the joined cards
                                        // as the message body.
                                        startActivity(IntentFactory.createSendSMSIntent(null,
                                                card.toString()));
                                    }

                                }).show();
                    }
                }).attach(scrollLayout);
    }

    private void createTitle(LinearLayout scrollLayout) {
        new ListTitle(this).builder().setTitleIcon(R.drawable.ic_more_48)
                .setTitleText(R.string.send_card_title).attach(scrollLayout);
    }

    @Override
    protected boolean isHintExitDialog() {
        return false;
    }
}
