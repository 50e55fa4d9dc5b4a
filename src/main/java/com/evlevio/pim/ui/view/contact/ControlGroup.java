/*
 * Builds and manages one section of a contact editing form as a vertical list of row views, either
 * blank through initGroup or filled from a Contact through bindGroup, with the GroupType choosing
 * which rows appear. GroupRowOperator is the only path for creating and attaching rows, and it
 * keeps the list of rows in the same order as the child views. For phone and email sections it
 * treats phoneTypes and emailTypes as a pool of unused types: each added drop-down row takes the
 * first type, and each removed row hands its chosen type back. One shared AutoControlWatcher and
 * one IconOnClickListener keep exactly one trailing blank row as the user types or deletes, and
 * colour invalid input red.
 */
package com.evlevio.pim.ui.view.contact;

import android.content.Context;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.GroupManager;
import com.evlevio.pim.core.manager.RingManager;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.contact.Address;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Email;
import com.evlevio.pim.foundation.lang.model.contact.Group;
import com.evlevio.pim.foundation.lang.model.contact.InstantMessage;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.contact.Ring;
import com.evlevio.pim.foundation.lang.model.contact.Website;
import com.evlevio.pim.foundation.lang.utils.EmailUtils;
import com.evlevio.pim.foundation.lang.utils.PhoneUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ControlGroup extends LinearLayout {

	/**
	 * Static, so every ControlGroup instance shares it. Binding IMGroup stores here the index of
	 * the website it fell back to for the personal homepage, so that WorkGroup or MyCardWorkGroup
	 * binding can skip that site. Both of those reset it to -1 afterwards, which means IMGroup
	 * must be bound first for the skip to take effect.
	 */
	private static int selectWebsiteIndex = -1;

	private Context context;

	/**
	 * Picks the rows that initGroup and bindGroup build. PhoneGroup and EmailGroup also turn on
	 * the drop-down type pool in GroupRowOperator and the row-adding and validation logic in
	 * AutoControlWatcher.
	 */
	public enum GroupType {
		PhoneGroup, EmailGroup, MixedGroup, PersonalGroup, IMGroup, WorkGroup, RemindGroup, MyCardPhoneGroup, MyCardWorkGroup
	}

	/**
	 * These four helpers are created once in init and shared by every row in this group, so the
	 * watcher and listener must work out which row they act on by focus or by the view tag.
	 */
	private RowItem.Builder builder;
	private GroupRowOperator operator;
	private AutoControlWatcher watcher;
	private GroupType groupType;
	private IconOnClickListener iconOnClickListener;
	/**
	 * A reference to this view, handed to the row builder and to each drop-down dialog reset so
	 * those can call back into the group.
	 */
	private ControlGroup mControlGroup;
	/**
	 * Taken from the factory singleton when the field is initialised. It is read only when group
	 * rows are built, through initGroups.
	 */
	private GroupManager groupManager = CoreManagerFactory.getInstance()
			.getGroupManager();
	private RingManager ringManager = CoreManagerFactory.getInstance()
			.getRingManager();
	/**
	 * Maps a category label to a phone number or an email address. Phone and email binding both
	 * write into this one map, and every drop-down row receives it from buildRow.
	 */
	private HashMap<String, String> contactPhones = new HashMap<String, String>();

	/**
	 * The pool of types not yet used by a phone row. It is not a fixed list: addRow drops the
	 * first entry and removeRow appends a freed entry, so its length is how many more phone rows
	 * can be added.
	 */
	public String[] phoneTypes = Phone.typeArray();
	public String[] emailTypes = Email.typeArray();
	/**
	 * Lazy caches filled on the first initGroups or initRings call and reused after that, so later
	 * changes to the groups or ringtones do not show up in this instance.
	 */
	KeyValuePare[] contactGroups = null;
	KeyValuePare[] rings = null;
	String[] bloodTypes = Contact.BloodType.typeArray();
	String[] constellations = Contact.Constellation.typeArray();
	String[] genders = Contact.Gender.typeArray();

	/**
	 * The context and self-reference are assigned before init, because init and the row builder it
	 * creates both depend on them.
	 */
	public ControlGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		mControlGroup = this;
		this.init(context, attrs);
	}

	public ControlGroup(Context context) {
		super(context);
		this.context = context;
		mControlGroup = this;
		this.init(context, null);
	}

	/**
	 * Makes the group fill its parent, stack rows vertically with zero padding on every side, and
	 * create the shared row helpers. Rows are not added here; initGroup or bindGroup does that.
	 */
	private void init(Context context, AttributeSet attrs) {
		this.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.setOrientation(LinearLayout.VERTICAL);

		this.setPadding(com.evlevio.pim.foundation.lang.utils.DensityUtil
				.dip2px(context, 0),
				com.evlevio.pim.foundation.lang.utils.DensityUtil.dip2px(
						context, 0),
				com.evlevio.pim.foundation.lang.utils.DensityUtil.dip2px(
						context, 0),
				com.evlevio.pim.foundation.lang.utils.DensityUtil.dip2px(
						context, 0));

		builder = new RowItem.Builder(context);
		operator = new GroupRowOperator();
		watcher = new AutoControlWatcher();
		iconOnClickListener = new IconOnClickListener();
	}

	/**
	 * Returns one flag per known group, true where the contact's group ids include that group's
	 * value. For example, group values "3" and "7" with contact ids [7] give [false, true]. With a
	 * null contact every flag stays false.
	 */
	private boolean[] initGroups(Contact contact) {

		if (contactGroups == null) {
			List<Group> groups = groupManager.findAllGroupList();
			contactGroups = groupManager.toKeyValuePairArray(groups);
		}

		// The array is sized from the cache, so its length always matches the choices that are
		// passed to the multi-choice row.
		boolean[] selected = new boolean[contactGroups.length];

		if (contactGroups != null && contactGroups.length > 0 && contact != null) {
			for (int i = 0; i < contactGroups.length; i++) {
				selected[i] = false;
				if (contact.getGroupIds() != null) {
					for (Long id : contact.getGroupIds()) {
						// Group values are numeric strings. A value that cannot be parsed throws
						// NumberFormatException, and the Long id is unboxed for the comparison.
						if (Long.parseLong(contactGroups[i].value) == id) {
							selected[i] = true;
							break;
						}
					}
				}
			}
		}

		return selected;
	}

	/**
	 * Caches the device ringtones as title-to-URI pairs, then marks each entry whose URI equals
	 * the contact's ring URI.
	 */
	private boolean[] initRings(Contact contact) {

		if (rings == null) {
			List<Ring> ringLst = ringManager.getRingtoneList(
					RingtoneManager.TYPE_RINGTONE, context);
			rings = new KeyValuePare[ringLst.size()];
			for (int i = 0; i < ringLst.size(); i++) {
				rings[i] = new KeyValuePare();
				rings[i].value = ringLst.get(i).getUri();
				rings[i].key = ringLst.get(i).getTitle();
			}
		}

		boolean[] selected;

		// Returns null rather than an all-false array when there is no contact, no ring set, or no
		// ringtone on the device, so callers must accept a null selection.
		if (rings != null && rings.length > 0 && contact != null
				&& contact.getRing() != null) {
			selected = new boolean[rings.length];
			for (int i = 0; i < rings.length; i++) {
				selected[i] = false;
				if (rings[i].value.equals(contact.getRing().getUri())) {
					selected[i] = true;
				}
			}
		} else {
			selected = null;
		}
		return selected;
	}

	public GroupRowOperator getOperator() {
		return operator;
	}

	public GroupType getGroupType() {
		return groupType;
	}

	/**
	 * @param type
	 *            : initialize group by given group type
	 */
	public void initGroup(GroupType type) {
		// groupType is assigned before any row is added because getDropDownType reads it, and a
		// wrong value would skip the type-pool handling.
		groupType = type;
		switch (type) {
		case PhoneGroup:
			// The first phone row takes the first phone type from the pool when it is added. Its
			// remove icon is hidden because a lone blank row cannot be deleted.
			RowItem phoneRow = operator.buildRow(RowItem.Type.DropDownTextItem,
					phoneTypes, null, "", "", "", "", InputType.TYPE_CLASS_PHONE, 
					R.drawable.contact_list_delete, watcher, iconOnClickListener);
			operator.addRow(phoneRow);
			((DropDownTextItem) phoneRow).getLeftRemoveIcon().setVisibility(
					View.GONE);
			break;
		case EmailGroup:
			// The icon is hidden again after addRow, because addRow sets the icon visibility of
			// every drop-down row according to whether its text is blank.
			DropDownTextItem emailRow = (DropDownTextItem) operator.buildRow(
					RowItem.Type.DropDownTextItem, emailTypes, null, "", "", "", "", InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
					R.drawable.contact_list_delete, watcher, iconOnClickListener);
			emailRow.getLeftRemoveIcon().setVisibility(View.GONE);
			operator.addRow(emailRow);
			emailRow.getLeftRemoveIcon().setVisibility(View.GONE);
			break;
		case MixedGroup:
			// nickname
			LabelTextItem row = (LabelTextItem) operator.buildRow(
					RowItem.Type.LabelTextItem, null, null, "称谓", "", "", "称谓",
					R.drawable.contact_list_nick_name, null, null);
			operator.addRow(row);

			// group
			boolean[] selectedGroups = initGroups(null);
			// With a null contact, initGroups returns all false, so no group starts out selected.
			RowItem groupRow = operator.buildRow(RowItem.Type.LabelMultiChoiceItem, contactGroups,
					selectedGroups, "群组", "", "", "未分组",
					R.drawable.contact_list_group, null, null);
			operator.addRow(groupRow);

			// ring
			boolean[] selectedRings = initRings(null);
			// initRings(null) returns null, so the ringtone row is built with no selection.
			RowItem ringRow = operator.buildRow(RowItem.Type.LabelSingleChoiceItem, rings,
					selectedRings, "铃声", "", "", "默认",
					R.drawable.contact_list_ring, null, null);
			operator.addRow(ringRow);
			break;
		case PersonalGroup:
			// birthday
			LabelCalendarItem birthdayRow = (LabelCalendarItem) operator
					.buildRow(RowItem.Type.LabelCalendarItem, null, null, "生日",
							"", "", "生日", R.drawable.icon_edit_time, null, null);
			operator.addRow(birthdayRow);
			// bloodType
			LabelListItem bloodTypeRow = (LabelListItem) operator
					.buildRow(RowItem.Type.LabelListItem, bloodTypes, null, "血型",
							"", "请选择血型", "血型",
							R.drawable.contact_list_blood_type, null, null);
			operator.addRow(bloodTypeRow);
			// constellation
			LabelListItem constellationRow = (LabelListItem) operator
					.buildRow(RowItem.Type.LabelListItem, constellations, null,
							"星座", "", "请选择星座", "星座",
							R.drawable.contact_list_constellation, null, null);
			operator.addRow(constellationRow);
			break;
		case IMGroup:
			// QQ, Yixin, Weixin
			LabelTextItem instantMessageQQRow = (LabelTextItem) operator
					.buildRow(RowItem.Type.LabelTextItem, null, null, "QQ", "",
							"", "QQ", R.drawable.contact_list_qq, null, null);
			operator.addRow(instantMessageQQRow);
			LabelTextItem instantMessageYIXINRow = (LabelTextItem) operator
					.buildRow(RowItem.Type.LabelTextItem, null, null, "易信", "",
							"", "易信", R.drawable.contact_list_yixin, null, null);
			operator.addRow(instantMessageYIXINRow);
			LabelTextItem instantMessageWeixinRow = (LabelTextItem) operator
					.buildRow(RowItem.Type.LabelTextItem, null, null, "微信", "",
							"", "微信", R.drawable.contact_list_weixin, null, null);
			operator.addRow(instantMessageWeixinRow);

			// homepage
			LabelTextItem homepageRow = (LabelTextItem) operator.buildRow(
					RowItem.Type.LabelTextItem, null, null, "个人主页", "", "",
					"个人主页", R.drawable.contact_list_web_me, null, null);
			operator.addRow(homepageRow);

			break;
		case WorkGroup:
			// work info
			LabelTextItem workPageRow = (LabelTextItem) operator.buildRow(
					RowItem.Type.LabelTextItem, null, null, "公司主页", "", "",
					"公司主页", R.drawable.contact_list_web, null, null);
			operator.addRow(workPageRow);
			
			LabelTextItem workAddressRow = (LabelTextItem) operator.buildRow(
					RowItem.Type.LabelTextItem, null, null, "公司地址", "", "",
					"公司地址", R.drawable.contact_list_company_address, null, null);
			operator.addRow(workAddressRow);

			LabelTextItem homeAddressRow = (LabelTextItem) operator.buildRow(
					RowItem.Type.LabelTextItem, null, null, "家庭地址", "", "",
					"家庭地址", R.drawable.contact_list_home_address, null, null);
			operator.addRow(homeAddressRow);

			break;
		case RemindGroup:
			// remark
			LabelTextItem remarkRow = (LabelTextItem) operator.buildRow(
					RowItem.Type.LabelTextItem, null, null, "备注", "", "", "备注",
					R.drawable.contact_list_remark, null, null);
			operator.addRow(remarkRow);
			break;
		// My-card rows use phone or email input types and pass -1 as resId instead of a drawable,
		// unlike the other label rows.
		case MyCardPhoneGroup:
			// phone
			LabelTextItem mobileRow = (LabelTextItem) operator.buildRow(
					RowItem.Type.LabelTextItem, null, null, "手机", "", "", "",
					InputType.TYPE_CLASS_PHONE, -1, null, null);
			operator.addRow(mobileRow);
			LabelTextItem telRow = (LabelTextItem) operator.buildRow(
					RowItem.Type.LabelTextItem, null, null, "电话", "", "", "",
					InputType.TYPE_CLASS_PHONE, -1, null, null);
			operator.addRow(telRow);
			LabelTextItem faxRow = (LabelTextItem) operator.buildRow(
					RowItem.Type.LabelTextItem, null, null, "传真", "", "", "",
					InputType.TYPE_CLASS_PHONE, -1, null, null);
			operator.addRow(faxRow);
			// email
			LabelTextItem emailItemRow = (LabelTextItem) operator.buildRow(
					RowItem.Type.LabelTextItem, null, null, "邮箱", "", "", "",
					InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, -1, null, null);
			operator.addRow(emailItemRow);
			break;
		case MyCardWorkGroup:
			// work info
			LabelTextItem workPageMyCardRow = (LabelTextItem) operator.buildRow(
					RowItem.Type.LabelTextItem, null, null, "公司主页", "", "",
					"公司主页", R.drawable.contact_list_web, null, null);
			operator.addRow(workPageMyCardRow);
			LabelTextItem workAddressMyCardRow = (LabelTextItem) operator.buildRow(
					RowItem.Type.LabelTextItem, null, null, "公司地址", "", "",
					"公司地址", R.drawable.contact_list_company_address, null, null);
			operator.addRow(workAddressMyCardRow);
			LabelTextItem homeAddressMyCardRow = (LabelTextItem) operator.buildRow(
					RowItem.Type.LabelTextItem, null, null, "家庭地址", "", "",
					"家庭地址", R.drawable.contact_list_web_me, null, null);
			operator.addRow(homeAddressMyCardRow);
			LabelTextItem nameCardTypeRow = (LabelTextItem) operator.buildRow(
					RowItem.Type.LabelTextItem, null, null, "名片别名", "", "",
					"名片别名", R.drawable.contact_list_remark, null, null);
			operator.addRow(nameCardTypeRow);
		default:
			break;
		}
	}

	/**
	 * Like initGroup, but fills each row from the contact. The contact must not be null, because
	 * every case reads from it directly. The phone and email cases add one row per entry and then
	 * a trailing blank row.
	 */
	public void bindGroup(Contact contact, GroupType type) {
		groupType = type;
		switch (type) {
		case PhoneGroup:
			// Phones with no category are skipped and get no row, and their number is not
			// recorded.
			if (contact.getPhones() != null && contact.getPhones().size() > 0) {
				for (Phone phone : contact.getPhones()) {
					if (phone != null && phone.getCategory() != null) {

						// Filled rows take types from the pool just like blank rows do. So if
						// there are more phones than types, the extra rows are silently not added
						// by addRow.
						contactPhones
								.put(phone.getCategory().getLabel(),
										phone.getNumber());
						DropDownTextItem phoneRow = (DropDownTextItem) operator
								.buildRow(RowItem.Type.DropDownTextItem,
										phoneTypes, null, "", phone.getNumber(),
										"", "", InputType.TYPE_CLASS_PHONE, R.drawable.contact_list_delete,
										watcher, iconOnClickListener);
						// Focus is requested before the row is attached, so whichever row is bound
						// last holds the focus request.
						phoneRow.getTxtInput().getEt().requestFocus();
						operator.addRow(phoneRow);
					}
				}
			}
			// The trailing blank row lets the user enter a new number. It is added last, so it
			// takes the next remaining type if any are left.
			DropDownTextItem phoneRow = (DropDownTextItem) operator.buildRow(
					RowItem.Type.DropDownTextItem, phoneTypes, null, "", "", "", "", InputType.TYPE_CLASS_PHONE,
					R.drawable.contact_list_delete, watcher, iconOnClickListener);
			operator.addRow(phoneRow);
			phoneRow.getLeftRemoveIcon().setVisibility(View.GONE);
			break;
		case EmailGroup:
			if (contact.getEmails() != null && contact.getEmails().size() > 0) {
				// Like the phone loop, emails without a category are skipped and get no row.
				for (Email email : contact.getEmails()) {
					if (email == null || email.getCategory() == null) continue;
					// Email labels and addresses go into the same contactPhones map, so a phone
					// entry and an email entry with the same label would overwrite each other.
					contactPhones.put(email.getCategory().getLabel(),
							email.getAddress());
					DropDownTextItem emailRow = (DropDownTextItem) operator
							.buildRow(RowItem.Type.DropDownTextItem, emailTypes,
									null, "", email.getAddress(), "", "", InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
									R.drawable.contact_list_delete, watcher,
									iconOnClickListener);
					emailRow.getTxtInput().getEt().requestFocus();
					operator.addRow(emailRow);
				}
			}

			DropDownTextItem emailRow = (DropDownTextItem) operator.buildRow(
					RowItem.Type.DropDownTextItem, emailTypes, null, "", "", "", "", InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
					R.drawable.contact_list_delete, watcher, iconOnClickListener);
			operator.addRow(emailRow);
			emailRow.getLeftRemoveIcon().setVisibility(View.GONE);
			break;
		// Binds the nickname, groups and ringtone. The group row text is the contact's group names
		// joined with single spaces.
		case MixedGroup:
			// nickname
			LabelTextItem row = (LabelTextItem) operator.buildRow(
					RowItem.Type.LabelTextItem, null, null, "称谓",
					contact.getName() != null ? contact.getName()
							.getNickName() : "", "", "称谓",
					R.drawable.contact_list_nick_name, null, null);
			row.getTxtInput().getEt().requestFocus();
			operator.addRow(row);

			// group
			boolean[] selectedGroups = initGroups(contact);
			LabelMultiChoiceItem groupRow = (LabelMultiChoiceItem) operator
					.buildRow(RowItem.Type.LabelMultiChoiceItem, contactGroups,
							selectedGroups, "群组",
							StringUtils.join(contact.getGroupNames(), " "), "",
							"未分组", R.drawable.contact_list_group, null, null);
			operator.addRow(groupRow);

			// ring
			boolean[] selectedRings = initRings(contact);
			// The ringtone title is used as the row text, and the selection comes from initRings,
			// which may be null.
			LabelSingleChoiceItem ringRow = (LabelSingleChoiceItem) operator
					.buildRow(RowItem.Type.LabelSingleChoiceItem, rings,
							selectedRings, "铃声",
							contact.getRing() != null ? contact.getRing()
									.getTitle() : "", "", "默认",
							R.drawable.contact_list_ring, null, null);
			operator.addRow(ringRow);
			break;
		case PersonalGroup:
			// birthday

			String chineseCalendarFlag;
			// The birthday row carries the calendar kind as "1" or "0" in the title slot, where
			// initGroup passes the plain label instead.
			if (contact.isChineseCalendar()) {
				chineseCalendarFlag = "1";
			} else {
				chineseCalendarFlag = "0";
			}

			LabelCalendarItem birthdayRow = (LabelCalendarItem) operator
					.buildRow(
							RowItem.Type.LabelCalendarItem,
							null,
							null,
							chineseCalendarFlag,
							contact.getBirthday(),
							"",
							"生日",
							R.drawable.icon_edit_time,
							null,
							null);

			operator.addRow(birthdayRow);
			// bloodtype
			LabelListItem bloodTypeRow = (LabelListItem) operator.buildRow(
					RowItem.Type.LabelListItem, bloodTypes, null, "血型",
					contact.getBloodType() != null ? contact.getBloodType()
							.toString() : "", "请选择血型", "血型",
					R.drawable.contact_list_blood_type, null, null);
			operator.addRow(bloodTypeRow);
			// constellation
			LabelListItem constellationRow = (LabelListItem) operator.buildRow(
					RowItem.Type.LabelListItem, constellations, null, "星座",
					contact.getConstellation() != null ? contact
							.getConstellation().toString() : "", "请选择星座", "星座",
					R.drawable.contact_list_constellation, null, null);
			operator.addRow(constellationRow);
			break;
		case IMGroup:
			// QQ, Yixin, Weixin
			String qq = contact.getInstantMessages() != null
					&& contact.getInstantMessages().size() > 0 ? InstantMessage
					.getInstantMessage(contact.getInstantMessages(),
							InstantMessage.Type.QQ) : "";
			// Each lookup runs only when the message list is non-empty. Otherwise the value is "",
			// so every instant-messaging row still appears, just empty.
			String yixin = contact.getInstantMessages() != null
					&& contact.getInstantMessages().size() > 0 ? InstantMessage
					.getInstantMessage(contact.getInstantMessages(),
							InstantMessage.Type.YIXIN) : "";
			String weixin = contact.getInstantMessages() != null
					&& contact.getInstantMessages().size() > 0 ? InstantMessage
					.getInstantMessage(contact.getInstantMessages(),
							InstantMessage.Type.WEIXIN) : "";
			LabelTextItem instantMessageQQRow = (LabelTextItem) operator
					.buildRow(RowItem.Type.LabelTextItem, null, null, "QQ", qq,
							"", "QQ", R.drawable.contact_list_qq, null, null);
			operator.addRow(instantMessageQQRow);
			LabelTextItem instantMessageYIXINRow = (LabelTextItem) operator
					.buildRow(RowItem.Type.LabelTextItem, null, null, "易信", yixin,
							"", "易信", R.drawable.contact_list_yixin, null, null);
			operator.addRow(instantMessageYIXINRow);
			LabelTextItem instantMessageWEIXINRow = (LabelTextItem) operator
					.buildRow(RowItem.Type.LabelTextItem, null, null, "微信", weixin,
							"", "微信", R.drawable.contact_list_weixin, null, null);
			operator.addRow(instantMessageWEIXINRow);

			// homepage
			String homepage = "";
			// A HOME website is preferred. If none is found, the first website whose category is
			// not WORK is used, and its index is saved for the work section.
			if (contact.getWebsites() != null
					&& contact.getWebsites().size() > 0) {
				homepage = Website.getWebsite(contact.getWebsites(),
						Website.Type.HOME);
				if (StringUtils.isBlank(homepage)) {
					for (int i = 0; i < contact.getWebsites().size(); i++) {
						Website currentWebsite = contact.getWebsites().get(i);
						if (currentWebsite.getCategory().getType() != Website.Type.WORK
								.getValue()) {
							homepage = currentWebsite.getUrl();
							// For example, with two websites of some other type, index 0 becomes
							// the homepage here, and WorkGroup then skips it and picks index 1.
							selectWebsiteIndex = i;
							break;
						}
					}
				}
			}

			LabelTextItem homepageRow = (LabelTextItem) operator.buildRow(
					RowItem.Type.LabelTextItem, null, null, "个人主页", homepage, "",
					"个人主页", R.drawable.contact_list_web_me, null, null);
			operator.addRow(homepageRow);

			break;
		case WorkGroup:
			// work info
			String department = "";
			if (contact.getEmployeds() != null
					&& contact.getEmployeds().size() > 0) {
				department = contact.getEmployeds().get(0).getDepartment();
			}

			String homepageUrl = "";
			if (contact.getWebsites() != null
					&& contact.getWebsites().size() > 0) {
				// A WORK website is preferred. If none is found, the first site that is neither
				// HOME nor the one already used as the personal homepage is taken. This assumes
				// every website has a non-null category.
				homepageUrl = Website.getWebsite(contact.getWebsites(),
						Website.Type.WORK);
				if (StringUtils.isBlank(homepageUrl)) {
					for (int i = 0; i < contact.getWebsites().size(); i++) {
						Website currentWebsite = contact.getWebsites().get(i);
						if (currentWebsite.getCategory().getType() != Website.Type.HOME
								.getValue() && i != selectWebsiteIndex) {
							homepageUrl = currentWebsite.getUrl();
							break;
						}
					}
				}
			}
			
			// The reset stops the next bound contact from skipping a website because of an index
			// left over from this contact.
			selectWebsiteIndex = -1;

			// Each address is looked up by type, and is "" when the contact has no addresses.
			String homeAddress = contact.getAddresses() != null
					&& contact.getAddresses().size() > 0 ? Address.getAddress(
					contact.getAddresses(), Address.Type.HOME) : "";

			String workAddress = contact.getAddresses() != null
					&& contact.getAddresses().size() > 0 ? Address.getAddress(
					contact.getAddresses(), Address.Type.WORK) : "";

			LabelTextItem workPageRow = (LabelTextItem) operator.buildRow(
					RowItem.Type.LabelTextItem, null, null, "公司主页", homepageUrl, "",
					"公司主页", R.drawable.contact_list_web, null, null);
			operator.addRow(workPageRow);

			LabelTextItem workAddressRow = (LabelTextItem) operator.buildRow(
					RowItem.Type.LabelTextItem, null, null, "公司地址", workAddress, "",
					"公司地址", R.drawable.contact_list_company_address, null, null);
			operator.addRow(workAddressRow);

			LabelTextItem homeAddressRow = (LabelTextItem) operator.buildRow(
					RowItem.Type.LabelTextItem, null, null, "家庭地址", homeAddress, "",
					"家庭地址", R.drawable.contact_list_home_address, null, null);
			operator.addRow(homeAddressRow);

			break;
		case RemindGroup:
			// remark
			LabelTextItem remarkRow = (LabelTextItem) operator.buildRow(
					RowItem.Type.LabelTextItem, null, null, "备注",
					contact.getNote(), "", "备注", R.drawable.contact_list_remark,
					null, null);
			operator.addRow(remarkRow);
			break;
		case MyCardPhoneGroup:
			String moblile = "", phone = "", fax = "", email = "";
			// A missing phone or email list is skipped; every entry is assumed to have a category.
			// When several entries share a type, the last one wins.
			if (contact.getPhones() != null)
			for (Phone p : contact.getPhones()) {
				if (Phone.Type.MOBILE.getValue() == p.getCategory().getType()) {
					moblile = p.getNumber();
				} else if (Phone.Type.WORK_TELEPHONE.getValue() == p
						.getCategory().getType()) {
					phone = p.getNumber();
				} else if (Phone.Type.OTHER_FAX.getValue() == p.getCategory()
						.getType()) {
					fax = p.getNumber();
				}
			}
			if (contact.getEmails() != null)
			for(Email e : contact.getEmails()){
				if(Email.Type.EMAIL.getValue() == e.getCategory().getType()){
					email = e.getAddress();
				}
			}
			
			// phone
			LabelTextItem mobileRow = (LabelTextItem) operator.buildRow(
					RowItem.Type.LabelTextItem, null, null, "手机", moblile, "",
					"", InputType.TYPE_CLASS_PHONE, -1, null, null);
			operator.addRow(mobileRow);
			LabelTextItem telRow = (LabelTextItem) operator.buildRow(
					RowItem.Type.LabelTextItem, null, null, "电话", phone, "",
					"", InputType.TYPE_CLASS_PHONE, -1, null, null);
			operator.addRow(telRow);
			LabelTextItem faxRow = (LabelTextItem) operator.buildRow(
					RowItem.Type.LabelTextItem, null, null, "传真", fax, "",
					"", InputType.TYPE_CLASS_PHONE, -1, null, null);
			operator.addRow(faxRow);
			// email
			LabelTextItem emailItemRow = (LabelTextItem) operator.buildRow(
					RowItem.Type.LabelTextItem, null, null, "邮箱", email, "",
					"", InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, -1, null, null);
			operator.addRow(emailItemRow);
			break;
		case MyCardWorkGroup:
			// work info
			String mycardCompanyDepartment = "";
			// The My-card work section mirrors WorkGroup, using the same website fallback and the
			// same shared skip index.
			if (contact.getEmployeds() != null
					&& contact.getEmployeds().size() > 0) {
				mycardCompanyDepartment = contact.getEmployeds().get(0).getDepartment();
			}

			String mycardHomepageUrl = "";
			if (contact.getWebsites() != null
					&& contact.getWebsites().size() > 0) {
				mycardHomepageUrl = Website.getWebsite(contact.getWebsites(),
						Website.Type.WORK);
				if (StringUtils.isBlank(mycardHomepageUrl)) {
					for (int i = 0; i < contact.getWebsites().size(); i++) {
						Website currentWebsite = contact.getWebsites().get(i);
						if (currentWebsite.getCategory().getType() != Website.Type.HOME
								.getValue() && i != selectWebsiteIndex) {
							mycardHomepageUrl = currentWebsite.getUrl();
							break;
						}
					}
				}
			}
			
			// Reset here too, so that a later bind does not inherit the index.
			selectWebsiteIndex = -1;

			String mycardHomeAddress = contact.getAddresses() != null
					&& contact.getAddresses().size() > 0 ? Address.getAddress(
					contact.getAddresses(), Address.Type.HOME) : "";

			String mycardWorkAddress = contact.getAddresses() != null
					&& contact.getAddresses().size() > 0 ? Address.getAddress(
					contact.getAddresses(), Address.Type.WORK) : "";
			
			// The business-card alias falls back to "" when it is empty, so the row never receives
			// null from this path.
			String mycardNameCardType = !StringUtils.isEmpty(contact.getNameCardType()) ? contact.getNameCardType() : "";

			LabelTextItem workPageMycardRow = (LabelTextItem) operator.buildRow(
					RowItem.Type.LabelTextItem, null, null, "公司主页", mycardHomepageUrl, "",
					"公司主页", R.drawable.contact_list_web, null, null);
			operator.addRow(workPageMycardRow);

			LabelTextItem workAddressMycardRow = (LabelTextItem) operator.buildRow(
					RowItem.Type.LabelTextItem, null, null, "公司地址", mycardWorkAddress, "",
					"公司地址", R.drawable.contact_list_company_address, null, null);
			operator.addRow(workAddressMycardRow);

			LabelTextItem homeAddressMycardRow = (LabelTextItem) operator.buildRow(
					RowItem.Type.LabelTextItem, null, null, "家庭地址", mycardHomeAddress, "",
					"家庭地址", R.drawable.contact_list_home_address, null, null);
			operator.addRow(homeAddressMycardRow);
			
			LabelTextItem nameCardTypeRow = (LabelTextItem) operator.buildRow(
					RowItem.Type.LabelTextItem, null, null, "名片别名", mycardNameCardType, "",
					"名片别名", R.drawable.contact_list_remark, null, null);
			operator.addRow(nameCardTypeRow);
			break;
		default:
			break;
		}
	}

	/**
	 * Returns the phone type at the first true index, or "" when nothing is selected. The
	 * selection array must be no longer than phoneTypes, or the lookup throws.
	 */
	public String findIndex(boolean[] selected) {
		for (int i = 0; i < selected.length; i++) {
			if (selected[i]) {
				return phoneTypes[i];
			}
		}
		return "";
	}

	/**
	 * Returns a new array without the first entry, for example ["a","b","c"] becomes ["b","c"]. An
	 * array of length one or zero gives an empty array.
	 */
	public String[] removeFirst(String[] types) {
		if (types.length > 1) {
			String[] ret = new String[types.length - 1];
			for (int i = 1; i < types.length; i++) {
				ret[i - 1] = types[i];
			}
			return ret;
		} else {
			return new String[0];
		}
	}

	/**
	 * Returns a new array with s appended, for example ["b","c"] plus "a" gives ["b","c","a"]. The
	 * input array is left unchanged.
	 */
	public String[] addLast(String[] types, String s) {
		String[] ret = new String[types.length + 1];
		for (int i = 0; i < types.length; i++) {
			ret[i] = types[i];
		}
		ret[ret.length - 1] = s;
		return ret;
	}

	/**
	 * Writes into the given array in place and returns that same array. An index out of range
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public String[] replace(String[] types, int index, String item) {
		types[index] = item;
		return types;
	}

	/**
	 * get the row item's value
	 * 
	 * @param index
	 */
	public KeyValuePare getRowValue(int index) {
		// Delegates to the row at that position. An index outside the list throws
		// IndexOutOfBoundsException.
		return getGroupRows().get(index).getRowValue();
	}

	public List<RowItem> getGroupRows() {
		return operator.getGroupRows();
	}

	/**
	 * set whether the input value of the row item is valid
	 * @param rowIndex
	 * @param invalidate 
	 */
	public void setRowInputInvalidateWarning(int rowIndex, boolean invalidate) {
		// Looks up the row by position. A null row is ignored by the overload it calls.
		setRowInputInvalidateWarning(getGroupRows().get(rowIndex), invalidate);
	}
	
	/**
	 * set whether the row item's input is valid
	 * @param rowItem
	 * @param flag
	 */
	public void setRowInputInvalidateWarning(RowItem rowItem, boolean flag) {

		// A null row is ignored, which lets callers pass getCurrentRow results straight in when no
		// row has focus.
		if (rowItem != null) {

			if (rowItem instanceof DropDownTextItem) {
				DropDownTextItem dropDownItem = (DropDownTextItem) rowItem;

				// Only drop-down rows are recoloured: red when the flag is set, otherwise an
				// almost opaque black. Other row types are only invalidated.
				dropDownItem.getTxtInput().getEt()
						.setTextColor(flag ? Color.RED : Color.parseColor("#dd000000"));
			}

			rowItem.invalidate();
		}
	}

	/**
	 * hide all input soft keyboard 
	 */
	public void hideAllSoftInputs() {
		// Asks each row, in display order, to hide its own soft keyboard.
		List<? extends RowItem> rowItems = getGroupRows();
		for (RowItem rowItem : rowItems) {
			rowItem.hideSoftInput();
		}
	}

	/**
	 * Owns the row list and keeps it in step with the child views of the enclosing ControlGroup.
	 * Its private methods are reachable only from the enclosing class, so every row change goes
	 * through this object.
	 */
	public class GroupRowOperator<T extends RowItem> {
		/**
		 * Return codes of getDropDownType, used to choose the type-pool handling.
		 */
		private final int Other = 0;
		private final int PhoneDropDown = 1;
		private final int EmailDropDown = 2;

		/**
		 * Rows in the order they were added. This matches the view order because addRow appends
		 * both the row and the view.
		 */
		private List<T> groupRows = new ArrayList<T>();

		private GroupRowOperator() {
		}

		private List<T> getGroupRows() {
			return groupRows;
		}

		/**
		 * Attaches a row only if it is not a drop-down, or if its phone or email pool still has a
		 * type left. Otherwise the row is dropped without notice. After a drop-down is added, the
		 * pool shrinks by one and every row's dialog is reset to the new pool.
		 */
		private void addRow(T row) {

			// Java's && binds tighter than ||, so this reads as three separate alternatives, and a
			// non-drop-down row is always accepted.
			if (getDropDownType(row) == PhoneDropDown && phoneTypes.length > 0
					|| getDropDownType(row) == EmailDropDown
					&& emailTypes.length > 0
					|| getDropDownType(row) == Other) {
				groupRows.add(row);
				ControlGroup.this.addView(row);

				if (getDropDownType(row) == PhoneDropDown) {
					phoneTypes = removeFirst(phoneTypes);
					// Every row is cast to DropDownTextItem, so a phone or email group must
					// contain only drop-down rows, or this throws ClassCastException.
					for (RowItem item : groupRows) {
						DropDownTextItem dropDownItem = (DropDownTextItem) item;
						dropDownItem.getDropDownSelector()
								.ResetDropDownDialog(phoneTypes, mControlGroup);

						// Rows with blank text hide their remove icon (still keeping its space),
						// and filled rows show it.
						if (StringUtils.isBlank(dropDownItem.getTxtInput()
								.getEt().getText().toString())) {
							dropDownItem.getLeftRemoveIcon().setVisibility(
									View.INVISIBLE);
						} else {
							dropDownItem.getLeftRemoveIcon().setVisibility(
									View.VISIBLE);
						}
					}
				} else if (getDropDownType(row) == EmailDropDown) {
					emailTypes = removeFirst(emailTypes);
					for (RowItem item : groupRows) {
						DropDownTextItem dropDownItem = (DropDownTextItem) item;
						dropDownItem.getDropDownSelector()
								.ResetDropDownDialog(emailTypes, mControlGroup);

						if (StringUtils.isBlank(dropDownItem.getTxtInput()
								.getEt().getText().toString())) {
							dropDownItem.getLeftRemoveIcon().setVisibility(
									View.INVISIBLE);
						} else {
							dropDownItem.getLeftRemoveIcon().setVisibility(
									View.VISIBLE);
						}
					}
				}

			}
		}

		/**
		 * Detaches the row, then returns its chosen type to the end of the pool and refreshes
		 * every dialog. The unconditional cast means only drop-down rows may be passed here.
		 */
		private void removeRow(T row) {
			ControlGroup.this.removeView(row);
			groupRows.remove(row);

			DropDownTextItem dropDownItem = (DropDownTextItem) row;

			if (getDropDownType(row) == PhoneDropDown) {
				phoneTypes = addLast(phoneTypes, dropDownItem.getChosedType());
				updateDropDownButton(phoneTypes);
			} else if (getDropDownType(row) == EmailDropDown) {
				emailTypes = addLast(emailTypes, dropDownItem.getChosedType());
				updateDropDownButton(emailTypes);
			}
		}

		/**
		 * Classifies a row by its class and by the current groupType. A drop-down row in any other
		 * group type counts as Other.
		 */
		private int getDropDownType(T row) {

			boolean dropDownType = row instanceof DropDownTextItem;

			if (dropDownType && groupType == GroupType.PhoneGroup) {
				return PhoneDropDown;
			} else if (dropDownType && groupType == GroupType.EmailGroup) {
				return EmailDropDown;
			}

			return Other;
		}

		/**
		 * Returns -1 when the row is not in the list, following List.indexOf.
		 */
		private int getRowIndex(T row) {

			return groupRows.indexOf(row);
		}

		/**
		 * Resets each row's drop-down dialog to the given set. Every row must be a
		 * DropDownTextItem.
		 */
		public void updateDropDownButton(String[] dropDownDataSet) {
			for (RowItem item : groupRows) {

				DropDownTextItem dropDownItem = (DropDownTextItem) item;
				dropDownItem.getDropDownSelector().ResetDropDownDialog(
						dropDownDataSet, mControlGroup);
			}
		}

		/**
		 * Overload without an input type: drop-down and label text rows get
		 * InputType.TYPE_CLASS_TEXT. The data argument is cast to String[] or KeyValuePare[]
		 * depending on the row type, and row stays null for any type the switch does not list.
		 */
		private T buildRow(RowItem.Type rowType, Object data,
				boolean[] checkedItem, String title, String text, String hint,
				String name, int resId, TextWatcher textWatcher,
				IconOnClickListener iconOnClickListener) {
			T row = null;
			switch (rowType) {
			case DropDownTextItem:
				// Every drop-down row receives the shared contactPhones map and this group,
				// together with the given watcher and icon listener.
				row = (T) builder.buildDropDownTextRow((String[]) data,
						contactPhones, text, InputType.TYPE_CLASS_TEXT, resId,
						textWatcher, iconOnClickListener, mControlGroup);
				break;
			case LabelTextItem:
				row = (T) builder.buildLabelTextRow(title, text, InputType.TYPE_CLASS_TEXT, name, resId);
				break;
			case LabelMultiChoiceItem:
				row = (T) builder.buildLabelMultiChoiceRow(title, text, name,
						(KeyValuePare[]) data, checkedItem, resId);
				break;
			case LabelSingleChoiceItem:
				row = (T) builder.buildLabelSingleChoiceRow(title, text, name,
						(KeyValuePare[]) data, checkedItem, resId);
				break;
			case LabelCalendarItem:
				row = (T) builder.buildLabelCalendarRow(title, text, name, resId);
				break;
			case LabelListItem:
				row = (T) builder.buildLabelListRow(title, text, name,
						(String[]) data, hint, resId);
				break;
			case LabelTextAreaItem:
				// Text-area rows use only the title and the text; the other arguments are ignored.
				row = (T) builder.buildLabelTextAreaRow(title, text);
				break;
			}
			return row;
		}

		/**
		 * build row item
		 * @param data: only used for DropDownTextItem, LabelMultiChoiceItem, LabelSingleChoiceItem, LabelListItem
		 * @param checkedItem: only used for LabelMultiChoiceItem, LabelSingleChoiceItem
		 * @param hint: only used for LabelListItem
		 * @param inputType: input type of the text field
		 * @param resId: icon resource id
		 */
		private T buildRow(RowItem.Type rowType, Object data,
				boolean[] checkedItem, String title, String text, String hint,
				String name, int inputType, int resId, TextWatcher textWatcher,
				IconOnClickListener iconOnClickListener) {
			// Same dispatch as the other overload, except that drop-down and label text rows use
			// the inputType the caller passes in.
			T row = null;
			switch (rowType) {
			case DropDownTextItem:
				row = (T) builder.buildDropDownTextRow((String[]) data,
						contactPhones, text, inputType, resId, textWatcher, iconOnClickListener, mControlGroup);
				break;
			case LabelTextItem:
				row = (T) builder.buildLabelTextRow(title, text, inputType, name, resId);
				break;
			case LabelMultiChoiceItem:
				row = (T) builder.buildLabelMultiChoiceRow(title, text, name,
						(KeyValuePare[]) data, checkedItem, resId);
				break;
			case LabelSingleChoiceItem:
				row = (T) builder.buildLabelSingleChoiceRow(title, text, name,
						(KeyValuePare[]) data, checkedItem, resId);
				break;
			case LabelCalendarItem:
				row = (T) builder.buildLabelCalendarRow(title, text, name, resId);
				break;
			case LabelListItem:
				row = (T) builder.buildLabelListRow(title, text, name,
						(String[]) data, hint, resId);
				break;
			case LabelTextAreaItem:
				row = (T) builder.buildLabelTextAreaRow(title, text);
				break;
			}
			return row;
		}

		/**
		 * Throws IndexOutOfBoundsException when the group has no rows.
		 */
		private T getLastRow() {
			return groupRows.get(groupRows.size() - 1);
		};

		/**
		 * Returns the first drop-down row that reports focus. It returns null when no row is
		 * focused or when any other row type is asked for.
		 */
		private T getCurrentRow(RowItem.Type type) {
			if (type == RowItem.Type.DropDownTextItem) {
				for (RowItem item : groupRows) {
					DropDownTextItem dropDownItem = (DropDownTextItem) item;
					if (dropDownItem.isFocused()) {
						return (T) dropDownItem;
					}
				}
			}
			return null;
		}
	}

	/**
	 * One instance is shared by every drop-down row. It reacts only when a field changes between
	 * blank and non-blank, adding or removing a trailing blank row, and it checks phone or email
	 * format on every change.
	 */
	private class AutoControlWatcher implements TextWatcher {

		/**
		 * Holds the text from before the latest edit. Because the watcher is shared, this is the
		 * text of whichever field changed most recently.
		 */
		String beforeText = "";

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			// Records the previous text so that afterTextChanged can tell a blank-to-filled change
			// from a filled-to-blank change.
			beforeText = s.toString();
		}

		@Override
		public void afterTextChanged(Editable s) {
			DropDownTextItem currentRow;
			// The first character typed into an empty field adds a new blank row, as long as the
			// pool still has a type for it.
			if (StringUtils.isNotBlank(s.toString())
					&& StringUtils.isBlank(beforeText)) {
				Log.i("TextWatcher", "text changed...");
				RowItem addRow = null;
				if (groupType == GroupType.PhoneGroup) {
					if (phoneTypes.length > 0) {
						addRow = operator.buildRow(
								RowItem.Type.DropDownTextItem, phoneTypes,
								null, "", "", "", "", InputType.TYPE_CLASS_PHONE,
								R.drawable.contact_list_delete, watcher,
								iconOnClickListener);
						operator.addRow(addRow);
					}
				} else if (groupType == GroupType.EmailGroup) {
					if (emailTypes.length > 0) {
						addRow = operator.buildRow(
								RowItem.Type.DropDownTextItem, emailTypes,
								null, "", "", "", "",
								InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
								R.drawable.contact_list_delete, watcher,
								iconOnClickListener);
						operator.addRow(addRow);
					}
				}

				// The new blank row hides its remove icon, because addRow sets icons only from the
				// text, and a blank row should not be deletable yet.
				if (addRow != null) {
					((DropDownTextItem) addRow).getLeftRemoveIcon()
							.setVisibility(View.GONE);
				}

				// The focused row is now filled, so it shows its remove icon.
				currentRow = (DropDownTextItem) operator
						.getCurrentRow(RowItem.Type.DropDownTextItem);
				currentRow.getLeftRemoveIcon().setVisibility(View.VISIBLE);
				currentRow.setBackgroundColor(Color.WHITE);
				currentRow.invalidate();

			} else if (StringUtils.isBlank(s.toString())
					&& StringUtils.isNotBlank(beforeText)) {
				// Clearing a field removes one other blank row, so that the group keeps only a
				// single blank row to type into.
				currentRow = (DropDownTextItem) operator
						.getCurrentRow(RowItem.Type.DropDownTextItem);
				// The loop breaks right after the first removal, so the list is never changed
				// while it is still being iterated.
				for (DropDownTextItem row : (List<DropDownTextItem>) operator
						.getGroupRows()) {
					if (StringUtils.isBlank(row.getText())
							&& !row.equals(currentRow)) {
						operator.removeRow(row);
						break;
					}
				}
				currentRow.getLeftRemoveIcon().setVisibility(View.GONE);
			}

			// Validation runs after every edit. The focused row turns red while the text fails the
			// phone or email check, and returns to normal once the text passes.
			boolean validate = true;
			if (groupType == GroupType.PhoneGroup) {
				Log.i("TextWatcher", "check validation text changed...");
				validate = PhoneUtils.checkPhoneNumber(context, s.toString());
				setRowInputInvalidateWarning(
						operator.getCurrentRow(RowItem.Type.DropDownTextItem), !validate);
			} else if (groupType == GroupType.EmailGroup) {
				validate = EmailUtils.isEmail(s.toString());
				setRowInputInvalidateWarning(
						operator.getCurrentRow(RowItem.Type.DropDownTextItem), !validate);
			}

		}
	}

	/**
	 * Handles a tap on a row's remove icon. The tapped view's tag must be its DropDownTextItem.
	 */
	private class IconOnClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {

			Log.i("delete icon", "onclick.....");
			// The last remaining row is never removed, so a tap when only one row is left does
			// nothing.
			if (mControlGroup.getGroupRows().size() > 1) {

				DropDownTextItem currentRow = (DropDownTextItem) v.getTag();
				operator.removeRow(currentRow);

				// If the removal left no blank row, a new blank row is added, drawing on the type
				// freed by removeRow.
				boolean containBlankRow = checkBlankRows();
				if (!containBlankRow) {
					if (mControlGroup.groupType == GroupType.PhoneGroup) {
						RowItem row = operator.buildRow(
								RowItem.Type.DropDownTextItem, phoneTypes,
								null, "", "", "", "", InputType.TYPE_CLASS_PHONE,
								R.drawable.contact_list_delete, watcher,
								iconOnClickListener);
						operator.addRow(row);
					} else if (mControlGroup.groupType == GroupType.EmailGroup) {
						RowItem row = operator.buildRow(
								RowItem.Type.DropDownTextItem, emailTypes,
								null, "", "", "", "",
								InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
								R.drawable.contact_list_delete, watcher,
								iconOnClickListener);
						operator.addRow(row);
					}
				}

				// Run again so that focus moves to the blank row that was just added.
				checkBlankRows();
			}
		}

		/**
		 * Returns whether any row has empty text, and requests focus on each empty row along the
		 * way, so the last empty row is the one that ends up focused.
		 */
		private boolean checkBlankRows() {
			boolean containBlankRow = false;
			for (RowItem vItem : mControlGroup.getGroupRows()) {
				DropDownTextItem itemText = (DropDownTextItem) vItem;
				if (StringUtils.isEmpty(itemText.getText())) {
					containBlankRow = true;
					itemText.getTxtInput().getEt().requestFocus();
				}
			}

			return containBlankRow;
		}
	}

}
