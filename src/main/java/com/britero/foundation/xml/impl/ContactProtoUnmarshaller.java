/*
 * Reads an XML contact-sync document with a pull parser and reports each record to an
 * Unmarshaller.Listener as a ContactProtocol, which pairs a type with a payload. unmarshal stores
 * the listener and runs a new inner ContactProtoParser, which walks the parse events. That parser
 * keeps the current section type, a payload under construction and a group-id flag across events.
 * Start tags choose the section and fill a String, a NameAndValue or a protobuf builder. End tags
 * emit the finished record and reset that state. Contact fields come from "a" elements whose n
 * attribute picks a Contact.Builder field and whose v attribute supplies its value.
 */
package com.britero.foundation.xml.impl;

import android.content.Context;

import com.britero.foundation.xml.AbstractMarshallerUnmarshaller;
import com.britero.foundation.xml.Unmarshaller;
import com.britero.pim.share.model.NameAndValue;
import com.galdador.foundation.apache.lang.StringUtils;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.ContactProto;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ContactProtoUnmarshaller extends AbstractMarshallerUnmarshaller implements Unmarshaller {

	/**
	 * Assigned by unmarshal before parsing starts; the inner parser reads it on every callback, so
	 * each call to unmarshal replaces the receiver for that document.
	 */
	private Listener listener; 
	
    public ContactProtoUnmarshaller(Context context) throws XmlPullParserException {
        super(context);
    }

    @Override
    public void unmarshal(InputStream in, Unmarshaller.Listener listener) throws IOException {
    	
    	
    	this.listener=listener;
		XmlPullParser parser = createXmlPullParser(in);
		try {
			// A fresh parser per call means type, object and isGroupId start out null and false
			// for every document, with no leftovers from an earlier run.
			new ContactProtoParser(parser).parse();
		} catch (XmlPullParserException e) {
			// Checked parse errors are rethrown unchecked, keeping the message and cause;
			// IOException passes through as declared, and NumberFormatException from numeric
			// fields is not wrapped.
			throw new RuntimeException(e.getMessage(),e);
		}

    }

	
	/**
	 * 协议对象
	 *
	 */
	public static class ContactProtocol  {
		
		/**
		 * Kinds of record handed to the listener; the parser decides which one applies from the
		 * open section.
		 */
		public enum Type{DEVICE_VERSION, PLATFORM_VERSION, GROUP_COUNT, CONTACT_COUNT, GROUP, CONTACT, NAMECARD}
		
		/**
		 * Decides how object must be cast: a String for the version and count records, a
		 * NameAndValue of Contact.Builder for NAMECARD, a Group.Builder for GROUP and a
		 * Contact.Builder for CONTACT.
		 */
		private Type type; 
		/**
		 * Emitted as-is, so listeners receive unbuilt builders for group, contact and card
		 * records.
		 */
		private Object object; 
		
		
		public ContactProtocol(Type type,Object object) {
			super();
			this.type = type;
			this.object = object;
		}
		public Type getType() {
			return type;
		}
		public void setType(Type type) {
			this.type = type;
		}
		public Object getObject() {
			return object;
		}
		public void setObject(Object object) {
			this.object = object;
		}

	}
	
	
	
	/**
	 * 全部解析 
	 * 平台版本、组数、联系人数、名片、组、联系人、联系人所在组、联系人详细信息
	 */
	private class ContactProtoParser {
		
		private XmlPullParserDecorator parser;
		/**
		 * Current section, or null between top-level elements; it also decides which branch
		 * handles the shared tags V, ID, AT and a.
		 */
		private ContactProtocol.Type type; 
		/**
		 * Payload being filled for the current record; set to null once it has been emitted.
		 */
		private Object object; 
		/**
		 * True after a GIDL tag inside the current contact, so later ID tags add group ids instead
		 * of setting the contact's server id; cleared when each C element starts.
		 */
		private boolean isGroupId=false; 
		
		private ContactProtoParser(XmlPullParser parser) {
			super();
			this.parser = new XmlPullParserDecorator(parser);
		}

		public void parse() throws IOException, XmlPullParserException {
			// Begins at the parser's current event, so the do-while handles that first event
			// before advancing.
			int eventType=parser.getEventType(); 
			do{
			      if(eventType==XmlPullParser.START_TAG){
			    	   // Branches that call nextText leave the parser on that element's END_TAG,
			    	   // and the next() below would step past it. The check after this call sends
			    	   // that end tag to the end handler at once. Example: for <GC>5</GC>, the
			    	   // start sets GROUP_COUNT with "5", the parser is on </GC>, and the record
			    	   // is emitted.
			    	   processStartElement(parser); 
			    	   if(parser.getEventType()==XmlPullParser.END_TAG){
			    		   processEndElement(parser); 
			    	   }
			      }else if(eventType==XmlPullParser.END_TAG){
			    	   processEndElement(parser); 
			      }
			      // The loop stops at END_DOCUMENT, so an end tag at the very end is still handled
			      // on the pass before.
			      eventType=parser.next(); 
			}while(eventType!=XmlPullParser.END_DOCUMENT);	
				
		}

		
		/**
		 * Most branches also check type, so stray end tags do nothing. Example: the </V> of a
		 * group version arrives with type GROUP and matches no branch, so no version record is
		 * sent.
		 */
		private void processEndElement(XmlPullParserDecorator parser) {
			String tag = parser.getName();	
			if(StringUtils.equals("R",tag)){
				// Closing the root element ends the document for the listener, after every earlier
				// record has been emitted.
				listener.onFinish();
			}else if(StringUtils.equals("V", tag) && type==ContactProtocol.Type.PLATFORM_VERSION){
				listener.onUnmarshal(new ContactProtocol(type, object));  
                type=null; 
                object=null; 
			}else if(StringUtils.equals("GC", tag) && type==ContactProtocol.Type.GROUP_COUNT){
				listener.onUnmarshal(new ContactProtocol(type, object));
                type=null; 
                object=null; 
			}else if(StringUtils.equals("CC", tag) && type==ContactProtocol.Type.CONTACT_COUNT){
				listener.onUnmarshal(new ContactProtocol(type, object));  
                type=null; 
                object=null; 
			}else if(StringUtils.equals("BC", tag)){
				// The only emitting branch that does not check type; it sends whatever type and
				// object are current.
				listener.onUnmarshal(new ContactProtocol(type, object));
                type=null; 
                object=null;
			}else if(StringUtils.equals("G", tag) && type==ContactProtocol.Type.GROUP){
				// Emits each group but keeps type at GROUP so that sibling G elements still match;
				// the closing GL below clears it.
				listener.onUnmarshal(new ContactProtocol(type, object));  
                object=null; 
			}else if(StringUtils.equals("GL", tag) && type==ContactProtocol.Type.GROUP){
				type=null; 
			}else if(StringUtils.equals("C", tag) && type==ContactProtocol.Type.CONTACT){
				// Emits each contact and keeps type at CONTACT for the next C sibling; the closing
				// CL clears it.
				listener.onUnmarshal(new ContactProtocol(type, object));  
                object=null; 
			}else if(StringUtils.equals("CL", tag) && type==ContactProtocol.Type.CONTACT){
				type=null; 
			}
		}

		/**
		 * Tags are tested in order, and several tags are told apart only by type. V means the
		 * platform version when type is null, the card name under NAMECARD and an integer version
		 * under GROUP or CONTACT. GC, CC, BC, GL and CL set type whatever section is open.
		 */
		private void processStartElement(XmlPullParserDecorator parser)	throws IOException, XmlPullParserException {
			String tag=parser.getName(); 
			if(StringUtils.equals("R", tag)){
				listener.onStart(); 
			}else if(StringUtils.equals("V", tag) && type==null){
				type=ContactProtocol.Type.PLATFORM_VERSION; 
				// nextText returns the element's text and leaves the parser on its END_TAG, which
				// parse then handles.
				object=parser.nextText(); 
			}else if(StringUtils.equals("GC", tag)){
				type=ContactProtocol.Type.GROUP_COUNT; 
				object=parser.nextText(); 				
			}else if(StringUtils.equals("CC", tag)){
				type=ContactProtocol.Type.CONTACT_COUNT; 
				object=parser.nextText(); 				
			}else if(StringUtils.equals("BC", tag)){
				type=ContactProtocol.Type.NAMECARD; 
				// The card starts with an empty NameAndValue. The V element inside the card sets
				// its name and creates the Contact.Builder that later "a" elements fill.
				object=new NameAndValue<ContactProto.Contact.Builder> ();  				
			}else if(StringUtils.equals("V", tag) && type==ContactProtocol.Type.NAMECARD){
				((NameAndValue<ContactProto.Contact.Builder>)object).setName(parser.nextText());
				((NameAndValue<ContactProto.Contact.Builder>)object).setValue(ContactProto.Contact.newBuilder());                  			
			}else if(StringUtils.equals("AT", tag) && type==ContactProtocol.Type.NAMECARD){
				// AT 标签不处理
			}else if(StringUtils.equals("a", tag) && type==ContactProtocol.Type.NAMECARD){
				// Card details use the same attribute mapping as contacts and write into the
				// NameAndValue's builder.
				parserContactParams(type); 
			}else if(StringUtils.equals("GL", tag)){
				// Opens the group list. Inside it, each G starts a builder, and ID, V and N fill
				// it; ID and V are parsed with Integer.valueOf, so non-numeric text throws
				// NumberFormatException.
				type=ContactProtocol.Type.GROUP; 
			}else if(StringUtils.equals("G", tag) && type==ContactProtocol.Type.GROUP){
				object=ContactProto.Group.newBuilder(); 
			}else if(StringUtils.equals("ID", tag) && type==ContactProtocol.Type.GROUP){
				((ContactProto.Group.Builder)object).setServerId(Integer.valueOf(parser.nextText())); 
			}else if(StringUtils.equals("V", tag) && type==ContactProtocol.Type.GROUP){
				((ContactProto.Group.Builder)object).setVersion(Integer.valueOf(parser.nextText())); 
			}else if(StringUtils.equals("N", tag) && type==ContactProtocol.Type.GROUP){
				((ContactProto.Group.Builder)object).setName(parser.nextText()); 
			}else if(StringUtils.equals("CL", tag)){
				// Opens the contact list; each C element inside it is handled like a G in the
				// group list.
				type=ContactProtocol.Type.CONTACT; 
			}else if(StringUtils.equals("C", tag) && type==ContactProtocol.Type.CONTACT){
				// A new builder for each contact, which the end of C hands to the listener.
				object=ContactProto.Contact.newBuilder(); 
				isGroupId=false; 
			}else if(StringUtils.equals("ID", tag) && !isGroupId && type==ContactProtocol.Type.CONTACT){
				((ContactProto.Contact.Builder)object).setServerId(Integer.valueOf(parser.nextText()));
			}else if(StringUtils.equals("V", tag) && type==ContactProtocol.Type.CONTACT){
				((ContactProto.Contact.Builder)object).setVersion(Integer.valueOf(parser.nextText()));
			}else if(StringUtils.equals("AT", tag) && type==ContactProtocol.Type.CONTACT){
				// AT 标签不处理
			}else if(StringUtils.equals("a", tag) && type==ContactProtocol.Type.CONTACT){
				parserContactParams(type); 
			}else if(StringUtils.equals("GIDL", tag) && type==ContactProtocol.Type.CONTACT){
				// From here until the next C, ID elements are treated as the contact's group
				// memberships and added in document order.
				isGroupId=true; 
			}else if(StringUtils.equals("ID", tag) && isGroupId && type==ContactProtocol.Type.CONTACT){
				((ContactProto.Contact.Builder)object).addGroupId(Integer.valueOf(parser.nextText())); 
			}
		}		
		
		/**
		 * 序列联系人名片对象，并解释详细信息
		 *
		 * @param type 必须是NAMECARD|CONTACT
		 */
		private void parserContactParams(ContactProtocol.Type type){
			// n selects the field and v holds its text value; an n that matches no branch is
			// ignored.
			String n =parser.getAttributeValue("n"); 
			String v =parser.getAttributeValue("v"); 
			
			// The target builder depends on the section: the card's NameAndValue value or the
			// contact builder itself.
			ContactProto.Contact.Builder contact=null;
			if(type==ContactProtocol.Type.NAMECARD){
				contact=((NameAndValue<ContactProto.Contact.Builder>)object).getValue(); 
			}else if(type==ContactProtocol.Type.CONTACT){
				contact=((ContactProto.Contact.Builder)object);
			} 
			
			if(StringUtils.equals("BD", n)){
				//生日，如：20091024
				contact.setBirthday(v); 				
			}else if(StringUtils.equals("BT", n)){
				// v must be a decimal integer, which is converted to the enum through its numeric
				// value; other text throws NumberFormatException. CS and GD work the same way.
				BaseTypeProto.BloodType bt=BaseTypeProto.BloodType.valueOf(Integer.valueOf(v));
				contact.setBloodType(bt); 
			}else if(StringUtils.equals("BE", n)){
				// Each email gets an empty label and a category number: BE uses 2, EM uses 1 and
				// EM1 uses 3.
				BaseTypeProto.Category.Builder cat=BaseTypeProto.Category.newBuilder().setLabel("").setType(2);//1家庭、2商务、3其它
				BaseTypeProto.Email.Builder email=BaseTypeProto.Email.newBuilder().setEmailValue(v).
								setCategory(cat);				
				contact.setComEmail(email); 
			}else if(StringUtils.equals("EM", n)){
				BaseTypeProto.Category.Builder cat=BaseTypeProto.Category.newBuilder().setLabel("").setType(1);
				BaseTypeProto.Email.Builder email=BaseTypeProto.Email.newBuilder().setEmailValue(v).
								setCategory(cat);			
				contact.setEmail(email); 
			}else if(StringUtils.equals("EM1", n)){
				BaseTypeProto.Category.Builder cat=BaseTypeProto.Category.newBuilder().setLabel("").setType(3);
				BaseTypeProto.Email.Builder email=BaseTypeProto.Email.newBuilder().setEmailValue(v).
								setCategory(cat);			
				contact.setWorkEmail(email); 
			}else if(StringUtils.equals("CW", n)){
				// Web pages follow the email pattern: CW gets category 5 and PW gets category 4.
				BaseTypeProto.Category.Builder cat=BaseTypeProto.Category.newBuilder().setLabel("").setType(5);
				BaseTypeProto.Website.Builder web=BaseTypeProto.Website.newBuilder().setPageValue(v).
					setCategory(cat);			
				contact.setComPage(web);
			}else if(StringUtils.equals("PW", n)){
				BaseTypeProto.Category.Builder cat=BaseTypeProto.Category.newBuilder().setLabel("").setType(4);
				BaseTypeProto.Website.Builder web=BaseTypeProto.Website.newBuilder().setPageValue(v).
					setCategory(cat);			
				contact.setPersonPage(web);
			}else if(StringUtils.equals("CS", n)){
				BaseTypeProto.Constellation con= BaseTypeProto.Constellation.valueOf(Integer.valueOf(v));			 
				contact.setConstellation(con); 
			}else if(StringUtils.equals("CP", n)){
				// CP, D and T each copy the current Employed into a builder and change one field,
				// so the three can arrive in any order and add up. Example: CP "X" and then T "Y"
				// give an Employed with company X and title Y.
				BaseTypeProto.Employed emp=contact.getEmployed(); 
				BaseTypeProto.Employed.Builder empBuilder;
				if(emp!=null){
					empBuilder=emp.toBuilder();
					empBuilder.setEmpCompany(v);
					contact.setEmployed(empBuilder); 
				}else{
					empBuilder=BaseTypeProto.Employed.newBuilder();
					empBuilder.setEmpCompany(v);
					contact.setEmployed(empBuilder); 
				}
			}else if(StringUtils.equals("D", n)){
				BaseTypeProto.Employed emp=contact.getEmployed(); 
				BaseTypeProto.Employed.Builder empBuilder;
				if(emp!=null){
					empBuilder=emp.toBuilder();
					empBuilder.setEmpDept(v);
					contact.setEmployed(empBuilder); 
				}else{
					empBuilder=BaseTypeProto.Employed.newBuilder();
					empBuilder.setEmpDept(v);
					contact.setEmployed(empBuilder); 
				}
			}else if(StringUtils.equals("T", n)){
				BaseTypeProto.Employed emp=contact.getEmployed(); 
				BaseTypeProto.Employed.Builder empBuilder;
				if(emp!=null){
					empBuilder=emp.toBuilder();
					empBuilder.setEmpTitle(v);
					contact.setEmployed(empBuilder); 
				}else{
					empBuilder=BaseTypeProto.Employed.newBuilder();
					empBuilder.setEmpTitle(v);
					contact.setEmployed(empBuilder); 
				}
			}else if(StringUtils.equals("M", n)){
				// Phones follow the same pattern, with the category number taken from the n code:
				// M uses 2, M1 uses 17, PN uses 1, BP uses 3, HPN uses 7, FA uses 4, HF uses 5 and
				// EP uses 0.
				BaseTypeProto.Category.Builder cat=BaseTypeProto.Category.newBuilder().setLabel("").setType(2);//1家庭、2移动电话、3公司、4传真、5家庭传真、6、呼机、 7、住宅电话、17、工作电话
				BaseTypeProto.Phone.Builder no=BaseTypeProto.Phone.newBuilder().setCategory(cat).setPhoneValue(v);  					
				contact.setMobilePhone(no);
			}else if(StringUtils.equals("M1", n)){
				BaseTypeProto.Category.Builder cat=BaseTypeProto.Category.newBuilder().setLabel("").setType(17);//1家庭、2移动电话、3公司、4传真、5家庭传真、6、呼机、 7、住宅电话、17、工作电话
				BaseTypeProto.Phone.Builder no=BaseTypeProto.Phone.newBuilder().setCategory(cat).setPhoneValue(v);  					
				contact.setWorkMobilePhone(no);
			}else if(StringUtils.equals("PN", n)){//住宅
				BaseTypeProto.Category.Builder cat=BaseTypeProto.Category.newBuilder().setLabel("").setType(1);//1家庭、2移动电话、3公司、4传真、5家庭传真、6、呼机、 7、住宅电话
				BaseTypeProto.Phone.Builder no=BaseTypeProto.Phone.newBuilder().setCategory(cat).setPhoneValue(v);  					
				contact.setTelephone(no);
			}else if(StringUtils.equals("BP", n)){//公司
				BaseTypeProto.Category.Builder cat=BaseTypeProto.Category.newBuilder().setLabel("").setType(3);//1家庭、2移动电话、3公司、4传真、5家庭传真、6、呼机、 7、住宅电话、17工作电话
				BaseTypeProto.Phone.Builder no=BaseTypeProto.Phone.newBuilder().setCategory(cat).setPhoneValue(v);  					
				contact.setWorkTelephone(no);
			}else if(StringUtils.equals("HPN", n)){//家庭
				BaseTypeProto.Category.Builder cat=BaseTypeProto.Category.newBuilder().setLabel("").setType(7);//1家庭、2移动电话、3公司、4传真、5家庭传真、6、呼机、 7、住宅电话
				BaseTypeProto.Phone.Builder no=BaseTypeProto.Phone.newBuilder().setCategory(cat).setPhoneValue(v);  					
				contact.setHomeTelephone(no);
			}else if(StringUtils.equals("FA", n)){
				BaseTypeProto.Category.Builder cat=BaseTypeProto.Category.newBuilder().setLabel("").setType(4);//1家庭、2移动电话、3公司、4传真、5家庭传真、6、呼机、 7、住宅电话、17工作电话
				BaseTypeProto.Phone.Builder no=BaseTypeProto.Phone.newBuilder().setCategory(cat).setPhoneValue(v);  					
				contact.setFax(no);
			}else if(StringUtils.equals("HF", n)){
				BaseTypeProto.Category.Builder cat=BaseTypeProto.Category.newBuilder().setLabel("").setType(5);//1家庭、2移动电话、3公司、4传真、5家庭传真、6、呼机、 7、住宅电话
				BaseTypeProto.Phone.Builder no=BaseTypeProto.Phone.newBuilder().setCategory(cat).setPhoneValue(v);  					
				contact.setHomeFax(no);
			}else if(StringUtils.equals("EP", n)){
				BaseTypeProto.Category.Builder cat=BaseTypeProto.Category.newBuilder().setLabel("").setType(0);//1家庭、2移动电话、3公司、4传真、5家庭传真、6、呼机、 7、住宅电话
				BaseTypeProto.Phone.Builder no=BaseTypeProto.Phone.newBuilder().setCategory(cat).setPhoneValue(v);  					
				contact.setEPhone(no); 
			}else if(StringUtils.equals("V", n)){
				// The VPN number is stored without any category.
				contact.setVpn(BaseTypeProto.Phone.newBuilder().setPhoneValue(v)); 
			}else if(StringUtils.equals("PH", n)){
				// 照片不处理
			}else if(StringUtils.equals("GD", n)){
				BaseTypeProto.Gender gender= BaseTypeProto.Gender.valueOf(Integer.valueOf(v));			 
				contact.setGender(gender); 
			}else if(StringUtils.equals("HA", n)){	
				//家庭-地址
				if(contact.getHomeAddr()!=null && notEmpty(contact.getHomeAddr().getAddrPostal())){
					// A new address keeps the postal code already set, if it is not blank.
					// Example: HZ "100000" and then HA "Road 1" give value "Road 1" with postal
					// "100000". A blank v with no earlier postal code leaves the address
					// unchanged.
					String o=contact.getHomeAddr().getAddrPostal();
					contact.setHomeAddr(BaseTypeProto.Address.newBuilder().setAddrValue(v).setAddrPostal(o));
				}else if(notEmpty(v)){
					contact.setHomeAddr(BaseTypeProto.Address.newBuilder().setAddrValue(v));
				}
			}else if(StringUtils.equals("HZ", n)){
				//家庭-邮编
				if(contact.getHomeAddr()!=null && notEmpty(contact.getHomeAddr().getAddrValue())){
					// Mirrors HA: the postal code is written while an existing non-blank address
					// value is kept.
					String o=contact.getHomeAddr().getAddrValue();
					contact.setHomeAddr(BaseTypeProto.Address.newBuilder().setAddrValue(o).setAddrPostal(v));
				}else if(notEmpty(v)){
					contact.setHomeAddr(BaseTypeProto.Address.newBuilder().setAddrPostal(v));
				}
			}else if(StringUtils.equals("CA", n)){
				//公司-地址
				if(contact.getWorkAddr()!=null && notEmpty(contact.getWorkAddr().getAddrPostal())){
					// Same merge as HA, applied to the work address.
					String o=contact.getWorkAddr().getAddrPostal(); 
					contact.setWorkAddr(BaseTypeProto.Address.newBuilder().setAddrValue(v).setAddrPostal(o));
				}else if(notEmpty(v)){
					contact.setWorkAddr(BaseTypeProto.Address.newBuilder().setAddrValue(v));
				}
			}else if(StringUtils.equals("CZ", n)){
				//公司-邮编
				if(contact.getHomeAddr()!=null && notEmpty(contact.getWorkAddr().getAddrValue())){
					String o=contact.getWorkAddr().getAddrValue();
					contact.setWorkAddr(BaseTypeProto.Address.newBuilder().setAddrValue(o).setAddrPostal(v));
				}else if(notEmpty(v)){
					contact.setWorkAddr(BaseTypeProto.Address.newBuilder().setAddrPostal(v));
				}
			}else if(StringUtils.equals("MSN", n)){
				contact.setMsn(BaseTypeProto.InstantMessage.newBuilder().setImValue(v)); 
			}else if(StringUtils.equals("QQ", n)){
				contact.setQq(BaseTypeProto.InstantMessage.newBuilder().setImValue(v)); 
			}else if(StringUtils.equals("FN", n)){
				//姓
				if(contact.getName()!=null && notEmpty(contact.getName().getNickName())){
					// FN and NN rebuild the Name so that a family name and a nickname set in
					// either order both survive; a blank value with nothing to keep changes
					// nothing.
					String o=contact.getName().getNickName(); 
					contact.setName(BaseTypeProto.Name.newBuilder().setFamilyName(v).setNickName(o));
				}else if(notEmpty(v)){
					contact.setName(BaseTypeProto.Name.newBuilder().setFamilyName(v));
				}
			}else if(StringUtils.equals("NN", n)){
				//设置昵称
				if(contact.getName()!=null && notEmpty(contact.getName().getFamilyName())){
					String o=contact.getName().getFamilyName(); 
					contact.setName(BaseTypeProto.Name.newBuilder().setFamilyName(o).setNickName(v));
				}else if(notEmpty(v)){
					contact.setName(BaseTypeProto.Name.newBuilder().setNickName(v));
				}
			}else if(StringUtils.equals("C", n)){
				// Stores v unchanged, blank included.
				contact.setComment(v); 
			}else if(StringUtils.equals("F", n)){
				// Only the exact text "1" marks a favorite; any other value, and a missing
				// attribute, gives false.
				contact.setFavorite(StringUtils.equals(v, "1")?true:false); 
			}
		}
		
		//是否为非空白字符串
		private boolean notEmpty(String v){
			// Returns false for null, empty and whitespace-only strings, which the address and
			// name merges use to decide whether an earlier half is worth keeping.
			return StringUtils.isNotBlank(v); 
		}
	}
	

}
