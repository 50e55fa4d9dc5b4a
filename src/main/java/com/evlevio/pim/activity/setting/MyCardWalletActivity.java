/*
 * Shows the user's own name cards as swipeable pages, each backed by a MyCardDetailFragment, and
 * keeps them in step with the server. doCreate wires the header and pager listeners, then
 * setupView loads the cards from the local NameCardWallet on a background Runner and builds the
 * pages. When a network is available, downloadMyCard fetches cards and portraits, saveNameCard
 * stores them back into the wallet, and setupView runs again. The nameCards list, fragments and
 * pageIndex are shared between these steps and delNameCardUpdate, which rebuilds the pages after a
 * card is removed. Adding a card is capped at five, checked against both the local count and the
 * server count.
 */
package com.evlevio.pim.activity.setting;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.evlevio.pim.MyCardWalletActivityManager;
import com.evlevio.pim.PimApplication;
import com.evlevio.pim.activity.setting.namecard.nfc.TutorialActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.impl.GetNameCardCountJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.transformer.ProtoToContactTransformer;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.core.view.FragmentActivityView;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.namecard.NameCardWallet;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.utils.ClickUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.MyCardDetailFragment;
import com.evlevio.pim.ui.adapter.setting.MyCardWalletAdapter;

import dalvavex.proto.ContactProto;
import dalvavex.proto.message.ContactMycardProto;
import dalvavex.proto.message.DownloadPortraitProto;

import java.util.ArrayList;
import java.util.List;

public class MyCardWalletActivity extends FragmentActivityView<MyCardWalletAdapter> {

	/**
	 * Shared static handle on preferences, read for the tutorial flag, the new-card flag and the
	 * synced account.
	 */
	public static PreferenceKeyManager preferenceKeyManager = CoreManagerFactory
			.getInstance().getPreferenceKeyManager();

	private MyCardWalletAdapter adapter;

	/**
	 * Cards currently shown; replaced in setupView's background run and in delNameCardUpdate, then
	 * read by onComplete to build the pages.
	 */
	public ArrayList<NameCard> nameCards;
	/**
	 * Local store of cards; setupView reads its items and saveNameCard replaces them with the
	 * downloaded ones.
	 */
	private NameCardWallet nameCardWallet = NameCardWallet.newInstance();

	/**
	 * One fragment per card, index-aligned with nameCards, handed to the pager adapter together
	 * with the cards.
	 */
	public ArrayList<MyCardDetailFragment> fragments;

	/**
	 * Page to show; it comes from the "index" extra, the default card, pager swipes or
	 * delNameCardUpdate, and it is passed to both the pager and the dot indicator.
	 */
	private int pageIndex = 0;

	Dialog loadingDialog;

	private ToastTool toastTool;
	private MyCardWalletActivityManager myCardWalletActivityManager;

	/**
	 * Request code for the card edit screen opened from the right header button.
	 */
	private final int CREATE_NAMECARD = 100;

	/**
	 * When set by the "showDefault" extra, the first card whose contact reports getUsecard becomes
	 * the start page; it is then cleared so that later reloads keep the current page.
	 */
	private boolean isShowDefault = false;
	private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory
			.getInstance().getSyncAndroidDeviceManager();

	@Override
	protected MyCardWalletAdapter initalizeAdapter() {
		adapter = new MyCardWalletAdapter(this, null);
		toastTool = ToastTool.getToast(this);
		return adapter;
	}

	@Override
	protected void doCreate(Bundle state, MyCardWalletAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		adapter.setupView(adapter, getSupportFragmentManager());
		setupListener(adapter);
		if (getIntent() != null) {
			// Without an "index" extra the current value 0 is kept.
			pageIndex = getIntent().getIntExtra("index", pageIndex);
			isShowDefault = getIntent().getBooleanExtra("showDefault", false);
		}
		// Shows the locally stored cards first; the download below reruns setupView once server
		// data has been saved.
		setupView(adapter, true);

		myCardWalletActivityManager = MyCardWalletActivityManager
				.getPimActivitysManagerInstance();
		// Offline, only the local cards are shown and a no-network toast appears.
		if (!Connection.checkConnection(MyCardWalletActivity.this)) {
			toastTool.showLongMessage("无可用网络连接，请检查网络.");
		} else {
			downloadMyCard();
		}
	}

	@Override
	protected void doPause(MyCardWalletAdapter adapter) {
		super.doPause(adapter);
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	protected void doDestory(MyCardWalletAdapter adapter) {
		// Clears the application's static activity reference so it no longer points at this
		// destroyed activity.
		PimApplication.activty = null;
		super.doDestory(adapter);
	}

	@Override
	protected void doResume(MyCardWalletAdapter adapter) {
		super.doResume(adapter);

		// Restores the header background to full opacity (255 of 255) and redraws it each time the
		// activity resumes.
		adapter.getModel().getHeaderView().getLayout().getBackground()
				.setAlpha(255);
		adapter.getModel().getHeaderView().getLayout().invalidate();
	}

	/**
	 * Reads the wallet on a Runner and sets each phone's category label from its type. onComplete
	 * then either sends the user to create a first card or rebuilds the pager, dots, tutorial
	 * prompt and add button.
	 */
	@TargetApi(9)
	public void setupView(final MyCardWalletAdapter adapter, boolean isload) {
		Runner r = new Runner(
				new BackgroundJob() {

					@Override
					public void prepare(Runner.Info info) {
					}

					@Override
					public Object run(Runner.Info info) {
						nameCards = nameCardWallet.getItems();
						// An absent wallet is treated as an empty one, so the loop below and
						// onComplete can always use it.
						if (nameCards == null) {
							nameCards = new ArrayList<NameCard>();
						}
						for (NameCard nameCard : nameCards) {
							if (nameCard != null && nameCard.getContact() != null
								&& nameCard.getContact().getPhones() != null) {
								for (int i = 0; i < nameCard.getContact()
									.getPhones().size(); i++) {
									Phone phone = nameCard.getContact()
										.getPhones().get(i);
									// Phones without a category are skipped and get no label.
									if (phone.getCategory() == null) {
										continue;
									}
									String label = Phone.Type
										.valueofSort(phone.getCategory()
											.getType());
									phone.getCategory().setLabel(label);
								}
							}
						}
						return null;
					}

					@Override
					public void onComplete(Runner.Info info, Object result) {
						// With no cards, the edit screen is opened for a new card at position 0
						// and this activity closes.
						if(nameCards.size() <= 0){
							toastTool.showMessage("请创建名片");
							startActivity(IntentFactory.createNameCardEditIntent(MyCardWalletActivity.this, 0, null));
							finish();
						}else{
							fragments = new ArrayList<MyCardDetailFragment>();
							if (nameCards != null && nameCards.size() > 0) {
								for (int i = 0; i < nameCards.size(); i++) {
									fragments.add(new MyCardDetailFragment());
									// Only the first card flagged by getUsecard is picked, because
									// the flag is cleared on the first match; for example, flags
									// false, true, true give pageIndex 1.
									if(isShowDefault && nameCards.get(i).getContact().getUsecard()){
										pageIndex = i;
										isShowDefault = false;
									}
								}
							}
							adapter.getPagerAdapter().setDate(nameCards,
									fragments);
							adapter.getPagerAdapter().notifyDataSetChanged();
							adapter.initDot(fragments, pageIndex);
							adapter.getModel()
									.getNameCardWallerViewPager().setCurrentItem(
											pageIndex);
							// The tutorial opens when the first-join preference reads false and
							// fewer than five cards exist; the bound also needs more than
							// pageIndex cards, so 3 cards with pageIndex 2 qualify.
							if (nameCards != null
									&& nameCards.size() > pageIndex
									&& !preferenceKeyManager.getNameCardSetting()
											.isFirstJoinNameCardWallet().get() && nameCards.size() < 5) {
								Intent intent = new Intent(
										MyCardWalletActivity.this,
										TutorialActivity.class);
								intent.putExtra("FROM", "from_namecard_wallet");
								startActivity(intent);
							}
							
							// Hides the add button at the five-card limit; INVISIBLE keeps the
							// header layout's space.
							if(nameCards.size() >= 5){
								adapter.getModel()
								.getHeaderView().getRightView().setVisibility(View.INVISIBLE);
							}else{
								adapter.getModel()
								.getHeaderView().getRightView().setVisibility(View.VISIBLE);
							}
						}
						
					
					}
				});
		r.execute();
	}

	@TargetApi(9)
	private void setupListener(final MyCardWalletAdapter adapter) {
		adapter.getModel().getHeaderView().getLeftView()
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});
		adapter.getModel().getHeaderView().getRightView()
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Ignores taps that ClickUtils reports as too quick, so rapid taps do not
						// start several count requests.
						if (ClickUtils.isFastClick(v)) {
							return;
						}
						// The local page count is checked first, and only then is the server count
						// fetched; the edit screen opens only if that count is also below five.
						if (adapter.getPagerAdapter().getDate().size() < 5) {
							if (!Connection
									.checkConnection(MyCardWalletActivity.this)) {
								toastTool
										.showMessage("无可用网络连接，请检查网络.");
							} else {
							Runner r = new Runner(new GetNameCardCountJob() {
									
									@Override
									public void onComplete(Runner.Info info, Object result) {
										super.onComplete(info, result);
										if(result instanceof Integer){
											if(((Integer) result).intValue() < 5){
												// The activity is registered with the manager before
												// the edit screen starts, and the new card's
												// position is the current card count, so 3 cards
												// give position 3.
												myCardWalletActivityManager.pushActivity(MyCardWalletActivity.this);
												startActivityForResult(IntentFactory.createNameCardEditIntent(MyCardWalletActivity.this, adapter.getPagerAdapter().getDate().size(),null),CREATE_NAMECARD);	
											}else{
												toastTool.showMessage("最多添加5张名片呦");
											}
										}
									}
								});
								r.execute();
							}
						} else {
							toastTool.showMessage("最多添加5张名片呦");
						}
					}
				});
		adapter.getModel().getNameCardWallerViewPager()
				.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

					@Override
					public void onPageSelected(int position) {
						 // Tracks the visible page so the dots, and any later rebuild, use it.
						 pageIndex = position;
						 adapter.initDot(adapter.getPagerAdapter().getDate(), pageIndex);
					}

					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
					}

					@Override
					public void onPageScrollStateChanged(int state) {
					}
				});
	}

	public MyCardWalletAdapter getAdapter() {
		return this.adapter;
	}

	public String getNumber() {
		// Returns the key half of the synced account's KeyValuePare.
		KeyValuePare keyValuePare = preferenceKeyManager
				.getAccountSettings().syncAccount().get();
		return keyValuePare.key;
	}
	
	public ArrayList<NameCard> getNameCards(){
		// Reads the pager's list rather than the nameCards field, so it reflects whatever was last
		// passed to setDate.
		return adapter.getPagerAdapter().getDate();
	}
	
	/**
	 * Rebuilds the pages from the list it is given and selects the page before the removed one.
	 * Because pageIndex = index - 1, removing index 3 shows page 2, and removing index 0 gives -1,
	 * which is clamped to 0.
	 */
	public void delNameCardUpdate(ArrayList<NameCard> cards,int index){
			nameCards = cards;
			fragments = new ArrayList<MyCardDetailFragment>();
			if (nameCards != null && nameCards.size() > 0) {
				for (int i = 0; i < nameCards.size(); i++) {
					fragments.add(new MyCardDetailFragment());
				}
			}
			pageIndex = index -1;
			if(pageIndex < 0){
				pageIndex = 0;
			}
			adapter.getPagerAdapter().setDate(cards,
					fragments);
			adapter.getPagerAdapter().notifyDataSetChanged();
			adapter.initDot(fragments, pageIndex);
			// The add button becomes visible again once the count falls below five.
			if(nameCards.size() >= 5){
				adapter.getModel()
				.getHeaderView().getRightView().setVisibility(View.INVISIBLE);
			}else{
				adapter.getModel()
				.getHeaderView().getRightView().setVisibility(View.VISIBLE);
			}
	}

	@Override
	public boolean onKeyDown(final int keyCode, KeyEvent event) {
		// Back always closes the activity and consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MyCardWalletActivity.this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	 /**
	  * Fetches all cards and all portraits from the server on a Runner, and stores them only when
	  * both responses carry a body with a list. setupView then reloads the pages from the wallet.
	  */
	 public void downloadMyCard() {
		 Runner r = new Runner(
         new BackgroundJob() {
             @Override
             public void prepare(Runner.Info info) {
             	
             }
             
             @Override
             public Object run(Runner.Info info) {
                 try {
                	 // The new-card flag is false while the download runs and is set back to true
                	 // in onComplete, which also runs after a caught failure.
                	 preferenceKeyManager.getNameCardSetting().isNewNamecard().set(false);
         				SyncResponse<ContactMycardProto.ContactMyCardResponse> all_namcard_sync_response = syncAndroidDeviceManager
         						.downLoadAllNameCard();
         				List<ContactProto.Contact> nameCards = null;
         				boolean nameCardFlag = false;
         				if (all_namcard_sync_response.getBody() != null
         						&& all_namcard_sync_response.getBody()
         								.getBusinessCardsList() != null) {
         					// An empty card list still counts as a valid response: it is passed on
         					// as null, and saveNameCard then writes an empty wallet.
         					if (all_namcard_sync_response.getBody()
         					.getBusinessCardsList().size() > 0)
         						nameCards = all_namcard_sync_response.getBody()
         						.getBusinessCardsList();
         					nameCardFlag = true;
         				}

         				SyncResponse<DownloadPortraitProto.DownloadPortraitResponse> all_portrait_resp = syncAndroidDeviceManager
         						.downLoadAllNameCardPortrait();
         				List<DownloadPortraitProto.DownloadPortraitData> downloadNameCardDatas = null;
         				boolean portraitFlag = false;
         				if (all_portrait_resp.getBody() != null
         						&& all_portrait_resp.getBody()
         								.getBusinessCardPortraitsList() != null) {
         					if (all_portrait_resp.getBody()
         					.getBusinessCardPortraitsList().size() > 0)
         						downloadNameCardDatas = all_portrait_resp.getBody()
         						.getBusinessCardPortraitsList();
         					portraitFlag = true;
         				}
                         // If either response lacks its body or list, the wallet is left
                         // unchanged.
                         if(portraitFlag && nameCardFlag){
                        	 saveNameCard(nameCards,downloadNameCardDatas);
                         }
                 } catch (Exception e) {
                     // Any exception is only printed; onComplete still reloads whatever the wallet
                     // holds.
                     e.printStackTrace();
                 }
                 return null;
             }
             
             @Override
             public void onComplete(Runner.Info info, Object result) {
            	 preferenceKeyManager.getNameCardSetting().isNewNamecard()
					.set(true);
            	 setupView(getAdapter(),false);
             }
         });
    r.execute();
	 }
	 
	 
    /**
     * Converts each downloaded proto contact into a Contact.
     */
    ProtoToContactTransformer transformer = new ProtoToContactTransformer();
    /**
     * Builds one NameCard per proto contact, in server order, and attaches portrait bytes by
     * comparing the contact's name card id with each portrait's sid using ==. If several portraits
     * match, the last one wins; a card with no match gets no portrait.
     */
    public void saveNameCard(List<ContactProto.Contact> nameCards,List<DownloadPortraitProto.DownloadPortraitData> downloadNameCardDatas){
    	ArrayList<NameCard> nameCard = new ArrayList<NameCard>();
		if (nameCards != null && nameCards.size() > 0) {
        	for (int i = 0; i < nameCards.size(); i++) {
        		NameCard card = new NameCard();
        		Contact contact = transformer.transform(nameCards.get(i));
				card.setContact(contact);
				if (downloadNameCardDatas != null
						&& downloadNameCardDatas.size() > 0) {
					for (int j = 0; j < downloadNameCardDatas.size(); j++) {
						DownloadPortraitProto.DownloadPortraitData downloadNameCardData = downloadNameCardDatas
								.get(j);
						if (contact.getNameCardId() == (downloadNameCardData
								.getPortraitSid())) {
							card.setPortrait(downloadNameCardData
									.getPortraitData().getImageData()
									.toByteArray());
						}
					}
				}
				nameCard.add(card);
        	}
        }
		// Replaces the wallet's items outright, so cards absent from the download no longer
		// appear.
		nameCardWallet.setItems(nameCard);
    }
}
