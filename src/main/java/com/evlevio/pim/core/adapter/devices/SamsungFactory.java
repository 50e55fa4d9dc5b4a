/*
 * Builds a Samsung contact AccountAccessor and a message accessor whose two S5 methods query the
 * SMS content provider directly for per-thread summaries. Each query groups rows by thread_id and
 * returns the largest thread id as _id, the largest address, an unread count, a message count, the
 * largest body as snippet, and date. The search method first gathers phone numbers from the
 * CacheManager and then binds them as extra exact address matches. The interface methods return
 * empty arrays, and the BaseDeviceFactory overrides return null or 0.
 */
package com.evlevio.pim.core.adapter.devices;

import android.database.Cursor;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.IConstant;
import com.evlevio.pim.core.adapter.AccountAccessor;
import com.evlevio.pim.core.adapter.MessageAccessor;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.message.MessageSort;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SamsungFactory extends BaseDeviceFactory{
	private Log logger=Log.build(SamsungFactory.class);
	public static AccountAccessor createDefaultAccessor() {
		// Two account names equal their own types, and two "primary..." names map to those same
		// two types. The writer uses "vnd.sec.contact.phone" for both fields.
		return new DefaultAccountAccessor().builder().withExclusiveReader("vnd.sec.contact.sim", "vnd.sec.contact.sim").withExclusiveReader("vnd.sec.contact.sim2", "vnd.sec.contact.sim2")
				.withExclusiveReader("primary.sim.account_name", "vnd.sec.contact.sim").withExclusiveReader("primary.sim2.account_name", "vnd.sec.contact.sim2")
				.withWriter("account_name", "vnd.sec.contact.phone").withWriter("account_type", "vnd.sec.contact.phone").build();
	}
	
	public static MessageAccessor createS5MessageAccessor(){
		return new S5_MessageAccessor();
	}
	
	public static class S5_MessageAccessor implements MessageAccessor{
		private Log logger=Log.build(S5_MessageAccessor.class);
		/**
		 * Fetched once, when the accessor is constructed, from the CoreManagerFactory singleton.
		 * The search method checks it for null before each use.
		 */
		CacheManager cacheManager=CoreManagerFactory.getInstance().getCacheManager();
		
		
		@Override
		public String[] QueryMessageThreadParams(MessageSort sort, boolean normalNumber) {
			return new String[0];
		}
		@Override
		public String[] QuerySearchMessageParams(String q, boolean normalNumber) {
			return new String[0];
		}
		
		public Cursor QueryMessageThread_S5(MessageSort sort, boolean normalNumber){
			
			Cursor cursor=null;
			if(sort==MessageSort.ALL){
				logger.debug("&&&& QueryMessageThread_S5=====");
				// With normalNumber false, the pattern list becomes "address not like '106%' and
				// address not like '95%' ...", which excludes matching addresses. With true it
				// becomes "address like '106%' or ...", which keeps only them. In LIKE, '1____'
				// matches exactly five characters starting with 1: "12345" matches but "123456"
				// does not.
				String s="not";
				String j="and";
				if(normalNumber){
					s="";
					j="or";
				}
				// the selection closes the WHERE clause itself so that a GROUP BY can follow
				cursor = CoreManagerFactory.getInstance().getContentResolver().query(IConstant.Message.MESSAGE_URI, new String[]{"max(thread_id) as _id","max(address) as address","(count(*)-sum(read)) as sms_message_count_of_unread","count(*) as message_count","max(body) as snippet","date"}, "type!=3 and " +
						"(address "+s+" like '106%' " +
						j+" address "+s+" like '95%' " +
						j+" address "+s+" like '96%' " +
						j+" address "+s+" like '1____' " +
						j+" address "+s+" like '10001%'" +
						") and 0=0"+") group by (thread_id", null, "date desc");
				logger.debug("&&&& find total %d normal number message!",cursor.getCount());
			}else if(sort==MessageSort.UNREAD){
				// The unread count is count(*) minus sum(read). A thread of 5 messages with 3 read
				// gives 2, and the HAVING clause keeps only threads where this count is above 0.
				cursor = CoreManagerFactory.getInstance().getContentResolver().query(IConstant.Message.MESSAGE_URI, new String[]{"max(thread_id) as _id","max(address) as address","(count(*)-sum(read)) as sms_message_count_of_unread","count(*) as message_count","max(body) as snippet","date"}, "type!=3 and 0=0) group by (thread_id"+") having (sms_message_count_of_unread>0 ", null, "date desc");
			}else{
				// Any other sort returns an empty in-memory ListCursor and runs no query.
				List<Object> list=new ArrayList<Object>();
				return new ListCursor<Object>(list);
			}
			return cursor;
		}
		
		public Cursor QuerySearchMessageParams_S5(String q, boolean normalNumber){
			Cursor cursor=null;
			StringBuilder builder=new StringBuilder();;
			
		    List<String> list=new ArrayList<String>();
	    	// Adds every number of each cached contact whose display name contains q. With an
	    	// empty q every contact matches, but the list is used only in the non-empty branch.
	    	if(cacheManager!=null&&cacheManager.getContacts()!=null){
	    		for(Contact contact:cacheManager.getContacts()){
	    			if(contact.getName().getDisplayName().contains(q)){
	    				for(Phone phone:contact.getPhones()){
	    					list.add(phone.getNumber());
	    				}
	    			}
	    		}
	    	}
	    	if(cacheManager!=null){
	    		for(String addr:cacheManager.QuerySmsAddressesByPublicPhoneName(q)){
	    			list.add(addr);
	    		}
	    	}
			if(StringUtils.isNotEmpty(q)){
				// Bind order must follow placeholder order: the two "%q%" patterns fill the
				// address and body LIKEs, then each collected number fills one "or address = ?".
				// For q "Li" and two numbers, the arguments are ["%Li%", "%Li%", n1, n2].
				List<String> args=new ArrayList<String>();
				args.add("%"+q+"%");
				args.add("%"+q+"%");
				String s="";
				Iterator<String> i=list.iterator();
				while(i.hasNext()){
					s+=(" or address =  ?");
					args.add(String.valueOf(i.next()));
				}
				// The fragment starts with " and" so it can follow "type!=3 " directly.
				builder.append(" and (address like ? escape '#' or body like ? escape '#' "+s+" ) ");
				if(normalNumber){
					builder.append(" and (address like '106%' or address like '95%' or address like '96%' or address like '1____' or address like '10001%')");
				}
				cursor = CoreManagerFactory.getInstance().getContentResolver().query(IConstant.Message.MESSAGE_URI, new String[]{"max(thread_id) as _id","max(address) as address","(count(*)-sum(read)) as sms_message_count_of_unread","count(*) as message_count","max(body) as snippet","date"}, "type!=3 " +
						builder.toString()+
						"and 0=0"+") group by (thread_id", args.toArray(new String[args.size()]), "date desc");
			}else{
				String s=" 1=1 ";
				if(normalNumber){
					s="(address  like '106%' or address  like '95%' or address  like '96%' or address  like '1____' or address  like '10001%' )";
				}
				// This branch binds no arguments and passes no sort order, while the other queries
				// sort by date descending.
				cursor = CoreManagerFactory.getInstance().getContentResolver().query(IConstant.Message.MESSAGE_URI, new String[]{"max(thread_id) as _id","max(address) as address","(count(*)-sum(read)) as sms_message_count_of_unread","count(*) as message_count","max(body) as snippet","date"}, "type!=3 and "+
						s+
						"and 0=0"+") group by (thread_id", null,null);
			}
			return cursor;
		}
		
	}

	@Override
	public String GetSmsSubIdColumnName() {
		return null;
	}

	@Override
	public String GetCallLogSubIdColumnName() {
		return null;
	}

	@Override
	public int GetIndexFromSubId(int subId) {
		return 0;
	}

	@Override
	public String GetFuncNameOfGetSubID() {
		return null;
	}

	@Override
	public String GetFuncNameOfGetSerialNo() {
		return null;
	}

	@Override
	public String GetFuncNameOfGetLine1Num() {
		return null;
	}

	@Override
	public String GetFuncNameOfGetOperatorName() {
		return null;
	}

	@Override
	public int ChooseSubId(int subId) {
		return 0;
	}
}
