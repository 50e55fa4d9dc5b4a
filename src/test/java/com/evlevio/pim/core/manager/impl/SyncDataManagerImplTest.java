package com.evlevio.pim.core.manager.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.core.sync.model.SyncReport;
import com.evlevio.pim.foundation.common.model.sync.SyncParams;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Email;
import com.evlevio.pim.foundation.lang.model.contact.Employed;
import com.evlevio.pim.foundation.lang.model.contact.Name;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.model.namecard.NameCardWallet;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.ContactProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;

/** The local side of sync: the report history, the parameters and the user's own card as the sync sends it. */
@RunWith(RobolectricTestRunner.class)
public class SyncDataManagerImplTest {

    private final SyncDataManager manager = CoreManagerFactory.getInstance().getSyncDataManager();

    /** Each finished sync leaves a report that the history lists newest first and opens by id;
        only the last fifteen are kept. */
    @Test
    public void syncHistoryKeepsTheLastFifteenReportsNewestFirst() {
        for (int i = 1; i <= 16; i++) {
            SyncReport report = new SyncReport();
            report.setSyncType(i == 16 ? SyncMetadata.SyncType.DOWNLOAD : SyncMetadata.SyncType.UPLOAD);
            report.setState(i == 16 ? SyncReport.State.FAILED : SyncReport.State.SUCCESS);
            report.setSyncStartTime(new Date(1000L * i));
            report.setClientSent(i);
            report.setServerDelete(2 * i);
            report.setSyncExceptionCode(i == 16 ? 401 : 0);
            report.conflict = 9;
            manager.createReport(report);
        }
        List<SyncReport> history = manager.findSyncReport();
        assertEquals(15, history.size());
        assertEquals(16, history.get(0).getClientSent());
        assertEquals(2, history.get(14).getClientSent());

        SyncReport last = manager.findSyncReportById(history.get(0).getId());
        assertEquals(SyncMetadata.SyncType.DOWNLOAD, last.getSyncType());
        assertEquals(SyncReport.State.FAILED, last.getState());
        assertEquals(32, last.getServerDelete());
        assertEquals(401, last.getSyncExceptionCode());
        assertEquals(0, last.conflict);
        assertEquals(16000L, last.getSyncStartTime().getTime());
        assertFalse(last.getSyncEndTime().before(last.getSyncStartTime()));
    }

    /** The sync logs in with the stored account, or with empty strings when there is none. */
    @Test
    public void syncParamsCarryTheStoredAccount() {
        SyncParams none = manager.buildSyncParams();
        assertEquals("", none.getAccount());
        assertEquals("", none.getPassword());

        CoreManagerFactory.getInstance().getPreferenceKeyManager().getAccountSettings().syncAccount()
                .set(new KeyValuePare("13800138000", "secret", "tok", 99L, 7L, "p7", "13800138000"));
        SyncParams params = manager.buildSyncParams();
        assertEquals("13800138000", params.getAccount());
        assertEquals("secret", params.getPassword());
        assertEquals("http://sync.example/UabSyncService/uabconfig.uab", params.getConfigUrl());
    }

    /** The first card of the wallet goes up as a ContactProto.Contact that the server parses back. */
    @Test
    public void myCardBecomesTheContactMessageTheSyncSends() throws Exception {
        Contact contact = new Contact();
        contact.setName(new Name("张三"));
        contact.setVersion(4);
        contact.addPhone(new Phone(new Category(2, "常用手机"), "13900000001"));
        contact.addPhone(new Phone(new Category(3, "商务固话"), "02000000002"));
        contact.addEmail(new Email(new Category(1, "邮箱"), "zs@example.com"));
        contact.addEmployed(new Employed(new Category(1, "公司"), "Acme", null, "engineer"));
        contact.setGender(Contact.Gender.FEMALE);
        NameCardWallet.newInstance().setNameCardByIndex(0, new NameCard(contact));

        byte[] wire = manager.getMyNameCard().build().toByteArray();
        ContactProto.Contact sent = ContactProto.Contact.parseFrom(wire);
        assertEquals(4, sent.getVersion());
        assertEquals("张三", sent.getName().getFamilyName());
        assertEquals("13900000001", sent.getMobilePhone().getPhoneValue());
        assertEquals("02000000002", sent.getWorkTelephone().getPhoneValue());
        assertEquals("zs@example.com", sent.getEmail().getEmailValue());
        assertEquals("Acme", sent.getEmployed().getEmpCompany());
        assertEquals("", sent.getEmployed().getEmpDept());
        assertEquals(BaseTypeProto.Gender.FEMALE, sent.getGender());
        assertFalse(sent.hasHomeTelephone());
    }
}
