/*
 * Drives the screen for one message conversation: doSetup puts the layout on the activity and
 * fills a MessageConversationModel with the list, header, input-panel and SIM-selector views.
 * headViewDatabind resolves the thread's numbers to contact names, records whether the thread is a
 * group or a known contact, and sets the header title. When the third-party lookup is granted, a
 * recognised name can later replace that title. setupSimLayout and setupShowSimByOrder show the
 * dual-SIM choice and keep subId on the chosen card, and listViewDatabind attaches a
 * MessageConversationListAdapter that renders each message row. headViewDatabind reads the model
 * field that only doSetup assigns, so setup has to come first.
 */
package com.evlevio.pim.ui.adapter.message;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.message.MessageConversationActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.devices.BaseDeviceFactory;
import com.evlevio.pim.core.adapter.sim.DualSimTelephonyUtils;
import com.evlevio.pim.core.adapter.sim.model.GaoTongDoubleInfo;
import com.evlevio.pim.core.adapter.sim.model.MtkDoubleInfo;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.core.threadpool.impl.MessageSendBackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.PhoneUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.foundation.lang.utils.VelrotoUtil;
import com.evlevio.pim.ui.adapter.IListViewAdapter;
import com.evlevio.pim.ui.utils.TXLinkify;
import com.evlevio.pim.ui.view.AvatarView;
import com.evlevio.pim.ui.view.FoundationListView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.MsgContentEditView;
import com.evlevio.pim.ui.view.message.MessageConversationListItemView;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;

import java.util.Date;

public class MessageConversationListViewAdapter extends ViewAdapter<MessageConversationListViewAdapter.MessageConversationModel> implements IListViewAdapter {

    /**
     * Static, so every instance of this adapter shares the same message and address-book managers
     * taken from the factory singleton.
     */
    private static MessageManager msgManager = CoreManagerFactory.getInstance().getMessageManager();
    private static AddressBookManager addrBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
    private MessageConversationListViewAdapter.MessageConversationModel model;
    private long threadID;
    /**
     * Comma-joined display names for the thread's numbers, set by headViewDatabind and read back
     * by its lookup callback.
     */
    public String contactName = "";
    /**
     * Comma-joined numbers as given, in the same order as contactName.
     */
    public String contactNumber = "";
    private boolean isGroupMessage = false;
    private boolean isExistContactList = false;
    private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();

    private boolean showQuickPanelAction = true;

    public Contact contact = null;
    /**
     * Starts as the subscription id chosen for the first SIM and changes only in setupSimLayout
     * and setupShowSimByOrder.
     */
    private int subId = DualSimTelephonyUtils.build().ChooseSubId(1);
    public Log logger = Log.build(MessageConversationListViewAdapter.class);
    private ToastTool toastTool;
    private BaseDeviceFactory deviceFactory;

    public MessageConversationListViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
        toastTool = ToastTool.getToast(activity);
        deviceFactory = DualSimTelephonyUtils.build();
    }

    /**
     * The content view is set before the lookups so findViewById can reach the layout's views. The
     * input-panel views go into the action view that the model creates along with itself, and the
     * model is also kept in the field that headViewDatabind uses.
     */
    protected MessageConversationListViewAdapter.MessageConversationModel doSetup() {
        Activity activity = getActivity();
        activity.setContentView(R.layout.msg_conversation_list_activity);
        model = new MessageConversationListViewAdapter.MessageConversationModel();
        model.setConversationList((FoundationListView) activity.findViewById(R.id.message_listview));
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setMessagePanelView((ViewGroup) activity.findViewById(R.id.layout_message_panel));
        model.getActionView().setSmsAttachment((ImageView) activity.findViewById(R.id.smsAttachment));
        model.getActionView().setMessageEditTextView((MsgContentEditView) activity.findViewById(R.id.editContent));
        model.getActionView().setSendView((Button) activity.findViewById(R.id.smsSend));
        model.getActionView().setPanelSmile((LinearLayout) activity.findViewById(R.id.panel_smile));
        model.getActionView().setPanelVCard((LinearLayout) activity.findViewById(R.id.panel_vcard));
        model.getActionView().setPanelSmsCall((LinearLayout) activity.findViewById(R.id.layout_sms_call));
        model.getActionView().setPanelSmsSign((LinearLayout) activity.findViewById(R.id.sms_sign));
        model.setSimTwoLayout((LinearLayout) activity.findViewById(R.id.layout_sims));
        model.setfSimLayout((LinearLayout) activity.findViewById(R.id.layout_sim_f));
        model.setsSimLayout((LinearLayout) activity.findViewById(R.id.layout_sim_s));
        model.setSim1Text((TextView) activity.findViewById(R.id.text_sim_f));
        model.setSim2Text((TextView) activity.findViewById(R.id.text_sim_s));
        model.setSim1Img((ImageView) activity.findViewById(R.id.image_sim_f));
        model.setSim2Img((ImageView) activity.findViewById(R.id.image_sim_s));
        model.setSim1TopLine((ImageView) activity.findViewById(R.id.image_sim1_top));
        model.setSim2TopLine((ImageView) activity.findViewById(R.id.image_sim2_top));
        return model;
    }

    /**
     * Precondition: phoneNumbers needs at least one entry, because phoneNumbers[0] is read after
     * the loop. Example: with numbers n1 and n2, where only n1 matches a cached contact named X,
     * contactName becomes "X,n2", contactNumber becomes "n1,n2", and the group flag is set.
     */
    public void headViewDatabind(String[] phoneNumbers) {
        int i = 0;
        String[] MobileNumArray = new String[phoneNumbers.length];
        while (i < phoneNumbers.length) {
            // The cache is queried with the number passed through PhoneUtils.getNumber, while the
            // fallback below keeps the number exactly as given.
            Contact contact = cacheManager.getContactByPhone(PhoneUtils.getNumber(phoneNumbers[i]));
            if (contact == null || MobileNumArray == null)
                MobileNumArray[i] = phoneNumbers[i];
            else
                MobileNumArray[i] = contact.getName().getDisplayName();
            i++;
        }
        // More than one number marks a group. A single number instead checks the address book and
        // sets the known-contact flag only when the found contact has a non-blank display name.
        // Neither flag is cleared here, so values from earlier calls stay.
        if (MobileNumArray != null && 1 < MobileNumArray.length)
            setGroupMessage(true);
        else if (MobileNumArray.length == 1) {
            // The result also lands in the public contact field, which group threads leave as it
            // was.
            contact = addrBookManager.findContactByPhoneNumber(phoneNumbers[0]);
            if (contact != null && StringUtils.isNotBlank(contact.getName().getDisplayName()))
                setExistContactList(true);
        }
        String s = phoneNumbers[0];
        contactName = StringUtils.join(MobileNumArray, ',');
        contactNumber = StringUtils.join(phoneNumbers, ',');
        /**第三方号码信息查询**/
        final boolean isPassAuthorise = (boolean) CoreManagerFactory.getInstance().getPreferenceKeyManager().getInterceptSetting().hasGrantedDHB().get();
        if (isPassAuthorise) {
            // The callback can overwrite the title set below: it uses the recognised name, or the
            // same name-or-number fallback when the result is missing, of another type, or has an
            // empty name.
            VelrotoUtil.queryNumberInfoFromSingleSms(getActivity(), contactNumber, new ICallback() {
            	@Override
                public void complete(Object result) {
                    if (result != null && result instanceof RecognitionTelephone) {
                    	RecognitionTelephone phone = (RecognitionTelephone) result;
                        if (StringUtils.isNotEmpty(phone.getName()))
                            MessageConversationListViewAdapter.this.getModel().getHeaderView().getMiddleTextView().setText(phone.getName());
                        else
                            MessageConversationListViewAdapter.this.getModel().getHeaderView().getMiddleTextView().setText(StringUtils.isEmpty(MessageConversationListViewAdapter.this.contactName) ? MessageConversationListViewAdapter.this.contactNumber : MessageConversationListViewAdapter.this.contactName);
                    } else
                        MessageConversationListViewAdapter.this.getModel().getHeaderView().getMiddleTextView().setText(StringUtils.isEmpty(MessageConversationListViewAdapter.this.contactName) ? MessageConversationListViewAdapter.this.contactNumber : MessageConversationListViewAdapter.this.contactName);
                }

                public void prepare() {
                }
            });
        }
        // Sets the title right away from local data: contactName, or contactNumber when
        // contactName is empty.
        model.getHeaderView().setMiddleView(StringUtils.isEmpty(contactName) ? contactNumber : contactName);
    }

    public void setupSimLayout() {
        // A non-null result marks a dual-SIM device, and its runtime type decides where the card
        // labels come from.
        Object doubleSim = DualSimTelephonyUtils.isDoubleSim(getActivity());
        boolean isDoubleSim = false;
        if (doubleSim != null)
            isDoubleSim = true;
        // The selector is shown or hidden before any label is set; when isDoubleSim returns null,
        // the method ends after hiding it and leaves subId unchanged.
        getModel().setSimTwoLayoutVisible(isDoubleSim);
        if (doubleSim != null) {
            // Each setup resets the choice to the first SIM.
            this.subId = DualSimTelephonyUtils.build().ChooseSubId(1);
            // MtkDoubleInfo gives IMSIs only, so both labels are operator names derived from the
            // IMSI through DeviceUtils.getOperator.
            if ((doubleSim instanceof MtkDoubleInfo)) {
            	MtkDoubleInfo mtkDoubleInfo = (MtkDoubleInfo) doubleSim;
                getModel().getSim1Text().setText(DeviceUtils.getOperator(mtkDoubleInfo.getImsi_1()));
                getModel().getSim2Text().setText(DeviceUtils.getOperator(mtkDoubleInfo.getImsi_2()));
                return;
            }
            // For GaoTongDoubleInfo, each card prefers its reported operator name and falls back
            // to the IMSI-derived operator when that name is empty; any other info type leaves the
            // labels as they were.
            if ((doubleSim instanceof GaoTongDoubleInfo)) {
                GaoTongDoubleInfo gaoTongDoubleInfo = (GaoTongDoubleInfo) doubleSim;
                if (StringUtils.isNotEmpty(gaoTongDoubleInfo.getOperatorName_1()))
                    getModel().getSim1Text().setText(gaoTongDoubleInfo.getOperatorName_1());
                else
                    getModel().getSim1Text().setText(DeviceUtils.getOperator(gaoTongDoubleInfo.getImsi_1()));
                if (StringUtils.isNotEmpty(gaoTongDoubleInfo.getOperatorName_2()))
                    getModel().getSim2Text().setText(gaoTongDoubleInfo.getOperatorName_2());
                else
                    getModel().getSim2Text().setText(DeviceUtils.getOperator(gaoTongDoubleInfo.getImsi_2()));
                return;
            }
        }
    }

    public int getSubId() {
        return this.subId;
    }

    /**
     * Example: order 2 sets subId from ChooseSubId(2) and gives the second card's top line and
     * text dialer_input_color and its icon ic_sim_type_s_on. The first card then gets light_gray2
     * and ic_sim_type_f_un. Order 1 is the mirror image, and any other value greys out both cards.
     */
    public void setupShowSimByOrder(int order) {
        // Uses the device factory kept from construction, whereas setupSimLayout builds a fresh
        // one for its choice.
        this.subId = this.deviceFactory.ChooseSubId(order);
        getModel().getSimTwoLayout().setVisibility(View.VISIBLE);
        int color = R.color.dialer_input_color;
        getModel().getSim1TopLine().setBackgroundColor(getActivity().getResources().getColor(order == 1 ? color : R.color.light_gray2));
        getModel().getSim2TopLine().setBackgroundColor(getActivity().getResources().getColor(order == 2 ? color : R.color.light_gray2));
        getModel().getSim1Text().setTextColor(getActivity().getResources().getColor(order == 1 ? color : R.color.light_gray2));
        getModel().getSim2Text().setTextColor(getActivity().getResources().getColor(order == 2 ? color : R.color.light_gray2));
        getModel().getSim1Img().setBackgroundResource(order == 1 ? R.drawable.ic_sim_type_f_on : R.drawable.ic_sim_type_f_un);
        getModel().getSim2Img().setBackgroundResource(order == 2 ? R.drawable.ic_sim_type_s_on : R.drawable.ic_sim_type_s_un);
    }

    /**
     * Each call builds a new row adapter on the given cursor. It sets that adapter through the
     * inherited handler rather than inline, so the list switches over when the handler runs the
     * posted task.
     */
    public void listViewDatabind(Cursor cursor) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                MessageConversationListViewAdapter.this.getModel().getConversationList().setAdapter(new MessageConversationListViewAdapter.MessageConversationListAdapter(MessageConversationListViewAdapter.this.getActivity(), cursor, R.layout.msg_conversation_list_item));
            }
        });
    }

    public boolean isGroupMessage() {
        return this.isGroupMessage;
    }

    public void setGroupMessage(boolean isGroupMessage) {
        this.isGroupMessage = isGroupMessage;
    }

    public boolean isExistContactList() {
        return this.isExistContactList;
    }

    public void setExistContactList(boolean isExistContactList) {
        this.isExistContactList = isExistContactList;
    }

    /**
     * Row adapter over a cursor that must be a ListCursor whose items are MessageInfo objects,
     * since populateListItem casts both. It returns each message id as the row's key.
     */
    public static class MessageConversationListAdapter extends FoundationListAdapter<MessageConversationListItemView, Long> {
        private Log logger = Log.build(MessageConversationListViewAdapter.MessageConversationListAdapter.class);
        private long lastItemTime = 0L;
        private Activity activity;

        public MessageConversationListAdapter(Activity activity, Cursor cursor, int layoutId) {
            super(activity, cursor, layoutId);
            this.activity = activity;
        }

        protected Long populateListItem(MessageConversationListItemView msgView, Context context, Cursor cursor) {
            MessageInfo msgInfo = (MessageInfo) ((ListCursor) cursor).getItem();
            msgView.setMsgContent(msgInfo.getBody());
            // Turns the stored time value into a Date for the row's time display.
            Date msgDate = new Date();
            msgDate.setTime(msgInfo.getTime());
            msgView.setMsgTime(msgDate);

            // cursor.isLast() tells the row whether it holds the final message. The click handler
            // requires the host activity to be a MessageConversationActivity and runs a
            // MessageSendBackgroundJob for this message with that activity's address list.
            msgView.setContent(context, msgInfo, true, cursor.isLast(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MessageConversationActivity activity = (MessageConversationActivity) MessageConversationListAdapter.this.activity;
                    MessageSendBackgroundJob msgSendBackgroundJob = new MessageSendBackgroundJob(activity, msgInfo, activity.getAddressCallList(), activity);
                    new Runner<>(msgSendBackgroundJob).execute();
                }
            });

            // The MessageInfo is kept as the view's tag so the message can be read back from the
            // row view.
            msgView.setTag(msgInfo);
            // A new TXLinkify is created for each row and given the activity before it adds links
            // to the message text view.
            TXLinkify linkify = new TXLinkify(context);
            linkify.setActivity(activity);
            linkify.addLinks(msgView.getMsgContent(), 7);
            return msgInfo.getId();
        }
    }

    /**
     * Holds the conversation screen's views so binding code reaches them without further lookups;
     * each getter returns whatever was stored, or null if nothing was set.
     */
    public static class MessageConversationModel extends ViewModel {
        private AvatarView avatar;
        private Button callView;
        private TextView contactName;
        private TextView contactNum;
        private FoundationListView conversationList;
        private LinearLayout fSimLayout;
        private HeaderView headerView;
        private ViewGroup messagePanelView;
        private LinearLayout sSimLayout;
        private ImageView sim1Img;
        private TextView sim1Text;
        private ImageView sim1TopLine;
        private ImageView sim2Img;
        private TextView sim2Text;
        private ImageView sim2TopLine;
        private LinearLayout simTwoLayout;
        /**
         * Created together with the model so doSetup can fill the input-panel views through
         * getActionView without calling setActionView first.
         */
        private MessageConversationListViewAdapter.MessageConversationModel.MessageActionView actionView = new MessageActionView();

        public AvatarView getAvatar() {
            return this.avatar;
        }

        public Button getCallView() {
            return this.callView;
        }

        public TextView getContactName() {
            return this.contactName;
        }

        public TextView getContactNum() {
            return this.contactNum;
        }

        public FoundationListView getConversationList() {
            return this.conversationList;
        }

        public ImageView getSim1TopLine() {
            return sim1TopLine;
        }

        public void setSim1TopLine(ImageView sim1TopLine) {
            this.sim1TopLine = sim1TopLine;
        }

        public ImageView getSim2TopLine() {
            return sim2TopLine;
        }

        public void setSim2TopLine(ImageView sim2TopLine) {
            this.sim2TopLine = sim2TopLine;
        }

        public ImageView getSim1Img() {
            return sim1Img;
        }

        public void setSim1Img(ImageView sim1Img) {
            this.sim1Img = sim1Img;
        }

        public ImageView getSim2Img() {
            return sim2Img;
        }

        public void setSim2Img(ImageView sim2Img) {
            this.sim2Img = sim2Img;
        }

        /**
         * Requires simTwoLayout to be set first; hiding uses GONE, so the hidden selector takes no
         * space in the layout.
         */
        public void setSimTwoLayoutVisible(boolean visible) {
            this.simTwoLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        /**
         * Non-static inner class, so each action view is tied to the model instance that created
         * it; it groups the input panel's views.
         */
        public class MessageActionView extends ViewModel {
            private LinearLayout layout_message_panel;
            private MsgContentEditView messageEditTextView;
            private LinearLayout panelSmile;
            private LinearLayout panelSmsCall;
            private LinearLayout panelSmsSign;
            private LinearLayout panelVCard;
            private Button sendView;
            private ImageView smsAttachment;

            /**
             * Empties the editor's text in place; requires messageEditTextView to be set.
             */
            public void clearInputText() {
                this.messageEditTextView.getText().clear();
            }

            /**
             * Returns the typed text with leading and trailing whitespace removed, so input of
             * only spaces comes back as an empty string.
             */
            public String getInputText() {
                return StringUtils.trimToEmpty(this.messageEditTextView.getText().toString());
            }

            public MsgContentEditView getMessageEditTextView() {
                return this.messageEditTextView;
            }

            public LinearLayout getPanelSmile() {
                return this.panelSmile;
            }

            public void setPanelSmile(LinearLayout panelSmile) {
                this.panelSmile = panelSmile;
            }

            public LinearLayout getPanelVCard() {
                return this.panelVCard;
            }

            public void setPanelVCard(LinearLayout panelVCard) {
                this.panelVCard = panelVCard;
            }

            public LinearLayout getPanelSmsCall() {
                return this.panelSmsCall;
            }

            public void setPanelSmsCall(LinearLayout panelSmsCall) {
                this.panelSmsCall = panelSmsCall;
            }

            public LinearLayout getPanelSmsSign() {
                return this.panelSmsSign;
            }

            public void setPanelSmsSign(LinearLayout panelSmsSign) {
                this.panelSmsSign = panelSmsSign;
            }

            public Button getSendView() {
                return this.sendView;
            }

            public ImageView getSmsAttachment() {
                return this.smsAttachment;
            }

            public void setMessageEditTextView(MsgContentEditView messageEditTextView) {
                this.messageEditTextView = messageEditTextView;
            }

            public void setSendView(Button sendView) {
                this.sendView = sendView;
            }

            public void setSmsAttachment(ImageView smsAttachment) {
                this.smsAttachment = smsAttachment;
            }
        }

        public MessageActionView getActionView() {
            return this.actionView;
        }

        public LinearLayout getfSimLayout() {
            return this.fSimLayout;
        }

        public ViewGroup getMessagePanelView() {
            return this.messagePanelView;
        }

        public LinearLayout getSimTwoLayout() {
            return this.simTwoLayout;
        }

        public TextView getSim2Text() {
            return this.sim2Text;
        }

        public LinearLayout getsSimLayout() {
            return this.sSimLayout;
        }

        public TextView getSim1Text() {
            return this.sim1Text;
        }

        /**
         * Replaces the action view created with the model; views stored in the old one are not
         * carried over.
         */
        public void setActionView(MessageActionView actionView) {
            this.actionView = actionView;
        }

        public void setAvatar(AvatarView avatar) {
            this.avatar = avatar;
        }

        public void setCallView(Button callView) {
            this.callView = callView;
        }

        public void setContactName(TextView contactName) {
            this.contactName = contactName;
        }

        public void setContactNum(TextView contactNum) {
            this.contactNum = contactNum;
        }

        public void setConversationList(FoundationListView conversationList) {
            this.conversationList = conversationList;
        }

        public void setfSimLayout(LinearLayout fSimLayout) {
            this.fSimLayout = fSimLayout;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public HeaderView getHeaderView() {
            return this.headerView;
        }

        public void setMessagePanelView(ViewGroup messagePanelView) {
            this.messagePanelView = messagePanelView;
        }

        public void setSimTwoLayout(LinearLayout simTwoLayout) {
            this.simTwoLayout = simTwoLayout;
        }

        public void setSim1Text(TextView sim1Text) {
            this.sim1Text = sim1Text;
        }

        public void setsSimLayout(LinearLayout sSimLayout) {
            this.sSimLayout = sSimLayout;
        }

        public void setSim2Text(TextView sim2Text) {
            this.sim2Text = sim2Text;
        }
    }
}
