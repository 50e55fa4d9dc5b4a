/*
 * Builds the parameter objects for contact sync requests, keeps a rolling history of sync reports
 * in the sync_report table, and turns the first stored name card into a ContactProto builder.
 * Report rows go through sqliteChoiceFactory, which takes both a table name and a content URI on
 * every call. createReport inserts a row and then, once the table holds more than 15, prunes it
 * back to the newest 15 by _id. findSyncReport and findSyncReportById both map rows through
 * populateReport, which reads back the columns createReport writes. buildFastAuthParams starts
 * from buildSyncParams, so both carry the same stored account and password.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.ContentValues;
import android.database.Cursor;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SqliteChoiceFactory;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.core.schema.Reports;
import com.evlevio.pim.core.sync.model.SyncReport;
import com.evlevio.pim.core.utils.ProtoContactUtils;
import com.evlevio.pim.foundation.common.model.sync.SyncParams;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.Transformer;
import com.evlevio.pim.foundation.lang.model.ContextConfig;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.contact.Address;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Email;
import com.evlevio.pim.foundation.lang.model.contact.Employed;
import com.evlevio.pim.foundation.lang.model.contact.InstantMessage;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.model.contact.Website;
import com.evlevio.pim.foundation.lang.model.namecard.NameCardWallet;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.ContactProto;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SyncDataManagerImpl extends BaseManager implements SyncDataManager {
    /**
     * Gateway for every sync_report read and write, taken from the CoreManagerFactory singleton
     * when the manager is built.
     */
    protected SqliteChoiceFactory sqliteChoiceFactory = CoreManagerFactory.getInstance()
            .getSqliteChoiceFactory();


    /**
     * Source of the stored sync account that buildSyncParams turns into credentials.
     */
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance()
            .getPreferenceKeyManager();
    /**
     * Holds the user's own cards; getMyNameCard reads the one at index 0.
     */
    private NameCardWallet nameCardManager = NameCardWallet.newInstance();
    @Override
    public SyncParams buildSyncParams() {
        SyncParams syncParams = new SyncParams();
        syncParams.setConfigUrl("http://sync.example/UabSyncService/uabconfig.uab");

        // The account is read a second time for the non-null case, so both reads must return the
        // same pair.
        KeyValuePare syncAccount =
                preferenceKeyManager.getAccountSettings().syncAccount().get() == null?new KeyValuePare(null,null):
        preferenceKeyManager.getAccountSettings().syncAccount().get();

        syncParams.setAccount(StringUtils.isBlank(syncAccount.key) ? "" : syncAccount.key);
        syncParams.setPassword(StringUtils.isBlank(syncAccount.value) ? "" : syncAccount.value);
        syncParams.setContextConfig(new ContextConfig());
        return syncParams;
    }

    @Override
    public SyncParams buildFastAuthParams() {
        SyncParams syncParams = buildSyncParams();
        syncParams.setSeqId(String.valueOf(System.currentTimeMillis()));
        syncParams.setRandom(String.valueOf(new SecureRandom().nextInt(100000000)));
        return syncParams;
    }


    @Override
    public void createReport(SyncReport syncReport) {
        ContentValues values = new ContentValues();
        Date current = new Date();
        values.put("type", syncReport.getSyncType().name());
        values.put("state", syncReport.getState().name());
        values.put("sync_exception_code", syncReport.getSyncExceptionCode());
        values.put("server_receive", syncReport.getServerReceive());
        values.put("server_add", syncReport.getServerAdd());
        values.put("server_update", syncReport.getServerUpdate());
        values.put("server_delete", syncReport.getServerDelete());
        values.put("server_error", syncReport.getServerError());
        values.put("client_sent", syncReport.getClientSent());
        values.put("client_add", syncReport.getClientAdd());
        values.put("client_update", syncReport.getClientUpdate());
        values.put("client_delete", syncReport.getClientDelete());
        values.put("client_error", syncReport.getClientError());
        values.put("conflict", 0);
        // The report must carry a start time, because it is converted to epoch milliseconds with
        // no null check.
        values.put("sync_start_time", syncReport.getSyncStartTime().getTime());
        values.put("sync_end_time", current.getTime());
        sqliteChoiceFactory.insert("sync_report", Reports.Report.CONTENT_URI, values);
        // With 15 rows already stored, the sixteenth insert makes the count 16, which triggers
        // pruning back to 15.
        if (countOfSyncReport() > 15) {
            removeBeforeSyncReport();
        }
    }

    /**
     * Walks the ids newest first and deletes every row after the fifteenth; with 17 rows, the two
     * with the smallest ids are removed.
     */
    private void removeBeforeSyncReport() {
        Cursor cursor = sqliteChoiceFactory.query("sync_report", Reports.Report.CONTENT_URI, new String[]{"_id"}, null, null, "_id DESC");
        CursorTemplate.each(cursor, new Closure<Cursor>() {
            // The counter is a field of the anonymous closure, so it keeps counting across all
            // rows of one walk.
            private int index = 0;

            @Override
            public boolean execute(Cursor cursor) {
                index++;
                if (index > 15) {
                    sqliteChoiceFactory.delete("sync_report", Reports.Report.CONTENT_URI, "_id=?", new String[]{CursorUtils.getString(cursor, "_id")});
                }
                return true;
            }
        });
    }

    /**
     * Loads every report row only to count them; a null cursor counts as zero, and the cursor is
     * closed here after counting.
     */
    private int countOfSyncReport() {
        Cursor cursor = sqliteChoiceFactory.query("sync_report", Reports.Report.CONTENT_URI, null, null, null, null);
        int count = cursor == null ? 0 : cursor.getCount();
        if (cursor != null) {
            cursor.close();
        }
        return count;
    }

    @Override
    public List<SyncReport> findSyncReport() {
        final List<SyncReport> reports = new ArrayList<SyncReport>();
        Cursor cursor = sqliteChoiceFactory.query("sync_report", Reports.Report.CONTENT_URI, null, null, null, "_id DESC");
        CursorTemplate.each(cursor, new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor cursor) {
                SyncReport report = populateReport(cursor);
                reports.add(report);
                return true;
            }
        });
        return reports;
    }

    /**
     * The enum columns are parsed with valueOf, so a stored name that matches no constant throws
     * IllegalArgumentException; the times come back from epoch milliseconds.
     */
    private SyncReport populateReport(Cursor cursor) {
        SyncReport report = new SyncReport();
        report.id = CursorUtils.getInt(cursor, "_id");
        report.state = SyncReport.State.valueOf(CursorUtils.getString(cursor, "state"));
        report.setSyncType(SyncMetadata.SyncType.valueOf(CursorUtils.getString(cursor, "type")));
        report.syncExceptionCode = CursorUtils.getInt(cursor, "sync_exception_code");
        report.serverReceive = CursorUtils.getInt(cursor, "server_receive");
        report.serverAdd = CursorUtils.getInt(cursor, "server_add");
        report.serverUpdate = CursorUtils.getInt(cursor, "server_update");
        report.serverDelete = CursorUtils.getInt(cursor, "server_delete");
        report.serverError = CursorUtils.getInt(cursor, "server_error");
        report.clientSent = CursorUtils.getInt(cursor, "client_sent");
        report.clientAdd = CursorUtils.getInt(cursor, "client_add");
        report.clientUpdate = CursorUtils.getInt(cursor, "client_update");
        report.clientDelete = CursorUtils.getInt(cursor, "client_delete");
        report.clientError = CursorUtils.getInt(cursor, "client_error");
        report.conflict = CursorUtils.getInt(cursor, "conflict");
        report.syncStartTime = new Date(CursorUtils.getLong(cursor, "sync_start_time"));
        report.syncEndTime = new Date(CursorUtils.getLong(cursor, "sync_end_time"));
        return report;
    }

    @Override
    public SyncReport findSyncReportById(int reportId) {

        return CursorTemplate.one(sqliteChoiceFactory.query("sync_report", Reports.Report.CONTENT_URI, null, "_id=?", new String[]{String.valueOf(reportId)}, null), new Transformer<Cursor, SyncReport>() {
            @Override
            public SyncReport transform(Cursor cursor) {
                return populateReport(cursor);
            }
        });
    }

    @Override
    public ContactProto.Contact.Builder getMyNameCard() {
        NameCard myNameCard = nameCardManager.getItemByIndex(0);
        if(myNameCard == null) return null;
        Contact contact = myNameCard.getContact();
        if(contact == null) return null;
        ContactProto.Contact.Builder contactBuilder = ContactProto.Contact.newBuilder();

        /** 用户的版本信息 **/
        contactBuilder.setVersion(contact.getVersion());

        /** 设置生日 **/
        if(contact.getBirthday() != null){
            contactBuilder.setBirthday(contact.getBirthday());
        }

        /** 设置电话相关的信息 **/
        List<Phone> phones =  contact.getPhones();
        // The phone, email, website, instant-message and address lists are used without a null
        // check, so the contact must supply them, even if empty.
        if(!phones.isEmpty()) {
            for(Phone phone:phones) {

                // A phone is matched by its category label text or by its numeric type, the first
                // matching branch wins, and a phone that matches none is dropped.
                if(StringUtils.equals(phone.getCategory().getLabel(),"常用手机")
                      ||  (phone.getCategory().getType() == 2)){
                    contactBuilder.setMobilePhone(BaseTypeProto.Phone.newBuilder().setPhoneValue(
                            phone.getNumber()));
                }else if(StringUtils.equals(phone.getCategory().getLabel(),"商务手机")
                        ||  (phone.getCategory().getType() == 17)){
                    contactBuilder.setWorkMobilePhone(BaseTypeProto.Phone.newBuilder().setPhoneValue(
                            phone.getNumber()));
                }else if(StringUtils.equals(phone.getCategory().getLabel(), "商务固话") ||
                        (phone.getCategory().getType() == 3)){
                    contactBuilder.setWorkTelephone(BaseTypeProto.Phone.newBuilder().setPhoneValue(
                            phone.getNumber()));
                } else if(StringUtils.equals(phone.getCategory().getLabel(),"家庭固话") ||
                        phone.getCategory().getType() == 7){
                    contactBuilder.setHomeTelephone(BaseTypeProto.Phone.newBuilder().setPhoneValue(
                            phone.getNumber()));
                } else if(StringUtils.equals(phone.getCategory().getLabel(),"常用传真") ||
                        phone.getCategory().getType() == 13){
                    contactBuilder.setFax(BaseTypeProto.Phone.newBuilder().setPhoneValue(
                            phone.getNumber()));
                } else if(StringUtils.equals(phone.getCategory().getLabel(),"家庭传真") ||
                        phone.getCategory().getType() == 5){
                    contactBuilder.setHomeFax(BaseTypeProto.Phone.newBuilder().setPhoneValue(
                            phone.getNumber()));
                }
            }
        }
        /**设置电子邮件**/
        List<Email> emails = contact.getEmails();
        if(!emails.isEmpty()) {
            for(Email item:emails) {
                // Null entries and empty addresses are skipped, and the builder keeps only the
                // last email that passes.
                if(item != null && StringUtils.isNotEmpty(item.getAddress())) {
                    contactBuilder.setEmail(BaseTypeProto.Email.newBuilder().setEmailValue(item.getAddress()));
                }
            }
        }

        /** 设置个人网站和公司网站 **/
        List<Website> websites = contact.getWebsites();
        if(!websites.isEmpty()) {
            for(Website item:websites) {
                // Only website category types 5 and 4 are copied; any other type is ignored.
                if(item.getCategory().getType()==5){
                    contactBuilder.setComPage(BaseTypeProto.Website.newBuilder().setPageValue(item.getUrl()));
                }else if(item.getCategory().getType()==4){
                    contactBuilder.setPersonPage(BaseTypeProto.Website.newBuilder().setPageValue(item.getUrl()));
                }
            }
        }

        /**设置备注**/
        if(contact.getNote() != null){
            contactBuilder.setComment(contact.getNote());
        }

        /** 设置公司和部门信息 **/
        List<Employed> employeds = contact.getEmployeds();
        if(employeds!=null && employeds.size()>0) {
            // Only the first employment record is used, and a missing company, department or title
            // becomes an empty string.
            Employed employed = employeds.get(0);
            contactBuilder.setEmployed(BaseTypeProto.Employed.newBuilder().setEmpCompany(StringUtils.isNotEmpty(employed.getCompany())? employed.getCompany():"")
                    .setEmpDept(StringUtils.isNotEmpty(employed.getDepartment())?employed.getDepartment():"")
                    .setEmpTitle(StringUtils.isNotEmpty(employed.getTitle())?employed.getTitle():""));

        }

        /** 设置用户的性别 **/
        if(contact.getGender() != null && contact.getGender().name() != null ){
            contactBuilder.setGender(ProtoContactUtils.convertToProtoGender(contact.getGender()));
        }

        /** 设置即时消息相关 **/
        List<InstantMessage> instantMessages = contact.getInstantMessages();
        if(!instantMessages.isEmpty()) {
            for(InstantMessage item:instantMessages) {
                // Four instant-message category types map to four builder fields; any other type
                // is skipped.
                if(item.getCategory().getType()==4){
                    contactBuilder.setQq(BaseTypeProto.InstantMessage.newBuilder().setImValue(item.getAccount()));
                }else if(item.getCategory().getType()==1){
                    contactBuilder.setMsn(BaseTypeProto.InstantMessage.newBuilder().setImValue(item.getAccount()));
                }else if(item.getCategory().getType()==11){
                    contactBuilder.setWeixin(BaseTypeProto.InstantMessage.newBuilder().setImValue(item.getAccount()));
                }else if(item.getCategory().getType()==10){
                    contactBuilder.setYixin(BaseTypeProto.InstantMessage.newBuilder().setImValue(item.getAccount()));
                }
            }
        }

        /** 设置姓名相关的信息 **/
        if(contact.getDisplayName() != null){
            // The display name goes into the family-name slot, and each step rebuilds the name
            // from the builder's current one so the parts set earlier are kept.
            contactBuilder.setName(contactBuilder.getName().toBuilder().setFamilyName(contact.getDisplayName()).build());
        }
        // The contact's name object must be non-null, because it is read here without a check.
        if(contact.getName().getGivenName() != null){
            contactBuilder.setName(contactBuilder.getName().toBuilder().setGivenName(contact.getName().getGivenName()).build());
        }
        if(contact.getName().getNickName() != null){
            contactBuilder.setName(contactBuilder.getName().toBuilder().setNickName(contact.getName().getNickName()).build());
        }

        /** 设置家庭和工作地址信息**/
        List<Address> addresses = contact.getAddresses();
        if(!addresses.isEmpty()) {

            for(Address item:addresses) {
                // Type 1 fills the home address and type 2 the work address; a missing postal code
                // becomes an empty string, while the address value is passed on as stored.
                if(item.getCategory().getType() == 1){
                    contactBuilder.setHomeAddr(BaseTypeProto.Address.newBuilder().setAddrValue(item.getValue()).setAddrPostal(item.getPostalCode()==null?"":item.getPostalCode()));
                }else if(item.getCategory().getType() == 2){
                    contactBuilder.setWorkAddr(BaseTypeProto.Address.newBuilder().setAddrValue(item.getValue()).setAddrPostal(item.getPostalCode()==null?"":item.getPostalCode()));
                }
            }
        }

        return contactBuilder;
    }

}
