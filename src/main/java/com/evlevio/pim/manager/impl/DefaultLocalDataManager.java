/*
 * Keeps contacts, their phones, groups, group memberships and call records in a local SQLite
 * database, and answers the queries the rest of the app makes against those tables. Each method
 * wraps its SQL in a SQLiteDatabaseCallback and runs it through the one SQLiteDatabaseTemplate
 * returned by getTemplate. startSession records whether the database opens writable, getTemplate
 * reopens it whenever the template is missing or closed, and endSession closes the helper. Methods
 * returning a Cursor hand the open cursor to the caller, while list and array results are built by
 * walking cursors with CursorTemplate.each or CursorTemplate.one. Several write paths, such as
 * updateContact and createContact, call other methods of this class from inside their own
 * callback, so the same template is used re-entrantly.
 */
package com.evlevio.pim.manager.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.util.Log;

import com.evlevio.pim.core.CursorAdapter;
import com.evlevio.pim.core.CursorCallback;
import com.evlevio.pim.core.CursorTemplate;
import com.evlevio.pim.core.SQLiteDatabaseCallback;
import com.evlevio.pim.core.SQLiteDatabaseTemplate;
import com.evlevio.pim.core.utils.ArrayUtils;
import com.evlevio.pim.core.utils.DateRange;
import com.evlevio.pim.core.utils.DateUtils;
import com.evlevio.pim.core.utils.ListUtils;
import com.evlevio.pim.core.utils.StringUtils;
import com.evlevio.pim.manager.CallTimeFilter;
import com.evlevio.pim.manager.CallTypeFilter;
import com.evlevio.pim.ui.model.CallItem;
import com.evlevio.pim.model.Contact;
import com.evlevio.pim.model.Group;
import com.evlevio.pim.model.IMetaData;
import com.evlevio.pim.model.Identifier;
import com.evlevio.pim.model.Phone;
import com.evlevio.pim.model.PhoneType;
import com.evlevio.pim.model.PhoneTypeMapping;
import com.evlevio.pim.model.Phones;
import com.evlevio.pim.model.Region;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DefaultLocalDataManager implements IMetaData {
	
	/**
	 * Starts with a space so it can be appended straight after a where or group by clause, and it
	 * expects the contacts table to be aliased as c.
	 */
	public final static String CONTACT_DEFAULT_ORDER_BY = " order by c.py_first,c.py_full";

	public final static String LOG_TAG = DefaultLocalDataManager.class
			.getName();

	private Context context;
	/**
	 * Source of every database handle the template wraps.
	 */
	private SQLiteOpenHelper sqliteOpenHelper;
	/**
	 * Set by startSession and read each time the template is built, including the silent reopen in
	 * getTemplate, so a reopen keeps the mode of the last session; before any session it is false
	 * and the database opens readable.
	 */
	private boolean openWritableDatabase;
	/**
	 * Shared by every query and write in the class; replaced whenever it is null or reports that
	 * it is closed.
	 */
	private SQLiteDatabaseTemplate template;
	
	public DefaultLocalDataManager(Context context){
		this.context=context;
	}
	
	/**
	 * Returns the open cursor rather than a model, so callers pass it to CursorTemplate.one to
	 * read the row or just to test for it.
	 */
	private Cursor findContactById(final long id) {
		return this.getTemplate().call(new SQLiteDatabaseCallback<Cursor>() {
			@Override
			public Cursor doInSqlite(SQLiteDatabase database) {
				return database.query("contacts", null, "_id=?",
						new String[] { String.valueOf(id) }, null, null, null);
			}

		});
	}
	
	/**
	 * The Long is unboxed when passed to findContactById, so a null id throws NullPointerException
	 * before any query runs.
	 */
	private boolean isContactExists(Long contactId) {
		// One-element array so the anonymous callback can write a result the enclosing method can
		// read after the callback returns.
		final boolean[] exist = { false };
		CursorTemplate.one(this.findContactById(contactId),
				new CursorCallback() {
					@Override
					public Object doInCursor(CursorAdapter cursorAdapter) {
						if (cursorAdapter != null
								&& cursorAdapter.getCount() > 0) {
							exist[0] = true;
						}
						return null;
					}

				});
		return exist[0];
	}
	
	/**
	 * Returns null for any value other than TODAY, THIS_WEEK or THIS_MONTH, and findCall then adds
	 * no date clause; a null filter throws NullPointerException at the switch.
	 */
	private DateRange getCallTimeFilter(CallTimeFilter callTimeFilter) {
		DateRange dateRange = null;
		switch (callTimeFilter) {
		case TODAY:
			dateRange = DateUtils.getToday();
			break;
		case THIS_WEEK:
			dateRange = DateUtils.getThisWeek();
			break;
		case THIS_MONTH:
			dateRange = DateUtils.getThisMonth();
			break;
		default:
			break;
		}
		return dateRange;
	}
	
	/**
	 * The codes match the CallLog.Calls type constants (INCOMING_TYPE 1, OUTGOING_TYPE 2,
	 * MISSED_TYPE 3), which is also how createCall stores the type column; -1 is the sentinel
	 * findCall checks to skip the type clause.
	 */
	protected int getCallTypeFilter(CallTypeFilter callTimeFilter) {
		int callTypeFilter = -1;
		switch (callTimeFilter) {
		case MISSED:
			callTypeFilter = 3;
			break;
		case INCOMING:
			callTypeFilter = 1;
			break;
		case OUTGOING:
			callTypeFilter = 2;
			break;
		default:
			// Do NOT apply filter;
			callTypeFilter = -1;
			break;
		}
		return callTypeFilter;
	}
	
	/**
	 * Returns one row per phone number, with times holding how many call records that number has.
	 * The other selected columns come from whichever row of the group SQLite picks.
	 */
	public Cursor findCall(CallTimeFilter callTimeFilter,	CallTypeFilter callTypeFilter) {
		// The where 1=1 lets each optional filter start with " and" whether or not an earlier
		// filter was added.
		final StringBuffer sql = new StringBuffer(
				"select _id,count(_id) as times,number,date,duration,type,display_name,network from calls where 1=1 ");
		DateRange dateRange = this.getCallTimeFilter(callTimeFilter);
		// Both bounds are inclusive epoch milliseconds; for example TODAY with MISSED gives "...
		// where 1=1 and date >= start and date <=end and type = 3 group by number order by date
		// desc".
		if (dateRange != null) {
			sql.append(" and date >= ").append(dateRange.getStart().getTime())
					.append(" and date <=").append(dateRange.getEnd().getTime());
		}
		int callTypeFilterValue = this.getCallTypeFilter(callTypeFilter);
		if (callTypeFilterValue != -1) {
			sql.append(" and type = ").append(callTypeFilterValue);
		}
		sql.append(" group by number order by date desc");
		return this.getTemplate().call(
				new SQLiteDatabaseCallback<Cursor>() {

					@Override
					public Cursor doInSqlite(SQLiteDatabase database) {
						return database.rawQuery(sql.toString(), null);
					}
				});

	}
	
	/**
	 * Lists every individual record for one exact number, newest first, which expands a single
	 * grouped row from findCall.
	 */
	public List<CallItem> findCallItem(final String number) {
		final ArrayList<CallItem> items = new ArrayList<CallItem>();
		Cursor call = this.getTemplate().call(
				new SQLiteDatabaseCallback<Cursor>() {
					@Override
					public Cursor doInSqlite(SQLiteDatabase database) {
						return database.query("calls", null,
								"number=?",
								new String[] { number }, null, null,
								"date DESC");
					}

				});
		CursorTemplate.each(call, new CursorCallback() {
			@Override
			public Object doInCursor(CursorAdapter cursorAdapter) {
				items.add(CallItem.create(cursorAdapter));
				return null;
			}
		});
		return items;
	}
	
	/**
	 * Left join keeps contacts that have no phone row, and the later group by c._id folds the
	 * duplicate rows a contact with several phones would otherwise produce.
	 */
	public Cursor findContact(final String condition, final boolean limitFavorite) {
		final StringBuffer sql = new StringBuffer(
				"select c.* from contacts c "
				+" left join phones p "
				+" on c._id = p.contact_id "
				+" where 1=1 ");
		// Without a non-blank condition no placeholders are added, so the query runs with null
		// arguments and returns all contacts, or only favorites when limitFavorite is set.
		if (StringUtils.isNotBlank(condition)) {
			sql.append(" and (c.py_full like ? "
					+" or c.py_brief like ? "
					+" or p.number like ? "
					+" or c.display_name like ? )");
		}
		if (limitFavorite) {
			sql.append(" and c.is_favorite = 1");
		}
		sql.append(" group by c._id "
				+CONTACT_DEFAULT_ORDER_BY);
		return this.getTemplate().call(
				new SQLiteDatabaseCallback<Cursor>() {

					@Override
					public Cursor doInSqlite(SQLiteDatabase database) {
						// The same contains-pattern is bound to all four placeholders; for example
						// "li" becomes "%li%" and is tested against py_full, py_brief, any phone
						// number and display_name.
						final String conditionInSql = "%"+condition+"%";
						return database.rawQuery(sql.toString(),
								StringUtils.isNotBlank(condition) ? new String[] {
										conditionInSql,conditionInSql,conditionInSql,conditionInSql } : null);
					}

				});
	}
	
	/**
	 * Removes every record of that number, which is everything findCall folds into one row for it.
	 */
	public void deleteCall(final String number) {
		this.getTemplate().call(new SQLiteDatabaseCallback<Object>() {
			@Override
			public Object doInSqlite(SQLiteDatabase database) {
				database.delete("calls",
						"number=?",
						new String[] { number });
				return null;
			}

		});
	}
	
	/**
	 * Each number appears once because of distinct, in whatever order SQLite returns them.
	 */
	public List<String> findAllCallNumber() {
		Cursor call = this.getTemplate().call(
				new SQLiteDatabaseCallback<Cursor>() {
					@Override
					public Cursor doInSqlite(SQLiteDatabase database) {
						return database.rawQuery("select distinct number from calls", null);
					}
				});
		final List<String> numbers = new ArrayList<String>();
		CursorTemplate.each(call, new CursorCallback() {
			@Override
			public Object doInCursor(CursorAdapter cursorAdapter) {
				numbers.add(cursorAdapter
						.getString("number"));
				return null;
			}
		});
		return numbers;
	}

	/**
	 * Existence is decided by findGroup's contains-match, so any group whose name or py_first
	 * contains the text counts; "Work" would also match a group named "Homework".
	 */
	public boolean isGroupExists(final String groupName) {
		final boolean[] blExists = { false };
		CursorTemplate.one(this.findGroup(groupName), new CursorCallback() {
			@Override
			public Object doInCursor(CursorAdapter cursorAdapter) {
				if (cursorAdapter != null && cursorAdapter.getCount() > 0) {
					blExists[0] = true;
				}
				return null;
			}
		});
		return blExists[0];
	}
	
	/**
	 * trimToEmpty turns null into an empty string, giving the pattern "%%", which matches every
	 * non-null name; findRoupIdAndNames and findGroupIds rely on this to list groups.
	 * contact_count counts only non-null member ids from the left join, so a group with no members
	 * reports 0.
	 */
	public Cursor findGroup(final String groupName) {
		return this
				.getTemplate()
				.call(new SQLiteDatabaseCallback<Cursor>() {
					@Override
					public Cursor doInSqlite(SQLiteDatabase database) {
						String sql = "select g.*,count(m.contact_id) as contact_count from groups g"
								+" left join group_members m"
								+" on g._id = m.group_id"
								+" where "
								+"g.name like ?"
								+" or g.py_first like ?"
								+"group by g._id order by g.py_first";
						return database.rawQuery(
								sql,
								new String[] { "%"+StringUtils.trimToEmpty(groupName)+"%",
										"%"+StringUtils.trimToEmpty(groupName)+"%" });
					}
				});
	}

	/**
	 * Membership rows are removed before the group row, both in the same callback, so no
	 * group_members row is left pointing at the removed id.
	 */
	public void deleteGroup(final Long groupId) {
		this.getTemplate().call(new SQLiteDatabaseCallback<Object>() {
			@Override
			public Object doInSqlite(SQLiteDatabase database) {
				database.delete("group_members",
						"group_id=?", new String[] { String.valueOf(groupId) });
				Log.v("delete from groups",""+String.valueOf(groupId));
				database.delete("groups", "_id=?",
						new String[] { String.valueOf(groupId) });
				return null;
			}

		});
	}
	
	/**
	 * A null or empty array returns before the database is touched.
	 */
	public void addContactsToGroup(final Long[] contactIds, final long groupId) {
		if (contactIds == null || contactIds.length == 0) {
			return;
		}
		this.getTemplate().call(new SQLiteDatabaseCallback<Object>() {
			@Override
			public Object doInSqlite(SQLiteDatabase database) {
				// One row is inserted per id with no check for an existing membership, so adding a
				// contact that is already a member inserts another row.
				for (Long contactId : contactIds) {
					ContentValues values = new ContentValues();
					values.put("group_id",
							groupId);
					values.put("contact_id",
							contactId);
					database.insert("group_members", null, values);
				}
				return null;
			}

		});
	}
	
	/**
	 * Reads only the first row the id query returns and builds the Group from it with
	 * Group.create.
	 */
	public Group findGroupById(final long groupId) {
		return this.getTemplate().call(new SQLiteDatabaseCallback<Group>() {
			@Override
			public Group doInSqlite(SQLiteDatabase database) {
				return (Group) CursorTemplate.one(
						database.query("groups", null, "_id=?",
								new String[] { String.valueOf(groupId) }, null,
								null, null), new CursorCallback() {
							@Override
							public Object doInCursor(CursorAdapter cursorAdapter) {
								return Group.create(cursorAdapter);
							}
						});
			}

		});
	}
	
	/**
	 * Empties contacts, phones, groups and group_members; the calls table is left as it is.
	 */
	public void clearAllContactsData() {
		this.getTemplate().call(new SQLiteDatabaseCallback<Object>() {
			@Override
			public Object doInSqlite(SQLiteDatabase database) {
				database.delete("contacts", null, null);
				database.delete("phones", null, null);
				database.delete("groups", null, null);
				database.delete("group_members", null, null);
				return null;
			}
		});
	}
	
	/**
	 * Delegates to the private overload inside one callback so the phone, membership and contact
	 * deletes share one template call.
	 */
	public void deleteContactById(final long contactId) {
		this.getTemplate().call(new SQLiteDatabaseCallback<Object>() {
			@Override
			public Object doInSqlite(SQLiteDatabase database) {
				deleteContactById(database, contactId);
				return null;
			}

		});
	}
	
	public String[] findGroupNamesByContactId(final long contactId) {
		final List<String> groupNames = new ArrayList<String>();
		// The id is a long concatenated into the SQL text, so only a number can reach the query;
		// joining through contacts means a membership whose contact row is gone yields no name.
		final String sql = "select g.name from groups g " +
				" inner join group_members m on g._id = m.group_id " +
				" inner join contacts c on m.contact_id = c._id " +
				"where c._id = "+contactId;
		this.getTemplate().call(new SQLiteDatabaseCallback<Object>() {
			@Override
			public Object doInSqlite(SQLiteDatabase database) {
				Cursor cursor = database.rawQuery(sql, null);
				CursorTemplate.each(cursor, new CursorCallback() {
					@Override
					public Object doInCursor(CursorAdapter cursorAdapter) {
						groupNames.add(cursorAdapter
								.getString("name"));
						return null;
					}
				});
				return null;
			}
		});
		return ArrayUtils.toArray(groupNames, String.class);
	}
	
	/**
	 * There is no null check on the array, and each Long element is unboxed by the loop, so a null
	 * array or a null element throws NullPointerException.
	 */
	public void removeContactsFromGroup(final Long[] contactIds, final long groupId) {
		this.getTemplate().call(new SQLiteDatabaseCallback<Object>() {
			@Override
			public Object doInSqlite(SQLiteDatabase database) {
				for (long contactId : contactIds) {
					database.delete(
							"group_members",
							"contact_id=? and group_id =?",
							new String[] { String.valueOf(contactId),
									String.valueOf(groupId) });
				}
				return null;
			}
		});
	}
	
	/**
	 * Null or empty input returns null rather than an empty array. Names that match no group are
	 * skipped, so the result can be shorter than the input, and its order follows the cursor
	 * rather than the input.
	 */
	public Long[] findGroupIdByNames(final String[] groups) {
		if (groups == null || groups.length == 0) {
			return null;
		}
		final List<Long> ids = new ArrayList<Long>();
		this.getTemplate().call(new SQLiteDatabaseCallback<Object>() {
			@Override
			public Object doInSqlite(SQLiteDatabase database) {
				// group names are bound as arguments, one placeholder per name
				List<String> placeholders = new ArrayList<String>();
				String[] args = new String[groups.length];
				// For {"A","B"} this builds "select _id from groups where 1=1 and name in (?,?) "
				// with arguments ["A","B"]; a null name is bound as the text "null".
				for (int i = 0; i < groups.length; i++) {
					placeholders.add("?");
					args[i] = String.valueOf(groups[i]);
				}
				StringBuffer sql = new StringBuffer();
				sql.append("select _id from groups where 1=1");
				sql.append(" and name in (")
						.append(ListUtils.join(placeholders, ","))
						.append(") ");
				Cursor cursor = database.rawQuery(sql.toString(), args);
				CursorTemplate.each(cursor, new CursorCallback() {
					@Override
					public Object doInCursor(CursorAdapter cursorAdapter) {
						ids.add(cursorAdapter.getLong("_id"));
						return null;
					}
				});
				return null;
			}
		});
		
		return ArrayUtils.toArray(ids, Long.class);
	}
	
	public void createGroup(Group group) {
	}
	
	/**
	 * Reads only the first row of the query, matched by exact equality on the column given in the
	 * selection.
	 */
	public Group findGroupByName(final String name) {
		return this.getTemplate().call(new SQLiteDatabaseCallback<Group>() {
			@Override
			public Group doInSqlite(SQLiteDatabase database) {
				return (Group) CursorTemplate.one(database.query("groups", null,
						"title=?",
						new String[] { String.valueOf(name) }, null, null,
						null), new CursorCallback() {
					@Override
					public Object doInCursor(CursorAdapter cursorAdapter) {
						return Group.create(cursorAdapter);
					}
				});
			}

		});
	}
	
	public void updateGroup(long id, Group group) {
	}
	
	/**
	 * Only the version column is written, and every group whose name equals the given name exactly
	 * is updated.
	 */
	public void updateGroupByName(final Group group) {
		this.getTemplate().call(new SQLiteDatabaseCallback<Long>() {
			@Override
			public Long doInSqlite(SQLiteDatabase database) {
				database.execSQL("update groups set version=? where name=?",
						new Object[] { group.getVersion(), group.getName() });
				return null;
			}

		});
	}

	/**
	 * Inner joins mean only contacts with a membership row in this group are returned, ordered by
	 * CONTACT_DEFAULT_ORDER_BY.
	 */
	public Cursor findContactInGroup(final long groupId) {
		return this
				.getTemplate()
				.call(new SQLiteDatabaseCallback<Cursor>() {
					@Override
					public Cursor doInSqlite(SQLiteDatabase database) {
						String sql = "select  c.* from contacts c "
								+" inner join group_members m on c._id = m.contact_id "
								+" inner join groups g on m.group_id = g._id "
								+" where g._id = ? "
								+CONTACT_DEFAULT_ORDER_BY;
						return database.rawQuery(
								sql,
								new String[] { String.valueOf(groupId) }
								);
					}
				});
	}

	/**
	 * Contacts with no memberships at all are included, as well as members of other groups.
	 */
	public Cursor findContactNotInGroup(final long groupId) {
		return this
				.getTemplate()
				.call(new SQLiteDatabaseCallback<Cursor>() {
					@Override
					public Cursor doInSqlite(SQLiteDatabase database) {
						String sql = "select distinct c.* from contacts c"
								+ " where c._id not in "
								+ "(select contact_id from group_members where group_id = ?) "
								+CONTACT_DEFAULT_ORDER_BY;
						return database.rawQuery(
								sql,
								new String[] { String.valueOf(groupId) }
								);
					}
				});
	}

	/**
	 * Reports true only when a template exists and reports that it is open.
	 */
	public boolean isSessionStarted() {
		return this.template != null && this.template.isOpen();
	}

	/**
	 * createGroups runs before the callback; inside it the contact row, phones, memberships and
	 * call names are written in that order, each helper running its own template call within this
	 * one.
	 */
	public void updateContact(final Contact contact, final Long[] groupIds, 
			final boolean clearOriginalGroup) {
		Log.v("---DisplayName-updateContact(local)--", contact.getDisplayName());
		this.createGroups(contact);
		this.getTemplate().call(new SQLiteDatabaseCallback<Object>() {
			@Override
			public Object doInSqlite(SQLiteDatabase database) {
				final ContentValues values = createContactContentValues(contact);
				final String _id = String.valueOf(contact.getId());
				database.update("contacts", values, "_id=?",
						new String[] { _id });
				updatePhone(contact.getId(), contact.getPhones());
				updateGroupMembership(contact.getId(), groupIds,
						clearOriginalGroup);
				updateCall(contact);
				return null;
			}

		});
	}
	
	/**
	 * Uses the group ids the contact itself carries.
	 */
	public void updateContact(Contact contact, boolean clearOriginalGroup) {
		updateContact(contact, contact.getGroups(), clearOriginalGroup);
	}
	
	/**
	 * Falls back from the given name, to the preferred phone's number, to the contact's email. For
	 * example, an empty name with no preferred phone becomes "" and then the email. The result can
	 * still be null when the chosen value is null.
	 */
	public String findDisplayName(String displayName, Contact contact) {
		if (displayName == null || displayName.equals("")) {
			if(contact.getPhones().getPreferred() != null) {
				displayName = contact.getPhones().getPreferred().getNumber();
			} else {
				displayName = "";
			}
		}
		if (displayName == null || displayName.equals("")) {
			displayName = contact.getEmail();
		}
		return displayName;
	}
	
	/**
	 * True only when the first character is a digit from 1 to 9; null, empty, a leading '0', '+'
	 * or a letter all give false.
	 */
	private boolean checkIsNumber(String str) {
		if (str == null || str.equals("")) {
			return false;
		}
		char chars = str.charAt(0);
		if (chars == '1' || chars == '2' || chars == '3' || chars == '4'
				|| chars == '5' || chars == '6' || chars == '7' || chars == '8'
				|| chars == '9') {
			return true;
		}
		return false;
	}
	
	private ContentValues createContactContentValues(Contact contact) {
		return null;
	}

	/**
	 * Upsert keyed on contact.getId(): isContactExists chooses update or insert. groupIds stays
	 * null when the contact has no groups, so with clearOriginalGroup set the existing memberships
	 * are removed and none are added.
	 */
	public void createContact(final Contact contact, final boolean clearOriginalGroup) {
		final long contactId = contact.getId();
		this.getTemplate().call(new SQLiteDatabaseCallback<Object>() {
			@Override
			public Object doInSqlite(SQLiteDatabase database) {
				Long[] groupIds = null;
				if (contact.getGroups() != null && contact.getGroups().length > 0) {
					createGroups(contact);
					groupIds = contact.getGroups();
				}
				final ContentValues contactValues = createContactContentValues(contact);
				boolean isExists = isContactExists(contactId);
				if (isExists) {
					database.update("contacts", contactValues, "_id=?",
							new String[] { String.valueOf(contactId) });
				} else {
					database.insert("contacts", null, contactValues);
				}
				updatePhone(contactId, contact.getPhones());
				updateGroupMembership(contactId, groupIds, clearOriginalGroup);
				updateCall(contact);
				return null;
			}
		});
	}
	
	private void updateCall(final Contact contact) {
		this.getTemplate().call(new SQLiteDatabaseCallback<Object>() {
			// One ContentValues is reused across phones, so clear() runs before each update.
			public ContentValues values = new ContentValues();
			
			@Override
			public Object doInSqlite(SQLiteDatabase database) {
				
				for (Map.Entry<Region, Set<Phone>> entry :  contact.getPhones().getPhones().entrySet()) {
						for (Phone phone : entry.getValue()){
							values.clear();
							String number = phone.getNumber();
							values.put("name", contact.getDisplayName());
							// SQLite's like(X,Y) means Y LIKE X, so a call row matches when its
							// number contains the phone number or the phone number contains it.
							// For example, the phone "13800138000" matches a call from
							// "+8613800138000".
							database.update("calls", values, "like (?,number) or"+ " like ('%'||number||'%',?)", new String[]{"%"+number+"%",number});
						}
				}
				return null;
			}
			
		});
		
	}
	
	/**
	 * Each group id becomes a Group carrying only that id, which is handed to createGroup.
	 */
	private void createGroups(Contact contact) {
		if (contact.getGroups() != null && contact.getGroups().length > 0) {
			for (long groupId : contact.getGroups()) {
				Group group = new Group();
				group.setId(groupId);
				this.createGroup(group);
			}
		}
	}

	private void updatePhone(final long contactId, final Phones phones) {
	}

	/**
	 * With clearOriginalGroup set, every membership of the contact is deleted first, and then one
	 * insert runs per id through addContactsToGroup. A null groupIds array leaves only the delete,
	 * and a null element throws NullPointerException when unboxed.
	 */
	private void updateGroupMembership(final long contactId,
			final Long[] groupIds, final boolean clearOriginalGroup) {
		Log.v("--updateGroupMembership-0-",contactId+"-"+groupIds);
		if (clearOriginalGroup) {
			this.getTemplate().call(new SQLiteDatabaseCallback<Object>() {
				@Override
				public Object doInSqlite(SQLiteDatabase database) {
					database.delete(
							"group_members",
							"contact_id=?", new String[] { String.valueOf(contactId) });
					return null;
				}
			});
		}
		if (groupIds != null) {
			for (long groupId : groupIds) {
				this.addContactsToGroup(new Long[] { contactId }, groupId);
			}
		}
	}

	/**
	 * Copies the locally stored columns onto the given contact; a contact with no local row is
	 * left unchanged. is_favorite becomes true only when it is exactly 1.
	 */
	public void populateLocalAttribute(final Contact contact) {
		CursorTemplate.one(findContactById(contact.getId()),
				new CursorCallback() {

					@Override
					public Object doInCursor(CursorAdapter cursorAdapter) {
						contact.setVersion( cursorAdapter.getInt("version"));  
						contact.setEmail( cursorAdapter.getString("email"));  
						contact.setPyInit( cursorAdapter.getString("py_init"));  
						contact.setPyFirst( cursorAdapter.getString("py_first"));  
						contact.setPyBrief( cursorAdapter.getString("py_brief"));  
						contact.setPyFull( cursorAdapter.getString("py_full"));  
						// Phones are loaded by contact id and added to whatever Phones object the
						// contact already holds.
						populatePhone(contact);
						contact.setPhotoId( cursorAdapter.getLong("photo_id"));
						contact.setFavorite(cursorAdapter.getInt("is_favorite") == 1);
						return null;
					}
				});
	}

	/**
	 * PhoneTypeMapping turns each stored type code and label back into the region and phone type
	 * that addPhone needs.
	 */
	private void populatePhone(final Contact contact) {
		Cursor cursor = this.getTemplate().call(
				new SQLiteDatabaseCallback<Cursor>() {
					@Override
					public Cursor doInSqlite(SQLiteDatabase database) {
						return database.query("phones", null,
								"contact_id=?",
								new String[] { String.valueOf(contact.getId()) },
								null, null, null);
					}
				});
		CursorTemplate.each(cursor, new CursorCallback() {
			@Override
			public Object doInCursor(CursorAdapter adapter) {
				PhoneTypeMapping mapping = PhoneTypeMapping.create(
						adapter.getInt("type"),
						adapter.getString("label"));
				contact.getPhones().addPhone(mapping.getRegion(),
						mapping.getPhoneType(),
						adapter.getString("number"));
				return null;
			}
		});
	}
	
	/**
	 * Lists an (_id, version) pair for every group.
	 */
	public List<Identifier> findGroupIdentifier() {
		final ArrayList<Identifier> result = new ArrayList<Identifier>();
		Cursor cursor = this.getTemplate().call(
				new SQLiteDatabaseCallback<Cursor>() {
					@Override
					public Cursor doInSqlite(SQLiteDatabase database) {
						return database.query("groups",
								new String[] { "_id", "version" }, null,
								null, null, null, null);
					}
				});
		CursorTemplate.each(cursor, new CursorCallback() {
			@Override
			public Object doInCursor(CursorAdapter adapter) {
				result.add(new Identifier(adapter.getLong("_id"), adapter
						.getInt("version")));
				return null;
			}

		});
		return result;
	}
	
	/**
	 * Scans every phone row and keeps the first one where either number contains the other; for
	 * example, "+8613800138000" matches a stored "13800138000". A stored number that ends up empty
	 * matches any input, because indexOf("") is 0.
	 */
	private Contact findContactByNumber(final String number) {
		return this.getTemplate().call(
				new SQLiteDatabaseCallback<Contact>() {
					@Override
					public Contact doInSqlite(SQLiteDatabase database) {
						final Contact[] result = new Contact[1];
						Cursor cursor = database.query("phones", null, null,
								null, null, null, null);
						CursorTemplate.each(cursor, new CursorCallback() {
							@Override
							public Object doInCursor(CursorAdapter adapter) {
								String phoneNumber = StringUtils.replace(
										adapter.getString("number"),
										"- +", "");
								boolean matched = (number.indexOf(phoneNumber) > -1)
										|| (phoneNumber.indexOf(number) > -1);
								if (matched) {
									// The matching phone's contact_id is looked up in contacts,
									// and only the display name and a ContactsContract lookup URI
									// built from that row's contact_id and lookup_key are copied
									// onto the result.
									result[0] = (Contact) CursorTemplate.one(findContactById(adapter
											.getLong("contact_id")), new CursorCallback() {
										@Override
										public Object doInCursor(CursorAdapter adapter) {
											Contact c = new Contact();
											c.setDisplayName(adapter.getString("display_name"));
											c.setLookupUri(ContactsContract.Contacts.getLookupUri(
													adapter.getLong("contact_id"),
													adapter.getString("lookup_key")));
											return c;
										}
									});
									return VETO;
								}
								return null;
							}
						});
						return result[0];
					}
				});

	}
	
	/**
	 * Keeps the item's own id as _id. The network goes into pim_network, and the name column falls
	 * back to the number when the display name is blank.
	 */
	public void createCall(final CallItem item) {
		final ContentValues values = new ContentValues();
		values.put("_id", item.id);
		// Stored as the call log type code, which CallItem.create reads back.
		values.put("type", item.type == CallItem.Type.OUTGOING ? CallLog.Calls.OUTGOING_TYPE
				: item.type == CallItem.Type.MISSED ? CallLog.Calls.MISSED_TYPE : CallLog.Calls.INCOMING_TYPE);
		values.put("date", item.callTime.getTime());
		values.put("duration", item.duration);
		values.put("number", item.number);
		values.put("pim_network", item.network);
		findContactByNumber(item.number);
		values.put("name",
				StringUtils.isBlank(item.displayName) ? item.number
						: StringUtils.trimToEmpty(item.displayName));
		this.getTemplate().call(new SQLiteDatabaseCallback<Object>() {
			@Override
			public Object doInSqlite(SQLiteDatabase database) {
				database.insert("calls", null, values);
				return null;
			}
		});
	}
	
	/**
	 * Lists an (_id, version, is_favorite) triple for every stored contact.
	 */
	public List<Identifier> findContactIdentifier() {
		final ArrayList<Identifier> result = new ArrayList<Identifier>();
		Cursor cursor = this.getTemplate().call(
				new SQLiteDatabaseCallback<Cursor>() {
					@Override
					public Cursor doInSqlite(SQLiteDatabase database) {
						return database.query("contacts", new String[] { "_id",
								"version","is_favorite" }, null, null,
								null, null, null);
					}

				});
		CursorTemplate.each(cursor, new CursorCallback() {
			@Override
			public Object doInCursor(CursorAdapter cursorAdapter) {
				result.add(new Identifier(cursorAdapter.getLong("_id"),
						cursorAdapter.getInt("version"),
						cursorAdapter.getInt("is_favorite")));
				return null;
			}
		});
		return result;
	}
	
	/**
	 * Lists one Identifier for every call row, with the _id read once as a long and once as an
	 * int.
	 */
	public List<Identifier> findCallIdentifier() {
		final ArrayList<Identifier> result = new ArrayList<Identifier>();
		Cursor cursor = this.getTemplate().call(
				new SQLiteDatabaseCallback<Cursor>() {
					@Override
					public Cursor doInSqlite(SQLiteDatabase database) {
						return database
								.query("calls",
										new String[] { "_id" }, null, null, null,
										null, null);
					}

				});
		CursorTemplate.each(cursor, new CursorCallback() {
			@Override
			public Object doInCursor(CursorAdapter cursorAdapter) {
				result.add(new Identifier(cursorAdapter.getLong("_id"),
						cursorAdapter.getInt("_id")));
				return null;
			}
		});
		return result;
	}
	
	/**
	 * Removes a single record by id, unlike the number overload, which removes every record of
	 * that number.
	 */
	public void deleteCall(final long callId) {
		this.getTemplate().call(new SQLiteDatabaseCallback<Object>() {
			@Override
			public Object doInSqlite(SQLiteDatabase database) {
				database.delete("calls", "_id=?",
						new String[] { String.valueOf(callId) });
				return null;
			}
		});
	}

	/**
	 * The flag must be stored before the template is built, because createSQLiteDatabaseTemplate
	 * reads it to pick writable or readable.
	 */
	public void startSession(boolean writable) {
		Log.v(LOG_TAG,"open database");
		openWritableDatabase = writable;
		this.createSQLiteDatabaseTemplate();
	}
	
	private void createSQLiteDatabaseTemplate() {
		SQLiteDatabase database = this.openWritableDatabase ? this.sqliteOpenHelper
				.getWritableDatabase() : this.sqliteOpenHelper
				.getReadableDatabase();
		this.template = new SQLiteDatabaseTemplate(database);
	}

	/**
	 * Lazily rebuilds the template, so a call after endSession or before startSession reopens the
	 * database instead of failing, using the last writable flag.
	 */
	private SQLiteDatabaseTemplate getTemplate() {
		if (this.template == null || !this.template.isOpen()) {
			this.createSQLiteDatabaseTemplate();
		}
		return this.template;
	}
	
	/**
	 * Closing the helper closes the database it handed out, so the next getTemplate call sees a
	 * closed template and reopens it.
	 */
	public void endSession() {
		Log.v(LOG_TAG,"close database");
		this.sqliteOpenHelper.close();
	}
	
	/**
	 * Collects the _id of each row of the caller's cursor.
	 */
	public List<? extends Long> extractContactId(Cursor cursor) {
		final List<Long> list = new ArrayList<Long>();
		CursorTemplate.each(cursor, new CursorCallback() {

			@Override
			public Object doInCursor(CursorAdapter cursorAdapter) {
				list.add(cursorAdapter.getLong("_id"));
				return null;
			}

		}, false);
		return list;
	}
	
	/**
	 * Reads the cursor's current row without moving it, so the caller must position the cursor
	 * first. The id is set before populatePhone because that query is keyed on contact.getId().
	 */
	public Contact createContactSummary(Cursor cursor) {
		CursorAdapter cursorAdapter = new CursorAdapter(cursor);
		Contact contact = new Contact();
		contact.setId(cursorAdapter.getLong("_id"));
		contact.setPyInit(cursorAdapter.getString("py_init"));
		contact.setDisplayName(cursorAdapter
				.getString("display_name"));
		contact.setLookupUri(ContactsContract.Contacts.getLookupUri(
				cursorAdapter.getLong("contact_id"),
				cursorAdapter.getString("lookup_key")));
		populatePhone(contact);
		contact.setPhotoId(cursorAdapter.getLong("photo_id"));
		return contact;
	}

	/**
	 * Returns two parallel arrays built from the same rows: index 0 holds the Integer ids and
	 * index 1 the String names, so entries at equal positions belong to one group.
	 */
	public Object[] findRoupIdAndNames() {
		Object[] result = new Object[2];
		final List<Integer> groupIds = new ArrayList<Integer>();
		final List<String> groupNames = new ArrayList<String>();
		Cursor cursor = this.findGroup(null);
		CursorTemplate.each(cursor, new CursorCallback() {
			@Override
			public Object doInCursor(CursorAdapter adapter) {
				groupIds.add(adapter.getInt("_id"));
				groupNames.add(adapter.getString("title"));
				return null;
			}
		});
		result[0] = ArrayUtils.toArray(groupIds, Integer.class);
		result[1] = ArrayUtils.toArray(groupNames, String.class);
		return result;
	}
	
	public String[] findCellNumberInGroups(Long[] groupIds) {
		// Group ids are joined into the SQL text rather than bound, and a contact in several
		// requested groups yields the same phone rows more than once.
		final String sql = "select p.* from phones p " +
				" inner join contacts c on p.contact_id = c._id " +
				" inner join group_members m on c._id = m.contact_id " +
				"where m.group_id in ("+StringUtils.join(groupIds, ',')+")";
		final Set<String> cellNumbers = new HashSet<String>();
		this.getTemplate().call(new SQLiteDatabaseCallback<Object>() {
			@Override
			public Object doInSqlite(SQLiteDatabase database) {
				Cursor cursor = database.rawQuery(sql, null);
				CursorTemplate.each(cursor, new CursorCallback() {
					@Override
					public Object doInCursor(CursorAdapter adapter) {
						String number = adapter.getString("number");
						// Numbers already collected are skipped before mapping. Only PERSONAL CELL
						// phones are kept, and the HashSet leaves the result in no fixed order.
						if (cellNumbers.contains(number)) {
							return null;
						}
						int type=adapter.getInt("type");
						String label = adapter.getString("label");
						PhoneTypeMapping mapping=PhoneTypeMapping.create(type,label);
						if (mapping.getRegion() == Region.PERSONAL && mapping.getPhoneType() == PhoneType.CELL) {
							cellNumbers.add(number);
						}
						return null;
					}
				});
				return null;
			}
		});
		return ArrayUtils.toArray(cellNumbers, String.class);
	}
	
	/**
	 * Emails of every member of the listed groups, each kept once through the set; a null email
	 * can appear as one null entry, since HashSet accepts null.
	 */
	public String[] findEmailInGroups(Long[] groupIds) {
		final String sql = "select c.email from contacts c " +
				" inner join group_members m on c._id = m.contact_id " +
				"where m.group_id in ("+StringUtils.join(groupIds, ',')+")";
		final Set<String> emails = new HashSet<String>();
		this.getTemplate().call(new SQLiteDatabaseCallback<Object>() {
			@Override
			public Object doInSqlite(SQLiteDatabase database) {
				Cursor cursor = database.rawQuery(sql, null);
				CursorTemplate.each(cursor, new CursorCallback() {
					@Override
					public Object doInCursor(CursorAdapter adapter) {
						String email = adapter.getString("email");
						if (emails.contains(email)) {
							return null;
						}
						emails.add(email);
						return null;
					}
				});
				return null;
			}
		});
		return ArrayUtils.toArray(emails, String.class);
	}
	
	/**
	 * Same personal-cell filter and de-duplication as findCellNumberInGroups, but selected by
	 * contact id instead of group membership.
	 */
	public String[] findCellNumber(Long[] contactIds) {
		final String sql = "select p.* from phones p " +
				" inner join contacts c on p.contact_id = c._id " +
				"where c._id in ("+StringUtils.join(contactIds, ',')+")";
		final Set<String> cellNumbers = new HashSet<String>();
		this.getTemplate().call(new SQLiteDatabaseCallback<Object>() {
			@Override
			public Object doInSqlite(SQLiteDatabase database) {
				Cursor cursor = database.rawQuery(sql, null);
				CursorTemplate.each(cursor, new CursorCallback() {
					@Override
					public Object doInCursor(CursorAdapter adapter) {
						String number = adapter.getString("number");
						if (cellNumbers.contains(number)) {
							return null;
						}
						int type=adapter.getInt("type");
						String label = adapter.getString("label");
						PhoneTypeMapping mapping=PhoneTypeMapping.create(type,label);
						if (mapping.getRegion() == Region.PERSONAL && mapping.getPhoneType() == PhoneType.CELL) {
							cellNumbers.add(number);
						}
						return null;
					}
				});
				return null;
			}
		});
		return ArrayUtils.toArray(cellNumbers, String.class);
	}
	
	/**
	 * Uses findGroup(null), whose "%%" pattern matches any group with a non-null name or py_first,
	 * so the ids follow its py_first order.
	 */
	public List<Integer> findGroupIds() {
		final List<Integer> groupIds = new ArrayList<Integer>();
		Cursor findGroup = this.findGroup(null);
		CursorTemplate.each(findGroup, new CursorCallback() {
			@Override
			public Object doInCursor(CursorAdapter adapter) {
				groupIds.add(adapter.getInt("_id"));
				return null;
			}
		});
		return groupIds;
	}

	public void changeContactFavorite(final long contactId, final boolean favorite) {
		this.getTemplate().call(new SQLiteDatabaseCallback<Object>() {
			@Override
			public Object doInSqlite(SQLiteDatabase database) {
				final ContentValues values = new ContentValues();
				// The Boolean is stored as 1 or 0, which is what populateLocalAttribute's == 1
				// test expects.
				values.put("is_favorite",favorite);
				database.update("contacts", values, "_id=?",
						new String[] { String.valueOf(contactId) });
				return null;
			}
		});
	}

	/**
	 * Sum of contact rows and group rows, each counted by the first column of a count query; for
	 * example, 120 contacts and 5 groups give 125, and call records are not counted.
	 */
	public int findTotalUploadNumber() {
		return (Integer)this.getTemplate().call(new SQLiteDatabaseCallback<Object>() {

			@Override
			public Object doInSqlite(SQLiteDatabase database) {
				Integer total = 0;
				//联系人数目
				Integer contactCount = (Integer) CursorTemplate.one(database.rawQuery("select count(_id) from contacts", null), new CursorCallback() {
					@Override
					public Object doInCursor(CursorAdapter adapter) {
						return adapter.getInt(0);
					}
					
				});
				total = contactCount;
				//分组数目
				Integer groupCount = (Integer) CursorTemplate.one(database.rawQuery("select count(_id) from groups", null), new CursorCallback() {
					@Override
					public Object doInCursor(CursorAdapter adapter) {
						return adapter.getInt(0);
					}
				});
				total += groupCount;
				return total;
			}
		});
	}
	
	public Contact findContactByDisplayName(String displayName) {
		// Spaces become wildcards, so "Li Wei" turns into the pattern "%Li%Wei%" and also matches
		// "Li Da Wei".
		final String name = StringUtils.replace(displayName, " ", "%");
		return this.getTemplate().call(new SQLiteDatabaseCallback<Contact>() {

			@Override
			public Contact doInSqlite(SQLiteDatabase database) {
				// A contact matches when its display name contains the pattern or, through
				// like(?,p.number), when one of its phone numbers does. A contact can appear once
				// per matching phone, since there is no grouping.
				Cursor cursor = database.rawQuery("select c.* from contacts c "
						+ " left join phones p " + " on c._id = p.contact_id "
						+ " where c.display_name"
						+ " like ? " + " or like (p.number,?) "
						+ "or like(?,p.number)", new String[] { "%" + name
						+ "%", "%" + name + "%", "%" + name + "%" });
				// An empty cursor returns null without calling CursorTemplate.one; otherwise only
				// the first row's _id is copied into a new Contact.
				return cursor.getCount() > 0 ? (Contact) CursorTemplate.one(cursor,
						new CursorCallback() {
							@Override
							public Object doInCursor(CursorAdapter adapter) {
								Contact contact = new Contact();
								contact.setId(adapter.getLong("_id"));
								return contact;
							}
						}) : null;
			}

		});
	}
	
	/**
	 * Every id is deleted inside one callback; a null element becomes the text "null" through
	 * String.valueOf and matches no row.
	 */
	public void batchDeleteContacts(final Long[] contactIds) {
		this.getTemplate().call(new SQLiteDatabaseCallback<Object>() {

			@Override
			public Object doInSqlite(SQLiteDatabase database) {
				for (Long contactId : contactIds) {
					deleteContactById(database, contactId);
				}
				return null;
			}
		});
	}

	/**
	 * Phones and memberships go before the contact row, so no child rows are left pointing at the
	 * removed contact. Callers pass their own database so it runs inside their callback.
	 */
	private void deleteContactById(SQLiteDatabase database, Long contactId) {
		final String contactIdOfString = String.valueOf(contactId);
		database.delete("phones", "contact_id=?", new String[]{contactIdOfString});
		database.delete("group_members", "contact_id=?", new String[]{contactIdOfString});
		database.delete("contacts", "_id=?", new String[]{contactIdOfString});
	}

	/**
	 * Ids come back in findContactInGroup's CONTACT_DEFAULT_ORDER_BY order.
	 */
	public Long[] findContactIdsInGroup(long groupId) {
		final ArrayList<Long> contactIds = new ArrayList<Long>();
		CursorTemplate.each(this.findContactInGroup(groupId), new CursorCallback() {
			@Override
			public Object doInCursor(CursorAdapter cursorAdapter) {
				contactIds.add(cursorAdapter.getLong("_id"));
				return null;
			}
		});
		return ArrayUtils.toArray(contactIds, Long.class);
	}
}
