/*
 * Lets the user compose one contact from a list of contacts. setupContactsByview takes the first
 * contact as the current one, then fills three groups of choices: one avatar per contact, one
 * radio row per named contact, and one checkbox row per distinct phone number. Every tap writes
 * straight into that current contact. Because it is the list's first element itself, the caller
 * reads the result through getCurrentContact and also sees that element changed. Photos load
 * through a Runner background job and number labels through an AsyncTask, and each updates its
 * view only when its work finishes.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddNewNumContactManager;
import com.evlevio.pim.core.manager.CalllogManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Name;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.utils.TelUtils;
import com.evlevio.pim.ui.view.AvatarView;
import com.evlevio.pim.ui.view.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class SameContactChooseAdapter extends ViewAdapter<SameContactChooseAdapter.SameContactModel> {
    /**
     * This collects the user's choices. It is the list's first element, not a copy, so every
     * change is visible through the caller's list too.
     */
    private Contact currentContact;
    /**
     * Both managers are used only by setupNumberFindTime. One finds the last call for a number,
     * the other finds when a number was added.
     */
    private AddNewNumContactManager addNewNumContactManager = CoreManagerFactory.getInstance().getAddNewNumContactManager();
    private CalllogManager calllogManager = CoreManagerFactory.getInstance().getCalllogManager();

    public SameContactChooseAdapter(Activity target, Theme theme) {
        super(target, theme);
    }

    public static class SameContactModel extends ViewModel {
        private HeaderView headerView;
        private LinearLayout photosLayout;
        private LinearLayout namesLayout;
        private LinearLayout numsLayout;
        private LinearLayout emailsLayout;

        public LinearLayout getEmailsLayout() {
            return emailsLayout;
        }

        public void setEmailsLayout(LinearLayout emailsLayout) {
            this.emailsLayout = emailsLayout;
        }

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public LinearLayout getPhotosLayout() {
            return photosLayout;
        }

        public void setPhotosLayout(LinearLayout photosLayout) {
            this.photosLayout = photosLayout;
        }

        public LinearLayout getNamesLayout() {
            return namesLayout;
        }

        public void setNamesLayout(LinearLayout namesLayout) {
            this.namesLayout = namesLayout;
        }

        public LinearLayout getNumsLayout() {
            return numsLayout;
        }

        public void setNumsLayout(LinearLayout numsLayout) {
            this.numsLayout = numsLayout;
        }
    }

    @Override
    protected SameContactModel doSetup() {
        Activity target = getActivity();
        target.setContentView(R.layout.same_contact_choose_activity);

        SameContactModel model = new SameContactModel();
        model.setHeaderView((HeaderView) target.findViewById(R.id.header_view));
        model.setPhotosLayout((LinearLayout) target.findViewById(R.id.layout_photos));
        model.setNamesLayout((LinearLayout) target.findViewById(R.id.layout_names));
        model.setNumsLayout((LinearLayout) target.findViewById(R.id.layout_nums));


        return model;
    }

    /**
     * A null or empty list returns at once and leaves currentContact unchanged, which is null if
     * it was never set. Otherwise currentContact has to be set before the three setup calls,
     * because each compares against it to pick the initial selection. The views come from
     * getModel(), so the layouts filled in doSetup must already be reachable. Calling this twice
     * appends a second set of rows to the same layouts.
     */
    public void setupContactsByview(List<Contact> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        currentContact = list.get(0);
        setupPhotos(list);
        setupNames(list);
        setupPhones(list);
    }

    public Contact getCurrentContact() {
        return currentContact;
    }

    /**
     * Adds one AvatarView for each non-null contact, but only while currentContact is non-null.
     * The avatar that matches currentContact starts highlighted. avatarViewList is shared by every
     * click listener made in this call, so a single tap can repaint all the avatars.
     */
    private void setupPhotos(final List<Contact> list) {
        final List<AvatarView> avatarViewList = new ArrayList<AvatarView>();
        for (int i = 0; i < list.size(); i++) {
            final Contact contact = list.get(i);
            if (contact != null && currentContact != null) {
                final AvatarView avatarView = new AvatarView(getActivity(), 2);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(8, 8, 8, 8);
                layoutParams.gravity = Gravity.CENTER;
                avatarView.setLayoutParams(layoutParams);
                avatarView.setAvatar(R.drawable.icon_default_avartar);
                // The tag stores the raw contact id as key and the contact id as value, both as
                // strings. The click handler parses them back with Long.valueOf in that same
                // order.
                avatarView.setTag(new KeyValuePare("" + contact.getRawContactId(), "" + contact.getContactId()));
                getModel().getPhotosLayout().addView(avatarView);
                // An avatar counts as the current one only when both ids match. For example, raw 5
                // with contact 2 and raw 5 with contact 3 are different avatars.
                if (currentContact.getRawContactId() == contact.getRawContactId() && currentContact.getContactId() == contact.getContactId()) {
                    avatarView.setBackgroundResource(R.drawable.bg_pop_edit_text);
                } else {
                    avatarView.setBackgroundResource(R.drawable.transparent);
                }
                avatarViewList.add(avatarView);

                avatarView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // A tap copies the tapped avatar's ids into currentContact. It then
                        // repaints every avatar: those whose tag strings equal the tapped tag get
                        // the highlight, and the rest turn transparent.
                        KeyValuePare valuePare = (KeyValuePare) v.getTag();
                        currentContact.setContactId(Long.valueOf(valuePare.value));
                        currentContact.setRawContactId(Long.valueOf(valuePare.key));
                        for (int i = 0; i < avatarViewList.size(); i++) {
                            AvatarView avatarView1 = avatarViewList.get(i);
                            KeyValuePare valuePare1 = (KeyValuePare) avatarView1.getTag();
                            if (StringUtils.equals(valuePare.key, valuePare1.key) && StringUtils.equals(valuePare.value, valuePare1.value)) {
                                avatarView1.setBackgroundResource(R.drawable.bg_pop_edit_text);
                            } else {
                                avatarView1.setBackgroundResource(R.drawable.transparent);
                            }
                        }
                    }
                });

                // The photo lookup runs through Runner rather than inline. The bitmap is kept in a
                // field of the job so that onComplete can read what run stored.
                new Runner(new BackgroundJob() {

                    private Bitmap bitmap = null;

                    @Override
                    public Object run(Runner.Info info) {
                        bitmap = CoreManagerFactory.getInstance().getPhotoManager().loadPhtoByContactRawId(contact.getRawContactId());
                        return null;
                    }

                    @Override
                    public void prepare(Runner.Info info) {
                    }

                    @Override
                    public void onComplete(Runner.Info info, Object data) {
                        // The view change is posted through handler instead of being made directly
                        // in onComplete. Without a photo, the avatar falls back to a logo found
                        // from the first phone number, and it keeps the default image if no logo
                        // matches.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (bitmap != null) {
                                    avatarView.setAvatar(bitmap);
                                } else if (contact.getPhones() != null && contact.getPhones().size() > 0) {
                                    if (TelUtils.findTelLogo(contact.getPhones().get(0).getNumber()) != null) {
                                        avatarView.setAvatar(TelUtils.findTelLogo(contact.getPhones().get(0).getNumber()).intValue());
                                    }
                                }
                            }
                        });
                    }
                }) {
                }.execute();
            }
        }
    }

    /**
     * Adds one radio row for each contact that has a name, and tags the radio image with that Name
     * object. The checked state compares Name objects by reference with ==, not by equals. At the
     * start, the first contact's row is checked, and so is any other row that shares its exact
     * Name instance.
     */
    private void setupNames(final List<Contact> list) {
        final List<ImageView> imageViewList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Contact contact = list.get(i);
            if (contact != null && contact.getName() != null) {
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.same_choose_item, null);
                TextView textName = (TextView) linearLayout.findViewById(R.id.text_name);
                ImageView imageView = (ImageView) linearLayout.findViewById(R.id.image_choose);
                imageView.setTag(contact.getName());
                // If the current contact has no name, the row is still added with its text and
                // shown unchecked.
                imageView.setBackgroundResource(currentContact != null && contact.getName() == currentContact.getName() ? R.drawable.ic_radio_checked : R.drawable.ic_radio_unchecked);
                textName.setText(contact.getDisplayName());
                getModel().getNamesLayout().addView(linearLayout);
                imageViewList.add(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // A tap makes the tapped Name the current contact's name. It then rechecks
                        // every radio with the same reference test, so the rows holding that
                        // instance show checked and all others show unchecked.
                        Name name = (Name) v.getTag();
                        currentContact.setName(name);
                        for (int i = 0; i < imageViewList.size(); i++) {
                            ImageView imageView1 = imageViewList.get(i);
                            Name name1 = (Name) imageView1.getTag();
                            imageView1.setBackgroundResource(name1 == currentContact.getName() ? R.drawable.ic_radio_checked : R.drawable.ic_radio_unchecked);
                        }
                    }
                });
            }
        }
    }

    /**
     * Walks the phones of every contact and adds one checkbox row for each number string not seen
     * before. The Phone taken is the one from the first contact that has the number. For example,
     * contacts A {111, 222} and B {222, 333} give rows 111, 222 (from A) and 333.
     */
    private void setupPhones(final List<Contact> list) {
        List<String> numberList = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            Contact contact = list.get(i);
            if (contact != null) {
                List<Phone> phones = contact.getPhones();
                if (phones != null) {
                    for (int j = 0; j < phones.size(); j++) {
                        final Phone phone = phones.get(j);
                        // Duplicates are detected by String equality of the numbers, not by
                        // comparing Phone objects.
                        if (!numberList.contains(phone.getNumber())) {
                            numberList.add(phone.getNumber());
                            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.same_choose_item, null);
                            TextView textName = (TextView) linearLayout.findViewById(R.id.text_name);
                            final ImageView imageView = (ImageView) linearLayout.findViewById(R.id.image_choose);
                            // The bare number shows at once. setupNumberFindTime later replaces
                            // this text with the number followed by its label.
                            textName.setText("" + phone.getNumber());
                            setupNumberFindTime(textName, phone.getNumber());
                            getModel().getNumsLayout().addView(linearLayout);
                            // A row gets a tag and a listener only when currentContact has a phone
                            // list. Otherwise it keeps the layout's default image and ignores
                            // taps.
                            if (currentContact != null && currentContact.getPhones() != null) {
                                // The initial state uses List.contains, so it depends on
                                // Phone.equals. The first contact's own phones therefore start
                                // checked.
                                imageView.setBackgroundResource(currentContact.getPhones().contains(phone) ?
                                        R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked);
                                linearLayout.setTag(phone);
                                linearLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Phone phone1 = (Phone) view.getTag();
                                        // A tap toggles the tagged Phone in or out of
                                        // currentContact's list. It then repaints only this row's
                                        // checkbox from the resulting membership.
                                        if (currentContact.getPhones() != null && currentContact.getPhones().contains(phone1)) {
                                            currentContact.getPhones().remove(phone1);
                                        } else {
                                            currentContact.getPhones().add(phone1);
                                        }
                                        imageView.setBackgroundResource(currentContact.getPhones().contains(phone1) ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked);
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置通话最后一次是什么时候通话的
     *
     * @param textView
     * @param number
     */
    private void setupNumberFindTime(final TextView textView, final String number) {
        // Both lookups run in doInBackground off the UI thread. onPostExecute writes the label on
        // the UI thread. If neither check matches, des stays empty and the text becomes the number
        // followed by four spaces.
        new AsyncTask<Void, Void, Void>() {

            String des = "";

            @Override
            protected Void doInBackground(Void... voids) {
                Calllog calllog = calllogManager.findLastCalllog(number);
                // The threshold is in milliseconds, measured back from now. A call log entry newer
                // than that labels the number as recent. The added-number time is checked only
                // when this fails, so the recent label wins over the new one.
                if (calllog != null && (System.currentTimeMillis() - calllog.getTime()) < 1039228928L) {
                    des = "最近";
                }
                if (StringUtils.isEmpty(des)) {
                    // If findTimeByNum returns null, des stays empty.
                    Long time = addNewNumContactManager.findTimeByNum(number);
                    if (time != null && (System.currentTimeMillis() - time) < 1039228928L) {
                        des = "新增";
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                textView.setText(number + "    " + des);
            }
        }.execute();
    }
}
