/*
 * Builds the screen for choosing recipients of a network message. doSetup sets the layout as the
 * activity's content view, collects its widgets into a MessageRecipientChooseModel, and creates
 * the id lists, the lists of check-image references and the two selection models. listViewDatabind
 * takes a contact cursor, indexes where each section initial first appears and installs a
 * ContactMultiChooseAdapter. listViewGroupDatabind installs a GroupChooseAdapter and records each
 * group's _id. While drawing rows, the inner adapters read the shared selection models, positions,
 * splitKeys and groupContacts. The bind methods rely on collections that doSetup creates, so setup
 * has to run first.
 */
package com.evlevio.pim.ui.adapter.message;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.GroupManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Group;
import com.evlevio.pim.foundation.lang.sqlite.CursorCallback;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.AlphabetView;
import com.evlevio.pim.ui.view.ContactGroupItemView;
import com.evlevio.pim.ui.view.ContactListItemView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.SelectionModel;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetMessageRecipientChooseViewAdapter extends ViewAdapter<NetMessageRecipientChooseViewAdapter.MessageRecipientChooseModel> {
    /**
     * Raw contact ids chosen in the contact list; contact rows consult it for both the checkbox
     * image and its background.
     */
    protected SelectionModel<Long> selectionModel;
    /**
     * Group ids chosen in the group list; a group row's checkbox background is checked exactly
     * when its group id is in here.
     */
    protected SelectionModel<Long> selectionGroupModel;
    /**
     * Created empty in doSetup and handed out live through getRowIds.
     */
    protected List<Long> rowIds;
    /**
     * Replaced wholesale on each listViewGroupDatabind with the _id of every group row, in cursor
     * order.
     */
    protected List<Long> groupRowIds ;
    /**
     * Soft references let the garbage collector reclaim row views that are no longer referenced,
     * so any entry may later return null from get().
     */
    protected List<SoftReference<ImageView>> checkBoxes;
    protected List<SoftReference<ImageView>> checkGroupBoxes;
    /**
     * Replaced by a new adapter on every listViewDatabind call.
     */
    private ContactMultiChooseAdapter contactAdapter;
    /**
     * Row count of the most recent contact cursor; zero shows the empty-list hint.
     */
    private int contactsCount = 0;
    private List<Contact> selectedContacts;
    /**
     * Maps a section label (a lowercase letter, "#", or CATEGORY_STARRED_TEXT) to the cursor
     * position of the first contact in that section. dispatchSplitMaps rebuilds it and
     * populateTopLayout reads it.
     */
    private Map<String, Integer> splitKeys = new HashMap<String, Integer>();
    /**
     * Raw contact ids drawn as checked even when selectionModel lacks them; created empty, once,
     * on the first listViewDatabind.
     */
    private List<Long> positions;
    /**
     * Section label used both as the splitKeys key and as the header text for contacts whose
     * pinyin initial is '!'.
     */
    public final static String CATEGORY_STARRED_TEXT = "置顶";
    /**
     * Group id to member count, read for each group row; getGroupContacts hands out this same map
     * so it can be filled before the group list renders.
     */
    private HashMap<Long, Integer> groupContacts = new HashMap<Long, Integer>();
    /**
     * Looked up once when the adapter is constructed; turns group cursor rows into Group objects.
     */
    private GroupManager groupManager = CoreManagerFactory.getInstance().getGroupManager();

    public NetMessageRecipientChooseViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected MessageRecipientChooseModel doSetup() {
        Activity activity = getActivity();
        // Must come before the findViewById calls below, which search the activity's current
        // content view and would return null without it.
        activity.setContentView(R.layout.net_msg_new_recipient_choose);
        MessageRecipientChooseModel model = new MessageRecipientChooseModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setAllGroupChoose((Button)activity.findViewById(R.id.all_group_choose));
        model.setGroupChoose((Button)activity.findViewById(R.id.contact_group_choose));
        model.setLatelyGroupChoose((Button) activity.findViewById(R.id.lately_group_choose));

        model.setAllContactLinear((RelativeLayout)activity.findViewById(R.id.contact_list_linear));
        model.setLatelyContactLinear((RelativeLayout)activity.findViewById(R.id.lately_list_linear));
        model.setGroupContactLinear((RelativeLayout)activity.findViewById(R.id.group_list_linear));
        model.setAlphabetView((AlphabetView)activity.findViewById(R.id.contact_alphabet));
        model.setNoContactListHintText((TextView)activity.findViewById(R.id.no_contact_list_hint_text));
        model.setContactList((ListView)activity.findViewById(R.id.contact_listview));
        model.setCheckAllImage((ImageView) activity.findViewById(R.id.check_all));
        model.setSubmit((TextView) activity.findViewById(R.id.submit));
        model.setAllAction((ActionView)activity.findViewById(R.id.layout_action));

        model.setLatelyAction((ActionView)activity.findViewById(R.id.layout_action_lately));
        model.setGroupAction((ActionView)activity.findViewById(R.id.layout_action_group));
        model.setSubmitLately((TextView)activity.findViewById(R.id.submit_lately));
        model.setSubmitGroup((TextView) activity.findViewById(R.id.submit_group));
        model.setCheckLatelyImage((CheckBox)activity.findViewById(R.id.check_all_lately));
        model.setCheckGroupImage((ImageView) activity.findViewById(R.id.check_all_group));
        model.setGroupList((ListView) activity.findViewById(R.id.group_listview));
        model.setLateltList((ListView) activity.findViewById(R.id.lately_listView));
        // Creating these here, not at declaration, gives every setup empty lists and fresh
        // selection models.
        rowIds = new ArrayList<Long>();
        checkBoxes = new ArrayList<SoftReference<ImageView>>();
        selectionModel = new SelectionModel<Long>();
        selectionGroupModel = new SelectionModel<Long>();
        groupRowIds = new ArrayList<Long>();
        checkGroupBoxes =  new ArrayList<SoftReference<ImageView>>();
        return model;
    }

    /**
     * Returns the live map, so entries put by a caller show up the next time group rows are
     * populated.
     */
    public HashMap<Long, Integer> getGroupContacts() {
        return groupContacts;
    }

    public List<Long> getRowIds() {
        return rowIds;
    }

    public List<Long> getGroupRowIds() {
        return groupRowIds;
    }

    /**
     * Live model: changes are reflected when rows are next populated.
     */
    public SelectionModel<Long> getSelectionModel() {
        return selectionModel;
    }

    public SelectionModel<Long> getSelectionGroupModel() {
        return selectionGroupModel;
    }

    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    public List<Contact> getSelectedContacts() {
        return selectedContacts;
    }

    public void setSelectedContacts(List<Contact> selectedContacts) {
        this.selectedContacts = selectedContacts;
    }

    public List<SoftReference<ImageView>> getCheckBoxes() {
        return checkBoxes;
    }

    public List<SoftReference<ImageView>> getGroupCheckBoxes() {
        return  checkGroupBoxes;
    }

    /**
     * The cursor must be a ListCursor whose items are Contact objects, otherwise the cast or
     * getItem() cast fails with ClassCastException.
     */
    public void listViewDatabind(Cursor cursor, boolean refresh) {
        ListCursor listCursor = (ListCursor) cursor;
        contactsCount = cursor.getCount();
        if (positions == null) {
            positions = new ArrayList<Long>();
        }
        // Runs before the adapter is created so that splitKeys is complete when the first row asks
        // whether to draw a section header.
        dispatchSplitMaps(cursor);
        if (contactsCount > 0) {
            this.getModel().getNoContactListHintText().setVisibility(View.GONE);
        } else {
            this.getModel().getNoContactListHintText().setVisibility(View.VISIBLE);
        }
        // A fresh adapter per call; it reads positions and selectionModel at draw time rather than
        // copying them.
        contactAdapter = new ContactMultiChooseAdapter(getActivity(), listCursor, R.layout.contact_list_item);
        this.getModel().getContactList().setAdapter(contactAdapter);
    }

    public void listViewGroupDatabind(Cursor cursor) {

        // The adapter is attached before groupRowIds is rebuilt; both walk the same cursor.
        GroupChooseAdapter groupAdapter = new GroupChooseAdapter(getActivity(), cursor, R.layout.contact_in_group_view);
        this.getModel().getGroupList().setAdapter(groupAdapter);
        groupRowIds.clear();
        // Each row's "_id" column is appended, so after this call groupRowIds lines up with the
        // list's row order.
        CursorTemplate.each(cursor, new CursorCallback() {

            @Override
            public Object doInCursor(Cursor cursor) {
                long id = CursorUtils.getLong(cursor, "_id");
                groupRowIds.add(id);
                return null;
            }
        }, false);
    }

    // Records the first cursor position of each section initial
    private  void dispatchSplitMaps   (Cursor cursor) {
        // Same object as cursor; the cast only exposes getItem(). Positions are read back through
        // cursor.getPosition().
        ListCursor listCursor  =(ListCursor) cursor;
        logger.debug("listCursor.getCount() : %d  ",listCursor.getCount());
        splitKeys.clear();
        // On an empty cursor the loop is skipped and splitKeys stays empty, which is why the count
        // check follows the move.
        listCursor.moveToFirst();
        if (listCursor.getCount() != 0) {
            do {
                // Takes the first character of the contact's first pinyin value; an empty string
                // here would throw StringIndexOutOfBoundsException.
                char initialChar = ((Contact)listCursor.getItem()).getPinyinInfo().getFirst().charAt(0);
                String singleInitial = initialChar+"";
                // '!' maps to the starred label. Anything outside 'a'..'z', including digits and
                // uppercase letters, maps to "#". Example: initials a, a, b, 3 at positions 0 to 3
                // give {a=0, b=2, #=3}.
                if (StringUtils.equals("!", singleInitial)) {
                    singleInitial = CATEGORY_STARRED_TEXT;
                } else if (initialChar >= '0' && initialChar <= '9') {
                    singleInitial = "#";
                } else if (initialChar > 'z' || initialChar < 'a') {
                    singleInitial = "#";
                }
                // Keeping only the first position per label means a header is shown on exactly one
                // row per label.
                if (!splitKeys.containsKey(singleInitial)) {
                    splitKeys.put(singleInitial, cursor.getPosition());
                }

            } while (listCursor.moveToNext());
        }
    }

    /**
     * Recomputes the row's label the same way as dispatchSplitMaps and sets the header text only
     * on the row whose position matches the stored first position for that label.
     */
    private void populateTopLayout(ContactListItemView contactItemView, Contact contact, Cursor cursor) {
        char initialChar = contact.getPinyinInfo().getFirst().charAt(0);
        String singleInitial = initialChar+"";
        if (StringUtils.equals("!", singleInitial)) {
            // Unlike dispatchSplitMaps, '!' is kept as is here and translated to
            // CATEGORY_STARRED_TEXT only when looking up splitKeys.
            singleInitial = "!";
        } else if (initialChar >= '0' && initialChar <= '9') {
            singleInitial = "#";
        } else if (initialChar > 'z' || initialChar < 'a') {
            singleInitial = "#";
        }
        if (StringUtils.equals("!", singleInitial)) {
            // Compares an Integer with an int, so the map value is unboxed. A label absent from
            // splitKeys (cursor changed without rebuilding it) would throw NullPointerException.
            if (splitKeys.get(CATEGORY_STARRED_TEXT) == cursor.getPosition()) {
                contactItemView.setTopText(CATEGORY_STARRED_TEXT);
            } else {
               contactItemView.setTopText("");
            }
        } else {
            // Example: a row with initial 'b' at position 2 with splitKeys b=2 gets header "B";
            // the next 'b' row at position 3 gets "".
            if (splitKeys.get(singleInitial) == cursor.getPosition()) {
                contactItemView.setTopText(singleInitial.toUpperCase());
            } else {
                contactItemView.setTopText("");
            }
        }
    }
    /**
     * Holds the widgets of the three panes (all contacts, lately and group), each with a choose
     * button, a container, an action view, a check-all control and a submit text.
     */
    public static class MessageRecipientChooseModel extends ViewModel{

        private RelativeLayout allContactLinear;
        private RelativeLayout latelyContactLinear;
        private RelativeLayout groupContactLinear;
        private Button allGroupChoose;
        private Button groupChoose;
        private Button latelyGroupChoose;
        private HeaderView headerView;
        private TextView noContactListHintText;
        private ListView contactList;
        private AlphabetView alphabetView;
        private ImageView checkAllImage;
        private TextView submit;
        private TextView submitLately;
        private TextView submitGroup;
        private ImageView checkGroupImage;
        private ActionView allAction;
        private ActionView latelyAction;
        private ActionView groupAction;
        private ListView groupList;
        private ListView lateltList;
        /**
         * The only check-all control typed as CheckBox; the other two panes use ImageView.
         */
        private CheckBox checkLatelyImage;

        public TextView getSubmit() {
            return submit;
        }

        public void setSubmit(TextView submit) {
            this.submit = submit;
        }

        public Button getLatelyGroupChoose() {
            return latelyGroupChoose;
        }

        public void setLatelyGroupChoose(Button latelyGroupChoose) {
            this.latelyGroupChoose = latelyGroupChoose;
        }

        public Button getAllGroupChoose() {
            return allGroupChoose;
        }

        public void setAllGroupChoose(Button allGroupChoose) {
            this.allGroupChoose = allGroupChoose;
        }

        public Button getGroupChoose() {
            return groupChoose;
        }

        public void setGroupChoose(Button groupChoose) {
            this.groupChoose = groupChoose;
        }

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public RelativeLayout getAllContactLinear() {
            return allContactLinear;
        }

        public void setAllContactLinear(RelativeLayout allContactLinear) {
            this.allContactLinear = allContactLinear;
        }

        public RelativeLayout getLatelyContactLinear() {
            return latelyContactLinear;
        }

        public void setLatelyContactLinear(RelativeLayout latelyContactLinear) {
            this.latelyContactLinear = latelyContactLinear;
        }

        public RelativeLayout getGroupContactLinear() {
            return groupContactLinear;
        }

        public void setGroupContactLinear(RelativeLayout groupContactLinear) {
            this.groupContactLinear = groupContactLinear;
        }

        public TextView getNoContactListHintText() {
            return noContactListHintText;
        }

        public void setNoContactListHintText(TextView noContactListHintText) {
            this.noContactListHintText = noContactListHintText;
        }

        public ListView getContactList() {
            return contactList;
        }

        public void setContactList(ListView contactList) {
            this.contactList = contactList;
        }

        public AlphabetView getAlphabetView() {
            return alphabetView;
        }

        public void setAlphabetView(AlphabetView alphabetView) {
            this.alphabetView = alphabetView;
        }

        public ImageView getCheckAllImage() {
            return checkAllImage;
        }

        public void setCheckAllImage(ImageView checkAllImage) {
            this.checkAllImage = checkAllImage;
        }

        public CheckBox getCheckLatelyImage() {
            return checkLatelyImage;
        }

        public void setCheckLatelyImage(CheckBox checkLatelyImage) {
            this.checkLatelyImage = checkLatelyImage;
        }

        public TextView getSubmitLately() {
            return submitLately;
        }

        public void setSubmitLately(TextView submitLately) {
            this.submitLately = submitLately;
        }

        public ImageView getCheckGroupImage() {
            return checkGroupImage;
        }

        public void setCheckGroupImage(ImageView checkGroupImage) {
            this.checkGroupImage = checkGroupImage;
        }

        public TextView getSubmitGroup() {
            return submitGroup;
        }

        public void setSubmitGroup(TextView submitGroup) {
            this.submitGroup = submitGroup;
        }

        public ActionView getAllAction() {
            return allAction;
        }

        public void setAllAction(ActionView allAction) {
            this.allAction = allAction;
        }

        public ActionView getLatelyAction() {
            return latelyAction;
        }

        public void setLatelyAction(ActionView latelyAction) {
            this.latelyAction = latelyAction;
        }

        public ActionView getGroupAction() {
            return groupAction;
        }

        public void setGroupAction(ActionView groupAction) {
            this.groupAction = groupAction;
        }

        public ListView getGroupList() {
            return groupList;
        }

        public void setGroupList(ListView groupList) {
            this.groupList = groupList;
        }

        public ListView getLateltList() {
            return lateltList;
        }

        public void setLateltList(ListView lateltList) {
            this.lateltList = lateltList;
        }
    }

    /**
     * Draws contact rows from a ListCursor and keys each row by the cursor's "_id" column.
     */
    private class ContactMultiChooseAdapter extends FoundationListAdapter<ContactListItemView, Long> {


        public ContactMultiChooseAdapter(Activity activity, Cursor cursor, int resourceId) {
            super(activity, cursor, resourceId);
        }

        /**
         * Every call appends another soft reference to checkBoxes, so the list grows with each row
         * view bound.
         */
        protected void bindListItemView(ContactListItemView listItemView) {
            listItemView.getCheckContacts().setVisibility(View.VISIBLE);
            checkBoxes.add(new SoftReference<ImageView>(listItemView.getCheckContacts()));
        }

        /**
         * Marks a row checked if its raw contact id is in positions or selectionModel, hides the
         * check for ids of 0 or below, and tags the row view with its Contact.
         */
        protected Long populateListItem(ContactListItemView listItemView, Context context, Cursor cursor) {
            final ListCursor listCursor  =(ListCursor) cursor;
            Contact contact = (Contact) listCursor.getItem();
            // Decides whether this row starts a section and sets its header text.
            populateTopLayout(listItemView, contact,cursor);
            final String displayName = contact.getDisplayName();
            listItemView.getCheckContacts().setVisibility(View.VISIBLE);
            // positions is non-null here because listViewDatabind creates it before building this
            // adapter.
            if (positions.contains(((Contact)listCursor.getItem()).getRawContactId()) || selectionModel.contains(contact.getRawContactId())) {
                listItemView.getCheckContacts().setImageResource(R.drawable.ic_checkbox_checked);
            } else {
                listItemView.getCheckContacts().setImageResource(R.drawable.ic_checkbox_unchecked);
            }
            listItemView.setDisplay_name(displayName);
            // INVISIBLE, not GONE, so a row with raw id 0 or less keeps the same layout as rows
            // with a checkbox.
            listItemView.getCheckContacts().setVisibility(contact.getRawContactId() > 0 ? View.VISIBLE : View.INVISIBLE);
            // The background follows selectionModel alone. An id only in positions gets a checked
            // image over an unchecked background.
            listItemView.getCheckContacts().setBackgroundResource(selectionModel.contains(contact.getRawContactId()) ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked);
            // Code holding the row view can recover the Contact from its tag.
            listItemView.getView().setTag(contact);
            return CursorUtils.getLong(cursor, "_id");
        }


    }

    /**
     * Draws one row per group, with its name, member count and a checkbox driven by
     * selectionGroupModel.
     */
    private class GroupChooseAdapter extends FoundationListAdapter<ContactGroupItemView, Long> {


        public GroupChooseAdapter(Activity activity, Cursor cursor, int resourceId) {
            super(activity, cursor, resourceId);
        }

        protected void bindListItemView(ContactGroupItemView listItemView) {
            listItemView.getCheckImage().setVisibility(View.VISIBLE);
            checkGroupBoxes.add(new SoftReference<ImageView>(listItemView.getCheckImage()));
        }

        protected Long populateListItem(ContactGroupItemView listItemView, Context context, Cursor cursor) {
            // Conversion is delegated to GroupManager; this adapter only reads the resulting
            // Group.
            Group group = groupManager.groupCursorToGroup(cursor);
            // The count comes from groupContacts keyed by group id, so that map should be filled
            // before rows are drawn; a missing id yields null.
            group.setCountOfMembers(groupContacts.get(group.getGroupId()));
            String groupName = group.getName();
            listItemView.getNameText().setText(groupName);
            // A count of 5 is shown as "(5)".
            listItemView.getNumberText().setText("("+group.getCountOfMembers()+")");
            listItemView.getRightImage().setVisibility(View.GONE);
            // Groups with id 0 or below get an invisible check that still takes up its space.
            listItemView.getCheckImage().setVisibility(group.getGroupId()>0 ? View.VISIBLE : View.INVISIBLE);

            listItemView.getCheckImage().setBackgroundResource(selectionGroupModel.contains(group.getGroupId()) ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked);

            Boolean isSelected = selectionModel.contains(group.getGroupId());
            listItemView.getView().setTag(group);
            // Rows here are keyed by group id, whereas groupRowIds holds the cursor's "_id"
            // values.
            return group.getGroupId();
        }


    }

}
