/*
 * Reads and writes SMS data through the platform content resolver and turns the rows into the
 * app's Message and MessageItem objects. Conversation lists come from the threads table: the SMS
 * provider is queried with a hand-built projection that also carries the FROM clause, and
 * createMessage then reads those rows. Single messages come from plain SMS queries that leave out
 * drafts, except the draft helpers, and createMessageItem reads those rows. Favorites are a Long[]
 * of message ids kept in preferences; findMessages, favoriteMessage, isFavoriteMessage and
 * createMessageItem all read or write that array.
 */
package com.evlevio.pim.manager.impl;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.evlevio.pim.ManagerFactory;
import com.evlevio.pim.cache.manager.CacheManager;
import com.evlevio.pim.manager.AddressBookManager;
import com.evlevio.pim.manager.MessageManager;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.lang.model.message.Message;
import com.evlevio.pim.model.MessageItem;
import com.evlevio.pim.model.MessageType;
import com.britero.cache.model.ContactCacheItem;
import com.britero.foundation.adapter.Device;
import com.britero.foundation.injection.Dependency;
import com.britero.foundation.utils.ContactUtils;
import com.galdador.foundation.apache.lang.ArrayUtils;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.lang.Transformer;
import com.galdador.foundation.lang.utils.PhoneUtils;
import com.galdador.foundation.sqlite.CursorTemplate;
import com.galdador.foundation.sqlite.CursorUtils;
import com.galdador.foundation.sqlite.ListCursor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * {@link MessageManager}的实现
 * 
 */
public class MessageManagerImpl extends BaseManager implements MessageManager {
	/**
	 * Each entry is a column expression for the thread query. The aliases are the names
	 * createMessage and findMessages read back. The address subquery compares
	 * canonical_addresses._id with the whole recipient_ids value, so it only yields an address
	 * when a thread has one recipient. Group threads are resolved separately by
	 * findGroupMessageAddresses.
	 */
	public static final String[] THREAD_COLS = {
		"t._id ",
		"t._id as thread_id",
		"(select count(s2._id) from sms s2 where s2.thread_id = t._id) as message_count_of_item",
		"(select ca.address from canonical_addresses ca where ca._id = t.recipient_ids) as message_address",
		"(select count(s._id) from sms s where s.read = 0 and s.thread_id = t._id) as message_count_of_unread",
		"t.snippet as message_last_item_content", 
		"t.date as message_last_item_date",
		"t.recipient_ids as message_recipinet_ids",
		"t.type as message_type",
		"t.read as read "
	};
	
	@Dependency
	protected CacheManager cacheManager;

	@Dependency
	protected PreferenceKeyManager preferenceKeyManager;
	
	private AddressBookManager addressBookManager = ManagerFactory.getInstance().getAddressBookManager();

	public MessageManagerImpl() {
		super();
	}

	@Override
	public Cursor findMessages(MessageType messageType) {
		Cursor messages = null;
		// Favorites do not come from the threads table: the stored ids are loaded as SMS rows and
		// wrapped in an in-memory ListCursor. If no ids are stored, the caller gets an empty
		// cursor, not null.
		if (messageType.equals(MessageType.FAVORITE)) {
			final List<MessageItem> messageItems = new ArrayList<MessageItem>();
			Long[] ids = preferenceKeyManager.getMessageSettings().favoriteMessages().get();
			if (ids != null && ids.length > 0) {
				Cursor cursor = findMessageItemsByIds(ids);
				CursorTemplate.each(cursor, new Closure<Cursor>() {
					
					@Override
					public void execute(Cursor object) {
						MessageItem messageItem = createMessageItem(object);
						messageItems.add(messageItem);
					}
				});
			}
			messages = new ListCursor<MessageItem>(messageItems);
		} else {
			
			// Threads with no SMS rows are left out. A thread is kept only if it has a resolvable
			// address or a non-zero type, which createMessage treats as a group chat.
			StringBuilder selection = new StringBuilder();
			selection.append("message_count_of_item != 0 ");
			
			String where = "";
			if (messageType.equals(MessageType.UNREAD)) {
				where = " and t.read=0";
			}
			
			// the extra column closes the projection so the query reads from the threads table
			messages = contentResolver.query(Uri.parse("content://sms/"),
					(String[]) ArrayUtils.add(THREAD_COLS, " 1 from threads t where " + selection.toString() 
							+ " and (message_address is not null or message_type !=0 )" + where + " order by t.date desc , t._id desc --"), 
					null , null, null);
		}
		return messages;
	}

	/**
	 * Returns null when no ids are given. Ids are joined straight into the in(...) list. Drafts
	 * are excluded and the oldest message comes first.
	 */
	private Cursor findMessageItemsByIds(Long[] itemId) {
		Cursor messageItems = null;
		if (itemId != null && itemId.length != 0) {
			Uri smsUri = Uri.parse("content://sms/");
			messageItems = contentResolver.query(smsUri, new String[] { "_id", "thread_id", "address", "date", "read", "status", "type", "body" }, "_id in(" + StringUtils.join(itemId, ',') + ") and type != ?", new String[] { String.valueOf(TYPE_DRAFT) }, "date asc");
		}

		return messageItems;
	}
	
	/**
	 * Prepares a keyword for LIKE ... escape '#'. '#' must be doubled first; otherwise the '#'
	 * added in front of %, & and " would be doubled too. Single quotes are removed. Example:
	 * "50%#" becomes "50#%##".
	 */
	private String disposeSql(String sql) {
		String nsql = sql.replaceAll("#", "##")
		.replaceAll("'", "")
		.replaceAll("%", "#%")
		.replaceAll("&", "#&")
		.replaceAll("\"", "#\"")
		.replaceAll("''", "");
		return nsql;
	}

	@Override
	public Cursor findMessageItems(MessageType messageType, String keyword) {
		String newSearch = disposeSql(keyword);
		
		StringBuilder selection = new StringBuilder();
		List<String> args = new ArrayList<String>();
		String likeArg = "%" + newSearch + "%";
		List<String> addresss = new ArrayList<String>();
		// For a keyword that is not all digits, contact names in the local cache are checked too.
		// Each contact whose display name contains the keyword adds its preferred number to the
		// address list.
		if (!TextUtils.isDigitsOnly(newSearch)) {
			for (ContactCacheItem item : getLocalCacheManager().getContactCaches().values()) {
				if (StringUtils.indexOf(item.getDisplayName(), newSearch) > -1) {
					addresss.add(item.getPreferPhoneNumber());
				}
			}
			if (addresss.size() > 0) {
				// With two matched numbers the selection reads "( body like ? escape '#' or
				// address in (? , ?)) and type != ?", with arguments likeArg, number1, number2,
				// draft type. Matched numbers are compared exactly, not with LIKE.
				selection.append("( body like ? escape '#' or address in (");
				args.add(likeArg);
				for (int i = 0; i < addresss.size(); i ++) {
					args.add(String.valueOf(addresss.get(i)));
					if (i == addresss.size() - 1) {
						selection.append("?)");
					} else {
						selection.append("? , ");
					}
				}
				selection.append(") and type != ?"); 
			} else {
				// No contact matched, so the keyword is matched as a substring of either the
				// address or the body.
				selection.append("(address like ? escape '#' or body like ? escape '#') and type != ?");
				args.add(likeArg);
				args.add(likeArg);
			}
		} else {
			selection.append("(address like ? escape '#' or body like ? escape '#') and type != ?");
			args.add(likeArg);
			args.add(likeArg);
		}
		args.add(String.valueOf(TYPE_DRAFT));
		
		if (messageType.equals(MessageType.UNREAD)) {
			selection.append(" and read=0");
		}
		
		Cursor messageItems = contentResolver.query(Uri.parse("content://sms/"), new String[] { "_id", "thread_id", "address", "date", "read", "status", "type", "body" }, 
				selection.toString(), args.toArray(new String[args.size()]), "date asc");
		return messageItems;
	}
	
	@Override
	public long findMessageThreadId(String address) {
		// Single-element array so the anonymous Closure can write the result. The method returns 0
		// when no non-draft message has this exact address.
		final long[] threadId = new long[] { 0 };
		Cursor messageItems = contentResolver.query(Uri.parse("content://sms/"), 
				new String[] { "_id", "thread_id", "address", "date", "read", "status", "type", "body" }, 
				"address=? and type != ?", new String[] { address, String.valueOf(TYPE_DRAFT) }, "date desc");
		// Rows are ordered newest first, so the thread id is taken from the most recent message.
		CursorTemplate.one(messageItems, new Closure<Cursor>() {
			@Override
			public void execute(Cursor object) {
				threadId[0] = CursorUtils.getLong(object, "thread_id");
			}
		});
		return threadId[0];
	}

	@Override
	public void favoriteMessage(long id, boolean isFavorite) {
		Long[] messageIds = preferenceKeyManager.getMessageSettings().favoriteMessages().get();
		
		
		// Adding an id that is already stored leaves the array unchanged, so the stored list has
		// no duplicates.
		if (isFavorite) {
			if (messageIds == null) {
				messageIds = new Long[] { id };
			} else if (!ArrayUtils.contains(messageIds, id)) {
				messageIds = (Long[]) ArrayUtils.add(messageIds, id);
			}
		} else {
			messageIds = (Long[]) ArrayUtils.removeElement(messageIds, id);
		}
		// The whole array is written back on each change; nothing else in this class caches it.
		preferenceKeyManager.getMessageSettings().favoriteMessages().set(messageIds);
	}

	@Override
	public boolean isFavoriteMessage(long id) {
		Long[] messageIds = preferenceKeyManager.getMessageSettings().favoriteMessages().get();
		return messageIds != null && ArrayUtils.contains(messageIds, id);
	}

	@Override
	public void readMessage(long id) {
		logger.info("read message thread id:" + id);
		ContentValues values = new ContentValues();
		values.put("read", 1);
		contentResolver.update(Uri.parse("content://sms/"), values, "read != 1 and thread_id=" + id, null);
	}
	
	@Override
	public void deleteMessageByThreadId(long threadId) {
		
		// Deletes one conversation through the simple conversations URI with a thread_id
		// selection. deleteMessageByThreadIds instead appends each id to the conversations URI.
		contentResolver.delete(Uri.parse("content://mms-sms/conversations?simple=true"), "thread_id = ?", new String[]{String.valueOf(threadId)});
	}

	@Override
	public void deleteMessageByThreadIds(List<Long> threadIds) {
		// A null or empty list does nothing.
		if(null == threadIds || 0 == threadIds.size()) return;
		
		Uri CONTENT_URI = Uri.withAppendedPath(Uri.parse("content://mms-sms/"), "conversations");
		for(Long threadId : threadIds){
			Uri deleteUri = ContentUris.withAppendedId(CONTENT_URI, threadId);
			contentResolver.delete(deleteUri, null, null);
		}
	}
	
	/**
	 * Falls back to the raw address when no cached contact has that phone number.
	 */
	private String findMessageDisplayName(String address) {
		String displayName = address;
		ContactCacheItem contactItem = getLocalCacheManager().findItemByPhone(address);
		if (contactItem != null) {
			displayName = contactItem.getDisplayName();
		}
		return displayName;
	}
	
	@Override
	public Message createMessage(Cursor cursor) {
		Message value = new Message();
		value.setId(CursorUtils.getLong(cursor, "thread_id"));
		int chatType = CursorUtils.getInt(cursor, "message_type");
		Message.Type type = null;
		if (chatType == 0) {
			type = Message.Type.SINGLE_CHAT;
		} else {
			type = Message.Type.GROUP_CHAT;
		}
		value.setChatType(type);
		if (type == Message.Type.SINGLE_CHAT) {
			String address = CursorUtils.getString(cursor, "message_address");
			ContactCacheItem contactItem = getLocalCacheManager().findItemByPhone(address);
			String displayName = contactItem == null ? address : contactItem.getDisplayName();
			value.setPerson(displayName);
			
			// The photo is loaded only for a known contact whose photo id is positive, or whose
			// photo id is 0 when Device.isPhotoIdErr() is set. A negative photo id never loads a
			// photo.
			Boolean havePhoto = true;
			if (contactItem != null) {
				value.setContactId(contactItem.getContactId());
				value.setRawContactId(contactItem.getRawContactId());
				if (Device.isPhotoIdErr()
						|| contactItem.getPhotoId() > 0) {
					if (contactItem.getPhotoId() < 0) {
						havePhoto = false;
					}
				} else {
					havePhoto = false;
				}
			}
			if (contactItem != null && havePhoto) {
				value.setPhoto(ContactUtils.loadPhoto(context, contactItem.getContactId()));
				value.setPhotoId(contactItem.getPhotoId());
			}
			
			value.setAddress(address);
		} else {
			// Group threads keep recipient ids in one space-separated string. Each id is resolved
			// to an address and a display name, and both are joined with commas. Example: ids "3
			// 7" give address "a,b" and person "Ann,b" when only "a" is a saved contact.
			String recipinetIds = CursorUtils.getString(cursor, "message_recipinet_ids");
			String address = "";
			String person = "";
			List<String> addresss = findGroupMessageAddresses(recipinetIds);
			for (String ss : addresss) {
				address += ss + ",";
				person += findMessageDisplayName(ss) + ",";
			}
			if (!StringUtils.isEmpty(address)) {
				address = address.substring(0, address.length() - 1);
			}
			if (!StringUtils.isEmpty(person)) {
				person = person.substring(0, person.length() - 1);
			}
			value.setAddress(address);
			value.setPerson(person);
		}

		value.setCountOfItems(CursorUtils.getInt(cursor, "message_count_of_item"));
		value.setCountOfUnread(CursorUtils.getInt(cursor, "message_count_of_unread"));
		MessageItem lastMessageItem = new MessageItem();
		Calendar lastData = Calendar.getInstance();
		String date = CursorUtils.getString(cursor, "message_last_item_date");
		// An empty date is treated as 0, so the last item gets the epoch time instead of
		// Long.parseLong throwing.
		if (StringUtils.isEmpty(date)) {
			date = "0";
		}
		lastData.setTimeInMillis(Long.parseLong(date));
		lastMessageItem.setBody(CursorUtils.getString(cursor, "message_last_item_content"));
		lastMessageItem.setDate(lastData.getTime());
		value.setLastItem(lastMessageItem);
		return value;
	}
	
	/**
	 * Splits the ids on spaces and joins them with commas into an in(...) list. The same
	 * projection-with-FROM trick reads canonical_addresses through the SMS provider. The addresses
	 * come back in the order the cursor returns them.
	 */
	private List<String> findGroupMessageAddresses(String recipientIds) {
		final List<String> list = new ArrayList<String>();
		String[] values = StringUtils.split(recipientIds, ' ');
		Cursor cursor = contentResolver.query(Uri.parse("content://sms/"), 
				new String[] { 
					"t.address as message_address",
					" 1 from canonical_addresses t where t._id in(" + StringUtils.join(values, ',') + ") --"
				}, null , null, null);
		CursorTemplate.each(cursor, new Closure<Cursor>() {
			@Override
			public void execute(Cursor object) {
				list.add(CursorUtils.getString(object, "message_address"));
			}
		});
		return list;
	}

	@Override
	public void deleteMessage(long id) {
		contentResolver.delete(ContentUris.withAppendedId(Uri.parse("content://sms/"), id), null, null);
	}

	@Override
	public Cursor findMessageItemsByThreadId(Long threadId) {
		Cursor messageItems = null;
		// A null or zero thread id gives a null cursor, not an empty one. Drafts are excluded and
		// the oldest message comes first.
		if (threadId != null && threadId != 0) {
			Uri smsUri = Uri.parse("content://sms/");
			messageItems = contentResolver.query(smsUri, new String[] { "_id", "thread_id", "address", "date", "read", "status", "type", "body" }, 
					"thread_id = ? and type != ?", new String[] { String.valueOf(threadId), 
					String.valueOf(TYPE_DRAFT) }, "date asc");
		}
		return messageItems;
	}

	@Override
	public MessageItem createMessageItem(Cursor c) {
		MessageItem value = new MessageItem();
		value.setId(CursorUtils.getLong(c, "_id"));
		value.setThreadId(CursorUtils.getLong(c, "thread_id"));
		value.setAddress(PhoneUtils.getNumber(CursorUtils.getString(c, "address")));
		value.setBody(CursorUtils.getString(c, "body"));
		value.setFavorite(isFavoriteMessage(value.getId()));
		
		int sendStatus = CursorUtils.getInt(c, "status");
		int messageType = CursorUtils.getInt(c, "type");
		switch (messageType) {
		// The numbers in these comments are the provider's SMS type values.
		case TYPE_INCOMING: // 1:接收
			value.setType(MessageItem.Type.INCOMING);
			value.setStatus(MessageItem.Status.RECEIVED);
			break;
		case TYPE_SENT: // 2:已发送
			value.setType(MessageItem.Type.OUTGOING);
			// A sent message is reported as failed only when its status column equals
			// STATUS_FAILED.
			value.setStatus(sendStatus == STATUS_FAILED ? MessageItem.Status.SEND_FAILED : MessageItem.Status.SENT);
			break;
		case TYPE_DRAFT: // 3：草稿箱
			value.setType(MessageItem.Type.DRAFT);
			break;
		case TYPE_OUTBOX: // 4：发件箱
			value.setType(MessageItem.Type.OUTGOING);
			value.setStatus(MessageItem.Status.SENDING);
			break;
		case TYPE_FAILED: // 5：消息发送失败
			value.setType(MessageItem.Type.OUTGOING);
			value.setStatus(MessageItem.Status.SEND_FAILED);
			break;
		// Queued and draft messages get no status here.
		case TYPE_QUEUED:// 6:在发送列表中
			value.setType(MessageItem.Type.OUTGOING);
			break;
		}
		
		
		
		int readStatus = CursorUtils.getInt(c, "read");
		// For incoming messages, the read flag replaces RECEIVED with SELF_READ.
		if (value.isIncoming() && readStatus == 1) {
			value.setStatus(MessageItem.Status.SELF_READ);
		}
		
		value.setDate(new Date(CursorUtils.getLong(c, "date")));
		return value;
	}

	@Override
	public MessageItem findDraftItem(Long threadId) {
		MessageItem messageItem = null;
		if (threadId != null && threadId != 0) {
			Uri smsUri = Uri.parse("content://sms/");
			Cursor cursor = contentResolver.query(smsUri, new String[] { "_id", "thread_id", "address", "date", "read", "status", "type", "body" }, 
					"thread_id = ? and type = ?", new String[] { String.valueOf(threadId), 
					String.valueOf(TYPE_DRAFT) }, "date desc");
			messageItem = CursorTemplate.one(cursor, new Transformer<Cursor, MessageItem>() {
				@Override
				public MessageItem transform(Cursor cursor) {
					return createMessageItem(cursor);
				}
			});
		}
		
		return messageItem;
	}

	@Override
	public void saveDraftMessage(long threadId, String address, String content) {
		ContentValues values = new ContentValues();
		values.put("address", address);
		values.put("body", content);
		values.put("type", TYPE_DRAFT);
		values.put("thread_id", threadId);
		contentResolver.insert(Uri.parse("content://sms/draft"), values);
	}

	@Override
	public void deleteDraftMessage(MessageItem lastDraftItem) {
		// Items without a positive id, such as a draft that was never stored, are skipped.
		if(lastDraftItem != null && lastDraftItem.getId() > 0){
			contentResolver.delete(ContentUris.withAppendedId(Uri.parse("content://sms/"), lastDraftItem.getId()), null, null);
		}
	}
}
