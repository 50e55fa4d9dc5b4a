/*
 * Shows the first name card in a NameCardWallet as a read-only profile screen, and lets the caller
 * replace or remove its portrait. doSetup inflates the layout and binds its views into the nested
 * view model. setupContact then loads card 0 and its contact, and setupView fills the name,
 * avatar, title and list rows from that contact, so the calls must come in that order. The
 * address, phone, email and website sections share the haveSeparator flag. savePhoto and
 * DeletePhoto write the portrait of card 0 on a background Runner while a loading dialog is shown.
 */
package com.evlevio.pim.ui.adapter.setting.nfc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Address;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Email;
import com.evlevio.pim.foundation.lang.model.contact.Employed;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.contact.Website;
import com.evlevio.pim.foundation.lang.model.namecard.NameCardWallet;
import com.evlevio.pim.foundation.lang.utils.BitmapUtils;
import com.evlevio.pim.foundation.lang.utils.DefinitionUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.utils.SeparatorTemplate;
import com.evlevio.pim.ui.view.AvatarView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.nfc.MyCardNfcInfoListItem;

import java.io.ByteArrayOutputStream;

public class MyCardInfoNfcViewAdapter extends ViewAdapter<MyCardInfoNfcViewAdapter.MyCardInfoNfcViewModel> {
	/**
	 * Set only by setupContact, from card 0. Every build method dereferences it, so it must be
	 * non-null before setupView runs.
	 */
	public Contact contact;
	public NameCard nameCard;
	/**
	 * Separator state carried from one SeparatorTemplate section to the next. Each populate
	 * callback stores the flag it was handed, and the next section's build passes that value in as
	 * its starting flag.
	 */
	private boolean haveSeparator = false;
	/**
	 * The default avatar with the camera icon drawn at its right-bottom corner, built by setupView
	 * through getDefaultBitmap.
	 */
	public Bitmap defaultPhoto;
	/**
	 * Every read and write in this adapter goes to index 0 of this wallet.
	 */
	public NameCardWallet nameCardManager = NameCardWallet.newInstance();
	/**
	 * The decoded portrait of card 0, or null when no portrait is stored or its bytes do not
	 * decode. DeletePhoto resets it to null.
	 */
	public Bitmap mediaFile;

	public MyCardInfoNfcViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	public Contact getContact() {
		return contact;
	}

	/**
	 * Views are looked up by id in the content view set just above, so each id missing from the
	 * layout leaves a null in the model. The write-NFC course panel starts hidden while its button
	 * stays visible.
	 */
	@Override
	protected MyCardInfoNfcViewModel doSetup() {
		Activity activity = getActivity();
		activity.setContentView(R.layout.my_card_info_nfc_activity);
		MyCardInfoNfcViewModel model = new MyCardInfoNfcViewModel();

		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.setContactAvatar((AvatarView) activity.findViewById(R.id.contact_photo));
		model.setContactName((TextView) activity.findViewById(R.id.contact_name));
		model.setContactTitle((TextView) activity.findViewById(R.id.contact_title));
		model.setMyCardListScroll((ScrollView) activity.findViewById(R.id.my_card_list_scroll));
		model.setMyCardListLayout((LinearLayout) activity.findViewById(R.id.layout_my_card_list));
		model.setSendSmsButtonLayout((LinearLayout) activity.findViewById(R.id.send_sms_button_layout));
		model.setSendSmsButtonImage((ImageView) activity.findViewById(R.id.send_sms_button_icon));
		model.setWriteNfcButtonLayout((LinearLayout) activity.findViewById(R.id.write_nfc_button_layout));
		model.setWriteNfcButtonImage((ImageView) activity.findViewById(R.id.write_nfc_button_image));
		model.setReadNfcButtonLayout((LinearLayout) activity.findViewById(R.id.read_nfc_button_layout));
		model.setReadNfcButtonImage((ImageView) activity.findViewById(R.id.read_nfc_button_image));
		model.setWriteNfcCourseLyaout((RelativeLayout) activity.findViewById(R.id.write_nfc_cource_layout));
		model.setWriteNfcCourseHeaderView((HeaderView) activity.findViewById(R.id.write_nfc_header_view));
		model.setWriteNfcCourseButton((TextView) activity.findViewById(R.id.my_card_write_nfc_button));

		model.getWriteNfcCourseLyaout().setVisibility(View.GONE);
		model.getWriteNfcCourseButton().setVisibility(View.VISIBLE);

		model.getHeaderView().setMiddleView("我的名片");
		return model;
	}

	/**
	 * Must run after setupContact, because buildName and the other builders read contact, and
	 * buildAvata also needs card 0 to exist. The list rows are appended to one layout in this
	 * order: company, address, phone, email, website.
	 */
	public void setupView(Context context) {
		defaultPhoto = getDefaultBitmap(context);
		buildName();
		buildAvata(context);
		buildCompany(context);
		buildAddress(context);
		buildPhone(context);
		buildEmail(context);
		buildWebSite(context);
	}

	/**
	 * Only when card 0 exists does this set contact and attach it as the view tag of the header's
	 * right view and of the course button. When the wallet is empty, contact keeps its previous
	 * value, which is null on first use.
	 */
	public void setupContact() {
		nameCard = nameCardManager.getItemByIndex(0);
		if (nameCard != null) {
			contact = nameCard.getContact();
			getModel().getHeaderView().getRightView().setTag(contact);
			getModel().getWriteNfcCourseButton().setTag(contact);
		}
	}

	private void buildName() {
		getModel().getContactName().setText(contact.getName().getDisplayName());
	}

	/**
	 * Decodes the default avatar and the camera icon, then overlays the icon at the right-bottom
	 * position with BitmapUtils.addMarkImage and returns the combined bitmap.
	 */
	private Bitmap getDefaultBitmap(Context context) {
		Bitmap photoCamera = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_camera2);
		Bitmap aImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_default_namecard_avartar);
		aImage = BitmapUtils.addMarkImage(aImage, photoCamera, BitmapUtils.DrawPosition.RIGHTBOTTOM_PHOTO);
		return aImage;
	}

	/**
	 * Reads the portrait bytes of card 0 straight from the wallet, so it throws if the wallet
	 * holds no card. A null portrait and bytes that BitmapFactory cannot decode both leave
	 * mediaFile null and show the plain default avatar, without the camera mark.
	 */
	protected void buildAvata(Context context) {
		Bitmap defaultBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_default_namecard_avartar);
		byte[] curPic = nameCardManager.getItemByIndex(0).getPortrait();
		// a removed portrait is stored as null
		Bitmap theImage = curPic == null ? null : BitmapFactory.decodeByteArray(curPic, 0, curPic.length);
		mediaFile = theImage;
		if (mediaFile == null) {
			getModel().getContactAvatar().getAvatar().setImageBitmap(defaultBitmap);
		} else {

			getModel().getContactAvatar().getAvatar().setImageBitmap(theImage);
		}

	}

	/**
	 * Holds the views bound in doSetup. The int overloads of the image setters change the resource
	 * of an ImageView that is already bound, so they work only after the matching view setter has
	 * run.
	 */
	public static class MyCardInfoNfcViewModel extends ViewModel {
		private HeaderView headerView;
		private AvatarView contactAvatar;
		private TextView contactName;
		private TextView contactTitle;
		private ScrollView myCardListScroll;
		private LinearLayout myCardListLayout;
		private LinearLayout sendSmsButtonLayout;
		private LinearLayout writeNfcButtonLayout;
		private LinearLayout readNfcButtonLayout;
		private ImageView sendSmsButtonImage;
		private ImageView writeNfcButtonImage;
		private ImageView readNfcButtonImage;

		private RelativeLayout writeNfcCourseLyaout;
		private HeaderView writeNfcCourseHeaderView;
		private TextView writeNfcCourseButton;

		public RelativeLayout getWriteNfcCourseLyaout() {
			return writeNfcCourseLyaout;
		}

		public void setWriteNfcCourseLyaout(RelativeLayout writeNfcCourseLyaout) {
			this.writeNfcCourseLyaout = writeNfcCourseLyaout;
		}

		public HeaderView getWriteNfcCourseHeaderView() {
			return writeNfcCourseHeaderView;
		}

		public void setWriteNfcCourseHeaderView(HeaderView writeNfcCourseHeaderView) {
			this.writeNfcCourseHeaderView = writeNfcCourseHeaderView;
		}

		public TextView getWriteNfcCourseButton() {
			return writeNfcCourseButton;
		}

		public void setWriteNfcCourseButton(TextView writeNfcCourseButton) {
			this.writeNfcCourseButton = writeNfcCourseButton;
		}

		public HeaderView getHeaderView() {
			return headerView;
		}

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public AvatarView getContactAvatar() {
			return contactAvatar;
		}

		public void setContactAvatar(AvatarView contactAvatar) {
			this.contactAvatar = contactAvatar;
		}

		public TextView getContactName() {
			return contactName;
		}

		public void setContactName(TextView contactName) {
			this.contactName = contactName;
		}

		public TextView getContactTitle() {
			return contactTitle;
		}

		public void setContactTitle(TextView contactTitle) {
			this.contactTitle = contactTitle;
		}

		public ScrollView getMyCardListScroll() {
			return myCardListScroll;
		}

		public void setMyCardListScroll(ScrollView myCardListScroll) {
			this.myCardListScroll = myCardListScroll;
		}

		public LinearLayout getMyCardListLayout() {
			return myCardListLayout;
		}

		public void setMyCardListLayout(LinearLayout myCardListLayout) {
			this.myCardListLayout = myCardListLayout;
		}

		public LinearLayout getSendSmsButtonLayout() {
			return sendSmsButtonLayout;
		}

		public void setSendSmsButtonLayout(LinearLayout sendSmsButtonLayout) {
			this.sendSmsButtonLayout = sendSmsButtonLayout;
		}

		public ImageView getSendSmsButtonImage() {
			return sendSmsButtonImage;
		}

		public void setSendSmsButtonImage(ImageView sendSmsButtonImage) {
			this.sendSmsButtonImage = sendSmsButtonImage;
		}

		public void setSendSmsButtonImage(int resId) {
			sendSmsButtonImage.setImageResource(resId);
		}

		public LinearLayout getWriteNfcButtonLayout() {
			return writeNfcButtonLayout;
		}

		public void setWriteNfcButtonLayout(LinearLayout writeNfcButtonLayout) {
			this.writeNfcButtonLayout = writeNfcButtonLayout;
		}

		public ImageView getWriteNfcButtonImage() {
			return writeNfcButtonImage;
		}

		public void setWriteNfcButtonImage(ImageView writeNfcButtonImage) {
			this.writeNfcButtonImage = writeNfcButtonImage;
		}

		public void setWriteNfcButtonImage(int resId) {
			writeNfcButtonImage.setImageResource(resId);
		}

		public LinearLayout getReadNfcButtonLayout() {
			return readNfcButtonLayout;
		}

		public void setReadNfcButtonLayout(LinearLayout readNfcButtonLayout) {
			this.readNfcButtonLayout = readNfcButtonLayout;
		}

		public ImageView getReadNfcButtonImage() {
			return readNfcButtonImage;
		}

		public void setReadNfcButtonImage(ImageView readNfcButtonImage) {
			this.readNfcButtonImage = readNfcButtonImage;
		}

		public void setReadNfcButtonImage(int resId) {
			readNfcButtonImage.setImageResource(resId);
		}
	}

	/**
	 * Uses only the first employment entry. With no entries it returns before touching the title,
	 * so the title view keeps its layout state. Company and department become rows only when not
	 * blank, and a blank job title hides the title view instead of showing empty text.
	 */
	private void buildCompany(Context context) {
		if (contact.getEmployeds() == null || contact.getEmployeds().size() <= 0) {
			return;
		}
		if (StringUtils.isNotBlank(contact.getEmployeds().get(0).getCompany())) {
			new MyCardNfcInfoListItem(context).builder().setNfcItemTitle("公司 : ").setNfcItemDetail(contact.getEmployeds().get(0).getCompany())
					.appendTo(getModel().getMyCardListLayout());
		}

		if (StringUtils.isNotBlank(contact.getEmployeds().get(0).getDepartment())) {
			new MyCardNfcInfoListItem(context).builder().setNfcItemTitle("部门 : ").setNfcItemDetail(contact.getEmployeds().get(0).getDepartment())
					.appendTo(getModel().getMyCardListLayout());
		}

		if (StringUtils.isNotBlank(contact.getEmployeds().get(0).getTitle())) {
			getModel().getContactTitle().setText(contact.getEmployeds().get(0).getTitle());
		} else {
			getModel().getContactTitle().setVisibility(View.GONE);
		}

	}

	/**
	 * Each non-empty address becomes a row titled by its category label, with no " : " suffix. The
	 * detail is the value, a space and the postal code: "12 Elm St" with postal code "100000"
	 * gives "12 Elm St 100000", and with no postal code it gives "12 Elm St " with a trailing
	 * space.
	 */
	private void buildAddress(final Context context) {
		new SeparatorTemplate<Address>(contact.getAddresses(), haveSeparator) {
			@Override
			protected void populate(Address address, boolean haveSeparator) {
				// Stored before the emptiness check, so empty addresses also update the shared
				// flag.
				MyCardInfoNfcViewAdapter.this.haveSeparator = haveSeparator;
				if (StringUtils.isNotEmpty(address.getValue())) {
					Category category = DefinitionUtils.findCategory(DefinitionUtils.Type.ADDRESS, address.getCategory());
					new MyCardNfcInfoListItem(context).builder().setNfcItemTitle(category.getLabel()).setNfcItemDetail(address.getValue() + " " + (StringUtils.isEmpty(address.getPostalCode()) ? "" : address.getPostalCode()))
							.appendTo(getModel().getMyCardListLayout());
				}
			}
		}.build();
	}

	/**
	 * Rows are titled by the category label plus " : ". A phone whose category DefinitionUtils
	 * cannot find gets no row.
	 */
	private void buildPhone(final Context context) {
		new SeparatorTemplate<Phone>(contact.getPhones(), haveSeparator) {
			@Override
			protected void populate(Phone phone, boolean haveSeparator) {
				if (StringUtils.isNotEmpty(phone.getNumber())) {
					// Unlike the address and email sections, this section records the flag only
					// for non-empty numbers.
					MyCardInfoNfcViewAdapter.this.haveSeparator = haveSeparator;
					MyCardNfcInfoListItem.ContactItemBuilder item = new MyCardNfcInfoListItem(context).builder();
					Category category = DefinitionUtils.findCategory(DefinitionUtils.Type.PHONE, phone.getCategory());
					// The builder created above is dropped here, so nothing is appended for an
					// unknown category.
					if (category == null) {
						return;
					}
					item.setNfcItemTitle(category.getLabel() + " : ").setNfcItemDetail(phone.getNumber())
							.appendTo(getModel().getMyCardListLayout());
				}
			}
		}.build();
	}

	/**
	 * Follows the address pattern: the flag is stored for every email, and only a non-empty
	 * address produces a row with its category label.
	 */
	private void buildEmail(final Context context) {
		new SeparatorTemplate<Email>(contact.getEmails(), haveSeparator) {
			@Override
			protected void populate(Email email, boolean haveSeparator) {
				MyCardInfoNfcViewAdapter.this.haveSeparator = haveSeparator;
				if (StringUtils.isNotEmpty(email.getAddress())) {
					Category category = DefinitionUtils.findCategory(DefinitionUtils.Type.EMAIL, email.getCategory());
					new MyCardNfcInfoListItem(context).builder().setNfcItemTitle(category.getLabel()).setNfcItemDetail(email.getAddress()).appendTo(getModel().getMyCardListLayout());
				}
			}
		}.build();
	}

	/**
	 * The flag is stored only for non-empty URLs, after the category lookup. Each such URL becomes
	 * a row with its category label.
	 */
	private void buildWebSite(final Context context) {
		new SeparatorTemplate<Website>(contact.getWebsites(), haveSeparator) {
			@Override
			protected void populate(Website website, boolean haveSeparator) {
				if (StringUtils.isNotEmpty(website.getUrl())) {
					Category category = DefinitionUtils.findCategory(DefinitionUtils.Type.WEBSITE, website.getCategory());
					MyCardInfoNfcViewAdapter.this.haveSeparator = haveSeparator;
					new MyCardNfcInfoListItem(context).builder().setNfcItemTitle(category.getLabel()).setNfcItemDetail(website.getUrl()).appendTo(getModel().getMyCardListLayout());
				}
			}
		}.build();
	}

	/**
	 * A null photo only restores the default avatar on screen; the stored portrait is left
	 * unchanged. Otherwise the new photo is shown at once, and a background Runner compresses it
	 * and stores the bytes as the portrait of card 0 while a loading dialog is shown. mediaFile is
	 * not updated here.
	 */
	public void savePhoto(final Bitmap photo) {
		Bitmap defaultPhoto = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.icon_default_namecard_avartar);
		if (photo == null) {
			getModel().getContactAvatar().getAvatar().setImageBitmap(defaultPhoto);
		} else {
			getModel().getContactAvatar().getAvatar().setImageBitmap(photo);
			final Dialog loadingDialogs = DialogFactory.createLoadingDialog(getActivity());
			loadingDialogs.show();

			new Runner<Object>(new BackgroundJob() {
				@Override
				public void prepare(Runner.Info info) {
				}

				@Override
				public Object run(Runner.Info info) {
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					// PNG is lossless, so the quality value 100 does not change the bytes.
					photo.compress(Bitmap.CompressFormat.PNG, 100, baos);
					nameCardManager.setNameCardPortraitByPos(0, baos.toByteArray());
					return null;
				}

				@Override
				public void onComplete(Runner.Info info, Object result) {
					loadingDialogs.dismiss();
				}
			}).execute();

			// Runs as soon as execute returns, not after the background write finishes; the avatar
			// already holds the new bitmap.
			getModel().getContactAvatar().invalidate();
		}
	}

	/**
	 * Shows a loading dialog with the delete hint, waits one second on the background job, then
	 * stores a null portrait for card 0 and clears mediaFile. The prepare and onComplete callbacks
	 * post their work through runOnUiThread, so the dialog and the avatar are touched on the main
	 * thread whichever thread the Runner calls them on.
	 */
	public void DeletePhoto(final Context context) {
		final Dialog loadingDialog = DialogFactory.createLoadingDialog(getActivity(), getActivity().getResources().getString(R.string.delete_avatar_hint_message));
		Runner<Object> mCurrentRunner = new Runner<Object>(new BackgroundJob() {
			@Override
			public void prepare(Runner.Info info) {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						loadingDialog.show();
					}
				});
			}

			@Override
			public Object run(Runner.Info info) {
				try {
					Thread.sleep(1000);

					nameCardManager.setNameCardPortraitByPos(0, null);
					mediaFile = null;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			public void onComplete(Runner.Info info, Object result) {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Restores the plain default avatar, without the camera mark, and redraws
						// it before dismissing the dialog.
						Bitmap defaultBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_default_namecard_avartar);
						getModel().getContactAvatar().getAvatar().setImageBitmap(defaultBitmap);
						getModel().getContactAvatar().getAvatar().invalidate();
						loadingDialog.dismiss();
					}

				});

			}
		});
		mCurrentRunner.execute();

	}

}
