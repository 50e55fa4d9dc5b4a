package com.evlevio.pim.activity.setting;

import android.content.Context;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.VcardManager;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 通讯录导出与恢复：联系人写成vcf文件，或批量写回通讯录
 */
public class ContactInfo {

	public static class ContactHandler {

		private static ContactHandler instance;

		private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();

		private VcardManager vcardManager = CoreManagerFactory.getInstance().getVcardManager();

		public static synchronized ContactHandler getInstance() {
			if (instance == null) {
				instance = new ContactHandler();
			}
			return instance;
		}

		/**
		 * The given contacts in full, or the whole address book when rawContactIds is null; the
		 * closure hears the count.
		 */
		public List<Contact> getContactInfo(Context context, List<Long> rawContactIds, Closure<Integer> cls) {
			if (rawContactIds == null) {
				return addressBookManager.contactsToListCursorFull(cls);
			}
			return addressBookManager.findContactsByIds(rawContactIds);
		}

		/**
		 * Writes the contacts as one vCard file in the vCard folder and returns it, or null when it
		 * cannot be written.
		 */
		public File backupContacts(List<Contact> contacts, BackupStatusCallback callback) {
			callback.beforeSmsBackup(contacts.size());
			File folder = FileUtils.getVCFCardPath();
			if (!folder.exists() && !folder.mkdirs()) {
				return null;
			}
			File file = new File(folder, "contacts_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".vcf");
			Writer writer = null;
			try {
				writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
				for (int i = 0; i < contacts.size(); i++) {
					writer.write(vcardManager.generateVcard(contacts.get(i)));
					writer.write("\r\n");
					callback.onSmsBackup(i + 1);
				}
				return file;
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			} finally {
				if (writer != null) {
					try {
						writer.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

		/**
		 * Creates the contacts in batches of 50, reporting the number written after each batch.
		 */
		public static void batchCreateContacts(List<Contact> contacts, BackupStatusCallback callback) throws Exception {
			AddressBookManager manager = CoreManagerFactory.getInstance().getAddressBookManager();
			final int batchSize = 50;
			for (int start = 0; start < contacts.size(); start += batchSize) {
				int end = Math.min(start + batchSize, contacts.size());
				manager.batchCreateContacts(new ArrayList<Contact>(contacts.subList(start, end)));
				callback.onSmsBackup(end);
			}
		}

		/**
		 * Hears the total once, then the count done so far.
		 */
		public interface BackupStatusCallback {
			void beforeSmsBackup(int all);

			void onSmsBackup(int process);
		}
	}
}
