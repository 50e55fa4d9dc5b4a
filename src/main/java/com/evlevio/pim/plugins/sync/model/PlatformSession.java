/*
 * Mutable holder for the state of one sync session: login data (mobile number, token, expiry, user
 * ids), portrait bookkeeping, contact and group mappings, keep maps, ids to delete and three
 * flags. Every collection and the SyncReport start as empty instances, so getters return non-null
 * values unless a setter is handed null. Getters return the stored objects themselves, not copies,
 * so callers fill the lists and maps in place and every holder of this session sees the change,
 * while setters swap the whole reference. Nothing here is synchronized, so concurrent writers need
 * their own locking.
 */
package com.evlevio.pim.plugins.sync.model;

import com.evlevio.pim.core.sync.model.SyncReport;
import com.evlevio.pim.foundation.common.model.sync.Mapping;

import dalvavex.proto.message.SyncUploadContactProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlatformSession {

	private String mobileNumber;

	private String token;

	/**
	 * Primitive, so it reads 0 until setExpires is called; the unit is not fixed by this class.
	 */
	private long expires;

	/**
	 * Boxed Long, so it stays null until set, unlike expires; unboxing it into a long before it is
	 * set throws NullPointerException.
	 */
	private Long userId;

	private String puserId;

	private Map<Long, String> clientHavePortraitContacts = new HashMap<Long, String>();

	/**
	 * Created eagerly so a report exists from the start; setSyncReport replaces it, and a
	 * reference taken earlier keeps pointing at the old report.
	 */
	private SyncReport syncReport = new SyncReport();

	private Map<Integer, Integer> portraitSummarys = new HashMap<Integer, Integer>();

	private List<Integer> downloadPortraitList = new ArrayList<Integer>();

	private List<Mapping> mappings = new ArrayList<Mapping>();

	private List<Mapping> deleteMappings = new ArrayList<Mapping>();

	private List<SyncUploadContactProto.SyncMappingInfo> mergeMappingList = new ArrayList<SyncUploadContactProto.SyncMappingInfo>();

	/**
	 * contactkeepmaps and groupkeepmaps share the Integer-to-Long shape but are separate maps, so
	 * writing one never touches the other.
	 */
	private Map<Integer,Long> contactkeepmaps = new HashMap<Integer, Long>();

	private Map<Integer,Long> groupkeepmaps = new HashMap<Integer, Long>();

	private List<Long> deleteContactIds = new ArrayList<Long>();

	private List<Long> deleteGroupIds = new ArrayList<Long>();

	/**
	 * The three flags default to false until their setters run.
	 */
	private boolean hasDownloadMycard;

	private boolean downloadMycardP;

	private boolean hasNamecard;


	/**
	 * Returns the live report, so changes made through it land in this session.
	 */
	public SyncReport getSyncReport() {
		return syncReport;
	}

	public void setSyncReport(SyncReport syncReport) {
		this.syncReport = syncReport;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getPuserId() {
		return puserId;
	}

	public void setPuserId(String puserId) {
		this.puserId = puserId;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public long getExpires() {
		return expires;
	}

	public void setExpires(long expires) {
		this.expires = expires;
	}

	public Map<Long, String> getClientHavePortraitContacts() {
		return clientHavePortraitContacts;
	}

	public void setClientHavePortraitContacts(Map<Long, String> clientHavePortraitContacts) {
		this.clientHavePortraitContacts = clientHavePortraitContacts;
	}

	public Map<Integer, Integer> getPortraitSummarys() {
		return portraitSummarys;
	}

	public void setPortraitSummarys(Map<Integer, Integer> portraitSummarys) {
		this.portraitSummarys = portraitSummarys;
	}

	public List<Integer> getDownloadPortraitList() {
		return downloadPortraitList;
	}

	public void setDownloadPortraitList(List<Integer> downloadPortraitList) {
		this.downloadPortraitList = downloadPortraitList;
	}

	public List<Mapping> getMappings() {
		return mappings;
	}

	public void setMappings(List<Mapping> mappings) {
		this.mappings = mappings;
	}

	public boolean isHasDownloadMycard() {
		return hasDownloadMycard;
	}

	public void setHasDownloadMycard(boolean hasDownloadMycard) {
		this.hasDownloadMycard = hasDownloadMycard;
	}

	public boolean isDownloadMycardP() {
		return downloadMycardP;
	}

	public void setDownloadMycardP(boolean downloadMycardP) {
		this.downloadMycardP = downloadMycardP;
	}

	public boolean isHasNamecard() {
		return hasNamecard;
	}

	public void setHasNamecard(boolean hasNamecard) {
		this.hasNamecard = hasNamecard;
	}

	public List<SyncUploadContactProto.SyncMappingInfo> getMergeMappingList() {
		return mergeMappingList;
	}

	public void setMergeMappingList(List<SyncUploadContactProto.SyncMappingInfo> mergeMappingList) {
		this.mergeMappingList = mergeMappingList;
	}

	public Map<Integer, Long> getContactkeepmaps() {
		return contactkeepmaps;
	}

	public void setContactkeepmaps(Map<Integer, Long> contactkeepmaps) {
		this.contactkeepmaps = contactkeepmaps;
	}

	public Map<Integer, Long> getGroupkeepmaps() {
		return groupkeepmaps;
	}

	public void setGroupkeepmaps(Map<Integer, Long> groupkeepmaps) {
		this.groupkeepmaps = groupkeepmaps;
	}

	public List<Long> getDeleteContactIds() {
		return deleteContactIds;
	}

	public void setDeleteContactIds(List<Long> deleteContactIds) {
		this.deleteContactIds = deleteContactIds;
	}

	public List<Long> getDeleteGroupIds() {
		return deleteGroupIds;
	}

	public void setDeleteGroupIds(List<Long> deleteGroupIds) {
		this.deleteGroupIds = deleteGroupIds;
	}

	public List<Mapping> getDeleteMappings() {
		return deleteMappings;
	}

	public void setDeleteMappings(List<Mapping> deleteMappings) {
		this.deleteMappings = deleteMappings;
	}
}
