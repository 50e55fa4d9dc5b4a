/*
 * Builds the long-press menu for the call log, contact list and message screens and hands the
 * chosen action to CommonMethodJob. Each launcher overload ends in the four-argument form, which
 * looks the number up in the address book when no contact is given. It then picks a fixed
 * MethodType array by scene and by whether a contact was found. msgConversationLauncher instead
 * picks between two per-message arrays. show turns the chosen array into labels, shows a list
 * dialog, maps the tapped index back into the same array and runs that action with the stored
 * closure.
 */
package com.evlevio.pim.job;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.Pair;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo.SmsStatus;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo.SmsType;
import com.evlevio.pim.foundation.lang.model.message.MessageThread;
import com.evlevio.pim.foundation.lang.utils.ContactUtils;
import com.evlevio.pim.job.CommonMethodJob.MethodType;
import com.evlevio.pim.job.CommonMethodJob.SceneType;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

/**
 * 
 * 长按菜单操作
 *
 */
public class LongClickMenuJob {
    
    /**
     * 功能说明：有联系人，通话记录
     */
    private static final MethodType[] IS_CONATCT_IN_CALLLOG = new MethodType[] {
            MethodType.CALL, 
            MethodType.MESSAGE_SEND,
            MethodType.CONTACT_SHOW,
            MethodType.CONTACT_MODIFY, 
            MethodType.CALLLOG_DELETE,
            MethodType.MESSAGE_SEND_CONTACT,
            MethodType.CONTACT_FAVORITE,
            MethodType.NUMBER_MODIFY_BEFORE_CALL,
            MethodType.MAIL_SEND};
    
    /**
     * 功能说明：没有联系人，通话记录
     */
    private static final MethodType[] NOT_IS_CONATCT_IN_CALLLOG = new MethodType[] {
            MethodType.CALL, 
            MethodType.MESSAGE_SEND,
            MethodType.CONTACT_SAVE,
            MethodType.CONTACT_ADD_TO_EXISTS, 
            MethodType.CALLLOG_DELETE,
            MethodType.NUMBER_MODIFY_BEFORE_CALL};
    
    /**
     * 功能说明：联系人列表
     */
    private static final MethodType[] IN_CONTACT = new MethodType[] {
            MethodType.CALL, 
            MethodType.MESSAGE_SEND,
            MethodType.CONTACT_DELETE,
            MethodType.CONTACT_FAVORITE,
            MethodType.NUMBER_MODIFY_BEFORE_CALL,
            MethodType.MAIL_SEND};
    
    
    /**
     * 功能说明：有联系人，短信
     */
    private static final MethodType[] IS_CONATCT_IN_MESSAGE = new MethodType[] {
            MethodType.MESSAGE_SHOW, 
            MethodType.MESSAGE_DELETE,
            MethodType.CALL,
            MethodType.MESSAGE_SEND, 
            MethodType.CONTACT_SHOW,
            MethodType.CONTACT_MODIFY, 
            MethodType.MESSAGE_SEND_CONTACT,
            MethodType.CONTACT_FAVORITE,
            MethodType.NUMBER_MODIFY_BEFORE_CALL,
            MethodType.MAIL_SEND};
    
    /**
     * 功能说明：没有联系人，短信
     */
    private static final MethodType[] NOT_IS_CONATCT_IN_MESSAGE = new MethodType[] {
            MethodType.MESSAGE_SHOW, 
            MethodType.MESSAGE_DELETE,
            MethodType.CALL,
            MethodType.MESSAGE_SEND, 
            MethodType.CONTACT_SAVE,
            MethodType.CONTACT_ADD_TO_EXISTS,
            MethodType.NUMBER_MODIFY_BEFORE_CALL};
    
    /**
     * 功能说明：短信会话
     */
    private static final MethodType[] IN_MESSAGE_CONVERSATION = new MethodType[] {
        MethodType.FORWARD,
        MethodType.COPY_TEXT,
        MethodType.MESSAGE_DETAIL,
        MethodType.MESSAGE_SINGLE_DELETE,
        MethodType.MESSAGE_FAVORITE
    };
    
    /**
     * 
     * 功能说明：短信会话，发送失败的短信
     */
    private static final MethodType[] IN_MESSAGE_CONVERSATION_FAIL_SEND = new MethodType[] {
        MethodType.RESEND,
        MethodType.FORWARD,
        MethodType.COPY_TEXT,
        MethodType.MESSAGE_DETAIL,
        MethodType.MESSAGE_SINGLE_DELETE,
        MethodType.MESSAGE_FAVORITE
    };
    
    /**
     * Used only to look up a contact by number when launcher is given none.
     */
    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
    
    // 长按面板开启的场景
    private SceneType sceneType;
    
    private Activity activity;
    
    /**
     * Replaced on every launch; the item click listener reads this field when tapped, so it
     * reaches the closure of the most recent launch.
     */
    private Closure<Pair<MethodType, String>> closure;
    
    /**
     * Created per instance with the same activity; it carries out every selected action.
     */
    private CommonMethodJob commonMethodJob;

    /**
     * sceneType is fixed for the instance and decides which arrays launcher chooses from.
     */
    public LongClickMenuJob(SceneType sceneType, Activity activity) {
        this.sceneType = sceneType;
        this.activity = activity;
        commonMethodJob = new CommonMethodJob(activity);
    }
    
    /**
     * 
     * 启动长按列表
     * 
     * @param contact
     * @param closure
     */
    public void launcher(Contact contact, Closure<Pair<MethodType, String>> closure) {
        // A contact without a primary phone launches with an empty number; the contact itself is
        // passed on, so no address-book lookup is made.
        Phone primary = ContactUtils.getPrimaryPhone(contact);
        launcher((primary != null ? primary.getNumber() : ""), contact, null,closure);
    }
    
    /**
     * 
     * 按号码启动长按列表
     * 
     * @param number
     * @param closure
     */
    public void launcher(String number, Closure<Pair<MethodType, String>> closure) {
        // With no contact given, the four-argument form looks one up from the number.
        launcher(number, null, null,closure);
    }
    
    /**
     * 启动长按列表
     * 
     * @param contactNumber 本次操作的号码
     * @param contact 参数可为空
     * @param messageThread
     * @param closure 
     */
    public void launcher(String contactNumber, Contact contact, MessageThread messageThread, Closure<Pair<MethodType, String>> closure) {
        this.closure = closure;
        // A given contact takes priority over the lookup; for an unknown number findContact is
        // null, which selects the NOT_IS arrays.
        Contact findContact = contact != null ? contact : addressBookManager.findContactByPhoneNumber(contactNumber);

        MethodType [] displayMenuItems = null;
        // Example: in the call log scene, a number matching a saved contact gets the nine-item
        // menu with CONTACT_SHOW and CONTACT_MODIFY, while an unknown number gets the six-item
        // menu with CONTACT_SAVE and CONTACT_ADD_TO_EXISTS.
        if (SceneType.CALLLOG == sceneType) {
            displayMenuItems = (findContact != null ? IS_CONATCT_IN_CALLLOG : NOT_IS_CONATCT_IN_CALLLOG);
        } else if (SceneType.CONTACT == sceneType) {
            // The contact list uses one menu whether or not a contact was found.
            displayMenuItems = IN_CONTACT;
        } else if (SceneType.MESSAGE == sceneType) {
            displayMenuItems = findContact != null ? IS_CONATCT_IN_MESSAGE : NOT_IS_CONATCT_IN_MESSAGE;
        }

        // No MessageInfo is passed here, so show labels the items from the contact.
        show(contactNumber, findContact, messageThread, null, displayMenuItems);
    }

    /**
     * 
     * 短信会话列表长按
     * @param contactNumber
     * @param messageThread
     * @param mi
     * @param closure
     */
    public void msgConversationLauncher(String contactNumber, MessageThread messageThread, MessageInfo mi, Closure<Pair<MethodType, String>> closure) {
        MethodType [] displayMenuItems = IN_MESSAGE_CONVERSATION;
        this.closure = closure;
        // The longer menu with RESEND is used for any message not fully sent, but never for
        // inbox messages.
        if ((mi.getSmsStatus() != SmsStatus.COMPLETE && mi.getSmsType() != SmsType.INBOX)) {
            // Example: an outgoing message whose status is not COMPLETE gets six items with RESEND
            // first.
            displayMenuItems = IN_MESSAGE_CONVERSATION_FAIL_SEND;
        }
        // No contact is passed, so CommonMethodJob gets the thread and message instead.
        show(contactNumber, null, messageThread, mi, displayMenuItems);
    }
    
    private void show(final String contactNumber, final Contact contact, final MessageThread messageThread, final MessageInfo mi, final MethodType [] displayMenuItems) {
        // The label array is built in the same order as displayMenuItems, which is what lets the
        // tapped index select the matching MethodType; the MessageInfo overload is used whenever
        // mi is set.
        Dialog dialog = DialogFactory.createListDialog(
                activity, 0, "请选择", "", "取消", mi != null ? toStringArray(displayMenuItems, mi) : toStringArray(displayMenuItems, contact), 
                null, 
                new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The cancel button only closes the dialog.
                        dialog.dismiss();
                    }
                }, 
                new OnClickListener() {
 
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MethodType mt = displayMenuItems[which];
                        // The action runs before the dialog is dismissed, with the number,
                        // contact, thread and message passed unchanged.
                        commonMethodJob.run(mt, contactNumber, contact, messageThread, mi, closure);
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * Labels each item with its MethodType's toString, except CONTACT_FAVORITE, whose text flips
     * with the contact's favorite state; contact is read only when that item is in the array.
     */
    private String [] toStringArray(MethodType [] displayMenuItems,Contact contact) {
        String [] strArray = new String[displayMenuItems.length];
        for (int i = 0; i < displayMenuItems.length; i ++) {
            MethodType dmi = displayMenuItems[i];
            
            if (MethodType.CONTACT_FAVORITE == dmi) {
                strArray[i] = contact.isFavorite() ? "取消置顶" : "置顶联系人";
            } else {
                strArray[i] = dmi.toString();
            }
        }
        return strArray;
    }
    
    /**
     * Labels items the same way as the contact overload, but the MESSAGE_FAVORITE text follows the
     * message's locked state.
     */
    private String [] toStringArray(MethodType [] displayMenuItems,MessageInfo mi) {
        String [] strArray = new String[displayMenuItems.length];
        for (int i = 0; i < displayMenuItems.length; i ++) {
            MethodType dmi = displayMenuItems[i];
            
            if (MethodType.MESSAGE_FAVORITE == dmi) {
                strArray[i] = mi.isLocked() ? "取消置顶" : "置顶联系人";
            } else {
                strArray[i] = dmi.toString();
            }
        }
        return strArray;
    }
    
}
