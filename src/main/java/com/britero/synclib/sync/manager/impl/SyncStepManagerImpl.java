/*
 * Runs each step of a contact, portrait, SMS and call-log sync against a remote service, one HTTP
 * command per method, and reads the results as soon as execute returns. auth has to come first: on
 * its first successful run it fetches the service configuration into a new SyncSession, whose
 * Environment supplies the URL for every later step, and it then fills the session's
 * authentication from the auth reply. Each step method builds a Packet for its URL and gives the
 * command a CommandAdapter: prepare supplies the request body and onComplete stores the reply. It
 * then sends the session authentication as the cookie, executes with a listener that never
 * cancels, and copies the command's ok flag, codes and message into a SyncResponse. The batched
 * contact upload and sync steps also keep any session id the server returns in the shared
 * authentication, so the next batch sends it.
 */
package com.britero.synclib.sync.manager.impl;

import com.britero.pim.share.listener.SyncAdapter;
import com.britero.synclib.manager.BaseHttpManager;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.CancelListener;
import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.executer.Packet.MethodType;
import com.britero.synclib.proto.executer.command.AuthCommand;
import com.britero.synclib.proto.executer.command.CommandAdapter;
import com.britero.synclib.proto.executer.command.DownloadCalllogCommand;
import com.britero.synclib.proto.executer.command.DownloadPortraitCommand;
import com.britero.synclib.proto.executer.command.DownloadSmsCommand;
import com.britero.synclib.proto.executer.command.GetConfigCommand;
import com.britero.synclib.proto.executer.command.GetContactListSummaryCommand;
import com.britero.synclib.proto.executer.command.SlowSyncCommand;
import com.britero.synclib.proto.executer.command.SyncCommand;
import com.britero.synclib.proto.executer.command.SyncDownLoadContactAllCommand;
import com.britero.synclib.proto.executer.command.SyncDownloadContactCommand;
import com.britero.synclib.proto.executer.command.SyncPortraitCommand;
import com.britero.synclib.proto.executer.command.SyncSmsCommand;
import com.britero.synclib.proto.executer.command.UploadCalllogCommand;
import com.britero.synclib.proto.executer.command.UploadContactCommand;
import com.britero.synclib.proto.executer.command.UploadPortraitCommand;
import com.britero.synclib.proto.executer.command.UploadSmsCommand;
import com.britero.synclib.proto.manager.SyncManager;
import com.britero.synclib.proto.model.Auth;
import com.britero.synclib.sync.exception.SyncException;
import com.britero.synclib.sync.manager.SyncStepManager;
import com.britero.synclib.sync.model.SyncCache;
import com.britero.synclib.sync.model.SyncResponse;
import com.britero.synclib.sync.model.SyncSession;
import com.britero.synclib.sync.model.SyncSession.Environment;
import com.galdador.foundation.apache.lang.StringUtils;

import dalvavex.proto.message.AuthProto;
import dalvavex.proto.message.AuthProto.AuthRequest;
import dalvavex.proto.message.AuthProto.AuthResponse;
import dalvavex.proto.message.BackupCalllogProto.BackupCallLogRequest;
import dalvavex.proto.message.DownloadPortraitProto;
import dalvavex.proto.message.DownloadPortraitProto.DownloadPortraitRequest;
import dalvavex.proto.message.DownloadPortraitProto.DownloadPortraitResponse;
import dalvavex.proto.message.DownloadSmsProto.DownloadSmsRequest;
import dalvavex.proto.message.DownloadSmsProto.DownloadSmsResponse;
import dalvavex.proto.message.GetConfigProto;
import dalvavex.proto.message.GetConfigProto.GetConfigResponse;
import dalvavex.proto.message.GetContactListSummaryProto.ContactListSummaryResponse;
import dalvavex.proto.message.RecoverCalllogProto.RecoverCallLogResponse;
import dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactRequest;
import dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactResponse;
import dalvavex.proto.message.SyncPortraitProto;
import dalvavex.proto.message.SyncPortraitProto.SyncPortraitRequest;
import dalvavex.proto.message.SyncPortraitProto.SyncPortraitResponse;
import dalvavex.proto.message.SyncSmsProto.SyncSmsRequest;
import dalvavex.proto.message.SyncSmsProto.SyncSmsResponse;
import dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactRequest;
import dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse;
import dalvavex.proto.message.UploadContactInfoProto.UploadContactInfoRequest;
import dalvavex.proto.message.UploadContactInfoProto.UploadContactInfoResponse;
import dalvavex.proto.message.UploadPortraitProto.UploadPortraitRequest;
import dalvavex.proto.message.UploadPortraitProto.UploadPortraitResponse;
import dalvavex.proto.message.UploadSmsProto.UploadSmsRequest;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * One instance keeps one SyncSession that every step reads its URL and cookie from, so all steps
 * of a sync have to run on the same instance that ran auth.
 */
public class SyncStepManagerImpl extends BaseHttpManager implements SyncStepManager {
	
	/**
	 * Becomes true only after the config request succeeds; while it is false, every auth call
	 * repeats the config fetch.
	 */
	private boolean isInitialize = false;
	/**
	 * Taken once from the factory singleton; it is handed to every command and also stores the
	 * saved sync number that accountChange and needReauth compare against.
	 */
	private SyncManager syncManager; 
	/**
	 * Created only inside initalize, so it stays null until the first auth call gets that far;
	 * every step method dereferences it, which is why auth must be called before any of them.
	 */
	private SyncSession session;
	
	public SyncStepManagerImpl() {
		syncManager = SyncManagerFactory.getInstance().getSyncManager();
	}
	
	/**
	 * The config endpoint is the one fixed URL in this class; every other URL used later comes
	 * from its response.
	 */
	private void initalize(){
		if(!isInitialize){
			// Each attempt builds a fresh session, and a failed attempt leaves the flag false, so
			// the next call starts again with another new session.
			session = new SyncSession();
			final Environment environment = session.getEnvironment();
			String url = "http://sync.example/UabSyncService/uabconfig.uab";
			GetConfigCommand command = new GetConfigCommand(syncManager, getHttpTemplate(), new Packet(MethodType.GET, url));
			// The config request has no body, since prepare returns null. The typed onComplete
			// copies each URL and the version value into the environment captured above, so they
			// are in the session once execute returns; raw bytes are ignored.
			command.setAdapter(new CommandAdapter<Object, GetConfigProto.GetConfigResponse>() {
				public Object prepare() {
					return null;
				}
				
				public void onComplete(GetConfigResponse body) {
					environment.setAuthUrl(body.getAuthUrl());
					environment.setUploadContactUrl(body.getUploadAllUrl());
					environment.setContactListVersionUrl(body.getGetContactListVersionUrl());
					environment.setSyncUploadContactUrl(body.getSyncUploadContactUrl());
					environment.setSyncDownloadContactUrl(body.getDownloadContactUrl());
					environment.setDownloadAllUrl(body.getDownloadAllUrl());
					environment.setContactListUrl(body.getGetContactListUrl());
					environment.setTpnoolUrl(body.getTpnoolUrl());
					environment.setTpnoolVersion(body.getTpnoolVersion());
					environment.setSlowSyncUrl(body.getSlowSyncUrl());
					environment.setUploadPortraitUrl(body.getUploadPortraitUrl());
					environment.setDownloadPortraitUrl(body.getDownloadPortraitUrl());
					environment.setSyncPortraitUrl(body.getSyncPortraitUrl());
					environment.setUploadSmsUrl(body.getUploadSmsUrl());
					environment.setDownloadSmsUrl(body.getDownloadSmsUrl());
					environment.setUploadCalllogUrl(body.getBackupCalllogUrl());
					environment.setDownloadCalllogUrl(body.getRecoverCalllogUrl());
					environment.setSyncSmsUrl(body.getSyncSmsUrl());
					environment.setClientReportUrl(body.getClientReportUrl());
					environment.setDeviceSignUrl(body.getDeviceSignUrl());
				}

				public void onComplete(byte[] body) {
				}
			});
			command.execute(buildCancelListener());
			// On failure the SyncException carries the command code and nothing is marked as
			// initialised, so auth propagates the exception and a later call retries.
			if(command.isOk()){
				isInitialize = true;
			}else{
				throw new SyncException(command.getCode());
			}
		}
	}
	
	/**
	 * Returns true only when an AuthRequest could be built and the command reports ok. A null auth
	 * returns false without sending anything, although initalize has already run by then and may
	 * have thrown.
	 */
	public boolean auth(final SyncCache cache,final Auth auth) {
		boolean ok = false;
		initalize();
		// Clearing first means a failed or skipped attempt leaves no old user id, token or auth
		// time behind for the later steps or for needReauth.
		session.getAuthentication().clear();
		final AuthRequest authRequest = buildAuthRequest(auth);
		if (authRequest != null) {
			Packet packet = new Packet(MethodType.POST, session.getEnvironment().getAuthUrl());
			Map<String, String> header = new HashMap<String, String>();
			packet.setHeader(header);
			AuthCommand authCommand = new AuthCommand(syncManager, getHttpTemplate(), packet);
			authCommand.setAdapter(new CommandAdapter<AuthRequest, AuthResponse>() {
				public AuthRequest prepare() {
					return authRequest;
				}
				
				// Fills the shared authentication that every later step sends as its cookie, and
				// stamps the auth time that needReauth measures from.
				public void onComplete(AuthResponse body) {
					session.getAuthentication().setUserId(String.valueOf(body.getSyncUserId()));
					session.getAuthentication().setToken(body.getToken());
					session.getAuthentication().setNumber(body.getMobileNum());
					session.getAuthentication().setLastAuthTime(new Date());
					// accountChange has to run before setSyncNum: it compares the number saved so
					// far with the new one, and after the overwrite the two would always match, so
					// no change would ever be flagged.
					accountChange(session.getAuthentication().getNumber(), cache);
					syncManager.setSyncNum(session.getAuthentication().getNumber());
					pimLogger.debug("sync#authSuccess userId:%0 mobileNumber:%1 tokenExpires:%2",
							session.getAuthentication().getUserId(), session.getAuthentication().getNumber(),
							body.getTokenExpires());
				}

				public void onComplete(byte[] body) {
				}
			});
			authCommand.execute(buildCancelListener());
			// Logs isResponseOk and the status code, but the return value depends only on isOk.
			pimLogger.debug("sync#response ok:%0 code:%1", authCommand.isResponseOk(), authCommand.getStatusCode());
			if (authCommand.isOk()) {
				ok = true;
			}
		}
		return ok;
	}
	//登录号码与已保存的同步号码不同时，标记账户已变更
	private void accountChange(String currentAccount,SyncCache cache){
		// This method only ever sets the cache flag to true; it never clears it.
		if(!StringUtils.equals(syncManager.getSyncNum(), currentAccount)){
			logger.debug("sync#  auth accountChange true ");
			cache.setAccountChange(true);
		}
	}
	/**
	 * 
	 * @return boolean值为true，代表需要进行重新授权
	 */
	private boolean needReauth() {
		// The first of three reasons to reauthorise, checked in order: the sync service has no
		// account, a SyncAdapter is registered, and its surfing account name differs from the
		// saved sync number. The adapter lookup is repeated, and the null check comes first, so
		// getSurfingAccount is reached only when an adapter exists.
		if (SyncManagerFactory.getInstance().getSyncService().getAccount() == null
				&& SyncManagerFactory.getInstance().getObjectByClass(SyncAdapter.class) != null
				&& !StringUtils.equals(syncManager.getSyncNum(), SyncManagerFactory.getInstance()
						.getObjectByClass(SyncAdapter.class).getSurfingAccount().getName())) {
			return true;
		}
		// No successful auth yet in this session, or the last auth call cleared it and then
		// failed.
		if (session.getAuthentication().getLastAuthTime() == null) {
			return true;
		}
		// 3 * 60 * 1000 = 180000 ms. For example, 179000 ms since the last auth gives false and
		// exactly 180000 ms gives true, so the bound is inclusive.
		if (new Date().getTime() - session.getAuthentication().getLastAuthTime().getTime() >= 3 * 60 * 1000) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns null for a null auth, which auth treats as "send nothing". The local authMethod
	 * defaults to IMSI, but it reaches the builder only inside a matching case, so a mode outside
	 * the three cases leaves the method unset. A null mode throws NullPointerException from the
	 * switch. Account, password and sign are copied whatever the mode.
	 */
	private AuthRequest buildAuthRequest(Auth auth) {
		AuthRequest authRequest = null;
		if (auth == null) {
			authRequest = null;
		} else {
			AuthRequest.Builder builder = AuthRequest.newBuilder();
			AuthProto.AuthMethod authMethod = AuthProto.AuthMethod.IMSI;
			switch (auth.getMode()) {
			case IMSI:
				authMethod = AuthProto.AuthMethod.IMSI;
				builder.setMethod(authMethod);
				break;

			case CTPASSPORT:
				authMethod = AuthProto.AuthMethod.CTPASSPORT;
				builder.setMethod(authMethod);
				break;

			case SURFINGTOKEN:
				authMethod = AuthProto.AuthMethod.SURFINGTOKEN;
				builder.setMethod(authMethod);
				break;
			}
			authRequest = builder.setAccount(auth.getAccount()).setPassword(auth.getPassword())
					.setVerifySign(auth.getSign()).build();
		}
		return authRequest;
	}
	
	/**
	 * Each call returns a new listener whose cancel always answers false, so no command run with
	 * it is asked to stop.
	 */
	private CancelListener buildCancelListener() {
		CancelListener cancel = new CancelListener(){
	
			public boolean cancel() {
				return false;
			}
			
		};
		return cancel;
	}

	/* (non-Javadoc)
	 * @see com.britero.synclib.sync.manager.SyncStepManager#getContactListSummary()
	 */
	public SyncResponse<ContactListSummaryResponse> getContactListSummary() {
		// A GET with no body. The body is set only through the typed callback, so if that never
		// fires, the response carries the command's status with a null body.
		final SyncResponse<ContactListSummaryResponse> syncResponse = new SyncResponse<ContactListSummaryResponse>();
		Packet packet = new Packet(MethodType.GET, session.getEnvironment().getContactListUrl());
		GetContactListSummaryCommand command = new GetContactListSummaryCommand(syncManager, getHttpTemplate(), packet);
		command.setAdapter(new CommandAdapter<Object, ContactListSummaryResponse>() {
			public Object prepare() {
				return null;
			}
			public void onComplete(ContactListSummaryResponse body) {
				syncResponse.setBody(body);
			}

			public void onComplete(byte[] body) {
			}
		});
		// Sends the session authentication as the cookie; after a failed auth it holds the values
		// cleared at the start of auth.
		command.setCookie(session.getAuthentication());
		command.execute(buildCancelListener());
		// The status is copied after execute whether or not a body arrived, so a SyncResponse can
		// report a failure code while its body is null.
		syncResponse.set(command.isOk(), command.getCode(), command.getStatusCode(), command.getMessage());
		return syncResponse;
	}
	
	public SyncResponse<byte[]> downloadFullContacts() {
		// The full download is kept as raw bytes. Both callbacks fill the body, so it is set
		// whether the command hands back a stream or an array.
		final SyncResponse<byte[]> syncResponse = new SyncResponse<byte[]>();
		Packet packet = new Packet(MethodType.GET, session.getEnvironment().getDownloadAllUrl());
		SyncDownLoadContactAllCommand command = new SyncDownLoadContactAllCommand(syncManager, getHttpTemplate(), packet);
		command.setAdapter(new CommandAdapter<SyncDownloadContactRequest, ByteArrayOutputStream>() {

			public SyncDownloadContactRequest prepare() {
				return null;
			}

			public void onComplete(ByteArrayOutputStream outStream) {
				byte[] synResponse=outStream.toByteArray();
				syncResponse.setBody(synResponse);
			}

			public void onComplete(byte[] body) {
				syncResponse.setBody(body);
			}
		});
		command.setCookie(session.getAuthentication());
		// Asks the server for a compressed reply; this method stores whatever bytes the command
		// hands back and does not decompress them itself.
		command.addHeader("Accept-Encoding", "gzip");
		command.execute(buildCancelListener());
		syncResponse.set(command.isOk(), command.getCode(), command.getStatusCode(), command.getMessage());
		return syncResponse;
	}

	/* (non-Javadoc)
	 * @see com.britero.synclib.sync.manager.SyncStepManager#downloadContact(java.util.Set, java.util.Set, boolean)
	 */
	public SyncResponse<SyncDownloadContactResponse> downloadContact(final Set<Integer> groupIds, final Set<Integer> contactIds, final boolean downloadCard) {
		// Unlike most steps here, the body comes from the raw-bytes callback, which parses the
		// reply itself.
		final SyncResponse<SyncDownloadContactResponse> syncResponse = new SyncResponse<SyncDownloadContactResponse>();
		Packet packet = new Packet(MethodType.POST, session.getEnvironment().getSyncDownloadContactUrl());
		SyncDownloadContactCommand command = new SyncDownloadContactCommand(syncManager, getHttpTemplate(), packet);
		command.setAdapter(new CommandAdapter<SyncDownloadContactRequest, SyncDownloadContactResponse>() {
			public SyncDownloadContactRequest prepare() {
				SyncDownloadContactRequest.Builder builder = SyncDownloadContactRequest.newBuilder();
				// Null sets are skipped, so null for both asks for no ids and sends only the
				// business-card flag.
				if(groupIds!=null){
					builder.addAllGroupId(groupIds);
				}
				if(contactIds!=null){
					builder.addAllContactId(contactIds);
				}
				builder.setIsRequestBusinessCard(downloadCard);
				return builder.build();
			}
			
			// This typed callback stores nothing; the body is filled only by the raw-bytes parse
			// below.
			public void onComplete(SyncDownloadContactResponse body) {
			}

			public void onComplete(byte[] body) {
				// If parsing fails, the stack trace is printed and the body stays null, while the
				// status below still comes from the command, so ok can be true with no body.
				try {
					SyncDownloadContactResponse response = SyncDownloadContactResponse.parseFrom(body);
					syncResponse.setBody(response);					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		command.setCookie(session.getAuthentication());
		command.execute(buildCancelListener());
		syncResponse.set(command.isOk(), command.getCode(), command.getStatusCode(), command.getMessage());
		return syncResponse;
	}
	
	/**
	 * index and nomore go to the command together with the cookie rather than into the request,
	 * which the caller passes through unchanged.
	 */
	public SyncResponse<UploadContactInfoResponse> uploadContact(final int index, final boolean nomore, final UploadContactInfoRequest request) {
		final SyncResponse<UploadContactInfoResponse> syncResponse = new SyncResponse<UploadContactInfoResponse>();
		Packet packet = new Packet(MethodType.POST, session.getEnvironment().getUploadContactUrl());
		UploadContactCommand command = new UploadContactCommand(syncManager, getHttpTemplate(), packet);
		command.setAdapter(new CommandAdapter<UploadContactInfoRequest, UploadContactInfoResponse>() {
			public UploadContactInfoRequest prepare() {
				return request;
			}
			
			public void onComplete(UploadContactInfoResponse body) {
				syncResponse.setBody(body);
			}

			public void onComplete(byte[] body) {				
			}
		});
		command.setCookie(session.getAuthentication(), index, nomore);
		command.execute(buildCancelListener());
		// The session id is stored only when it is non-blank, so a reply without one keeps the id
		// from an earlier batch for the next call.
		String line= command.getSessionId();
		if(StringUtils.isNotBlank(line)){
			session.getAuthentication().setSessionId(command.getSessionId());
		}
		syncResponse.set(command.isOk(), command.getCode(), command.getStatusCode(), command.getMessage());
		return syncResponse;
	}
	
	/**
	 * Same batching as uploadContact, against the sync-upload URL. Here the status is copied
	 * before the session id is captured; neither step reads the other, so the order does not
	 * change the result.
	 */
	public SyncResponse<SyncUploadContactResponse> sync(final int index, final boolean nomore, final SyncUploadContactRequest request) {
		final SyncResponse<SyncUploadContactResponse> syncResponse = new SyncResponse<SyncUploadContactResponse>();
		Packet packet = new Packet(MethodType.POST, session.getEnvironment().getSyncUploadContactUrl());
		SyncCommand command = new SyncCommand(syncManager, getHttpTemplate(), packet);
		command.setAdapter(new CommandAdapter<SyncUploadContactRequest, SyncUploadContactResponse>() {
			public SyncUploadContactRequest prepare() {
				return request;
			}
			
			public void onComplete(SyncUploadContactResponse body) {
				syncResponse.setBody(body);
			}

			public void onComplete(byte[] body) {
				
			}
		});
		command.setCookie(session.getAuthentication(), index, nomore);
		command.execute(buildCancelListener());
		syncResponse.set(command.isOk(), command.getCode(), command.getStatusCode(), command.getMessage());
		if(StringUtils.isNotBlank(command.getSessionId())){
			session.getAuthentication().setSessionId(command.getSessionId());
		}
		return syncResponse;
	}

	/**
	 * Sends a full UploadContactInfoRequest as uploadContact does, but to the slow-sync URL, and
	 * reads a SyncUploadContactResponse as sync does, with the same session-id handling.
	 */
	public SyncResponse<SyncUploadContactResponse> slowSync(final int index, final boolean nomore, final UploadContactInfoRequest request) {
		final SyncResponse<SyncUploadContactResponse> syncResponse = new SyncResponse<SyncUploadContactResponse>();
		Packet packet = new Packet(MethodType.POST, session.getEnvironment().getSlowSyncUrl());
		SlowSyncCommand command = new SlowSyncCommand(syncManager, getHttpTemplate(), packet);
		command.setAdapter(new CommandAdapter<UploadContactInfoRequest, SyncUploadContactResponse>() {
			public UploadContactInfoRequest prepare() {
				return request;
			}
			
			public void onComplete(SyncUploadContactResponse body) {
				syncResponse.setBody(body);
			}

			public void onComplete(byte[] body) {
				
			}
		});
		command.setCookie(session.getAuthentication(), index, nomore);
		command.execute(buildCancelListener());
		syncResponse.set(command.isOk(), command.getCode(), command.getStatusCode(), command.getMessage());
		if(StringUtils.isNotBlank(command.getSessionId())){
			session.getAuthentication().setSessionId(command.getSessionId());
		}
		return syncResponse;
	}

	/**
	 * The request is sent unchanged, and the cookie carries no batch parameters, unlike the
	 * contact upload steps.
	 */
	public SyncResponse<SyncPortraitResponse> syncPortrait(final SyncPortraitRequest request) {
		final SyncResponse<SyncPortraitResponse> syncResponse = new SyncResponse<SyncPortraitResponse>();
		SyncPortraitCommand command = new SyncPortraitCommand(syncManager, getHttpTemplate(), new Packet(MethodType.POST, session.getEnvironment().getSyncPortraitUrl()));
		command.setAdapter(new CommandAdapter<SyncPortraitProto.SyncPortraitRequest, SyncPortraitProto.SyncPortraitResponse>() {
			public SyncPortraitRequest prepare() {
				return request;
			}
			
			public void onComplete(SyncPortraitResponse body) {
				syncResponse.setBody(body);
			}

			public void onComplete(byte[] body) {
				
			}
		});
		command.setCookie(session.getAuthentication());
		command.execute(buildCancelListener());
		syncResponse.set(command.isOk(), command.getCode(), command.getStatusCode(), command.getMessage());
		return syncResponse;
	}

	/**
	 * A single upload of the caller's request; the typed reply becomes the body.
	 */
	public SyncResponse<UploadPortraitResponse> uploadPortrait(final UploadPortraitRequest request) {
		final SyncResponse<UploadPortraitResponse> syncResponse = new SyncResponse<UploadPortraitResponse>();
		UploadPortraitCommand command = new UploadPortraitCommand(syncManager, getHttpTemplate(), new Packet(MethodType.POST, session.getEnvironment().getUploadPortraitUrl()));
		command.setAdapter(new CommandAdapter<UploadPortraitRequest, UploadPortraitResponse>() {
			public UploadPortraitRequest prepare() {
				return request;
			}
			
			public void onComplete(UploadPortraitResponse body) {
				syncResponse.setBody(body);
			}

			public void onComplete(byte[] body) {
			}
		});
		command.setCookie(session.getAuthentication());
		command.execute(buildCancelListener());
		syncResponse.set(command.isOk(), command.getCode(), command.getStatusCode(), command.getMessage());
		return syncResponse;
	}

	/**
	 * The ids go into the request's sid list. Unlike downloadContact, contactIds is not checked
	 * for null before it is added.
	 */
	public SyncResponse<DownloadPortraitResponse> downloadPortrait(final Set<Integer> contactIds, final boolean downloadCard) {
		final SyncResponse<DownloadPortraitResponse> syncResponse = new SyncResponse<DownloadPortraitResponse>();
		Packet packet = new Packet(MethodType.POST, session.getEnvironment().getDownloadPortraitUrl());
		DownloadPortraitCommand command = new DownloadPortraitCommand(syncManager, getHttpTemplate(), packet);
		command.setAdapter(new CommandAdapter<DownloadPortraitRequest, DownloadPortraitResponse>() {
			public DownloadPortraitRequest prepare() {
				DownloadPortraitProto.DownloadPortraitRequest.Builder builder = DownloadPortraitRequest.newBuilder();
				builder.addAllSid(contactIds);
				// The flag is written only when true, so false leaves the field unset rather than
				// explicitly false.
				if(downloadCard){
					builder.setIsRequestBusinessCardPortrait(downloadCard);
				}
				return builder.build();
			}
			
			public void onComplete(DownloadPortraitResponse body) {
				syncResponse.setBody(body);
			}

			public void onComplete(byte[] body) {
			}
		});
		command.setCookie(session.getAuthentication());
		command.execute(buildCancelListener());
		syncResponse.set(command.isOk(), command.getCode(), command.getStatusCode(), command.getMessage());
		return syncResponse;
	}
	

	/* (non-Javadoc)
	 * @see com.britero.synclib.sync.manager.SyncStepManager#downCardPortrait()
	 */
	public SyncResponse<DownloadPortraitResponse> downCardPortrait() {
		// Uses the same URL and command as downloadPortrait, but the request carries no sids, only
		// the business-card flag set to true.
		final SyncResponse<DownloadPortraitResponse> syncResponse = new SyncResponse<DownloadPortraitResponse>();
		Packet packet = new Packet(MethodType.POST, session.getEnvironment().getDownloadPortraitUrl());
		DownloadPortraitCommand command = new DownloadPortraitCommand(syncManager, getHttpTemplate(), packet);
		command.setAdapter(new CommandAdapter<DownloadPortraitRequest, DownloadPortraitResponse>() {
			public DownloadPortraitRequest prepare() {
				DownloadPortraitProto.DownloadPortraitRequest.Builder builder = DownloadPortraitRequest.newBuilder();
				builder.setIsRequestBusinessCardPortrait(true);
				return builder.build();
			}
			
			public void onComplete(DownloadPortraitResponse body) {
				syncResponse.setBody(body);
			}

			public void onComplete(byte[] body) {
			}
		});
		command.setCookie(session.getAuthentication());
		command.execute(buildCancelListener());
		syncResponse.set(command.isOk(), command.getCode(), command.getStatusCode(), command.getMessage());
		return syncResponse;
	}

	/**
	 * The caller's request is sent unchanged, and the typed reply becomes the body.
	 */
	public SyncResponse<SyncSmsResponse> syncSms(final SyncSmsRequest request) {
		final SyncResponse<SyncSmsResponse> syncResponse = new SyncResponse<SyncSmsResponse>();
		Packet packet = new Packet(MethodType.POST, session.getEnvironment().getSyncSmsUrl());
		SyncSmsCommand command = new SyncSmsCommand(syncManager, getHttpTemplate(), packet);
		command.setAdapter(new CommandAdapter<SyncSmsRequest, SyncSmsResponse>() {
			public SyncSmsRequest prepare() {
				return request;
			}
			
			public void onComplete(SyncSmsResponse body) {
				syncResponse.setBody(body);
			}

			public void onComplete(byte[] body) {
			}
		});
		command.setCookie(session.getAuthentication());
		command.execute(buildCancelListener());
		syncResponse.set(command.isOk(), command.getCode(), command.getStatusCode(), command.getMessage());
		return syncResponse;
	}

	/**
	 * The reply type is Object and both callbacks are empty, so the returned raw SyncResponse
	 * never has a body, only status fields.
	 */
	public SyncResponse uploadSms(final UploadSmsRequest request) {
		final SyncResponse syncResponse = new SyncResponse();
		Packet packet = new Packet(MethodType.POST, session.getEnvironment().getUploadSmsUrl());
		UploadSmsCommand command = new UploadSmsCommand(syncManager, getHttpTemplate(), packet);
		command.setAdapter(new CommandAdapter<UploadSmsRequest, Object>() {
			public UploadSmsRequest prepare() {
				return request;
			}
			
			public void onComplete(Object body) {
			}

			public void onComplete(byte[] body) {
			}
		});
		command.setCookie(session.getAuthentication());
		command.execute(buildCancelListener());
		syncResponse.set(command.isOk(), command.getCode(), command.getStatusCode(), command.getMessage());
		return syncResponse;
	}

	public SyncResponse<DownloadSmsResponse> downloadSms(final DownloadSmsRequest request) {
		final SyncResponse<DownloadSmsResponse> syncResponse = new SyncResponse<DownloadSmsResponse>();
		DownloadSmsCommand command = new DownloadSmsCommand(syncManager, getHttpTemplate(), new Packet(MethodType.POST, session.getEnvironment().getDownloadSmsUrl()));
		command.setAdapter(new CommandAdapter<DownloadSmsRequest, DownloadSmsResponse>() {
			public DownloadSmsRequest prepare() {
				return request;
			}
			
			public void onComplete(DownloadSmsResponse body) {
				syncResponse.setBody(body);
			}

			public void onComplete(byte[] body) {
			}
		});
		command.setCookie(session.getAuthentication());
		command.execute(buildCancelListener());
		syncResponse.set(command.isOk(), command.getCode(), command.getStatusCode(), command.getMessage());
		return syncResponse;
	}

	/**
	 * The builder is built inside prepare, so the request reflects the builder's state when the
	 * command calls prepare, not when this method was entered. As with uploadSms, only status
	 * comes back.
	 */
	public SyncResponse uploadCalllog(final BackupCallLogRequest.Builder builder) {
		final SyncResponse syncResponse = new SyncResponse();
		Packet packet = new Packet(MethodType.POST, session.getEnvironment().getUploadCalllogUrl());
		UploadCalllogCommand command = new UploadCalllogCommand(syncManager, getHttpTemplate(), packet);
		command.setAdapter(new CommandAdapter<BackupCallLogRequest, Object>() {
			public BackupCallLogRequest prepare() {
				return builder.build();
			}
			
			public void onComplete(Object body) {
			}

			public void onComplete(byte[] body) {
			}
		});
		command.setCookie(session.getAuthentication());
		command.execute(buildCancelListener());
		syncResponse.set(command.isOk(), command.getCode(), command.getStatusCode(), command.getMessage());
		return syncResponse;
	}

	/**
	 * A GET with no request body; the body is set only when the typed recover reply arrives.
	 */
	public SyncResponse<RecoverCallLogResponse> downloadCalllog() {
		final SyncResponse<RecoverCallLogResponse> syncResponse = new SyncResponse<RecoverCallLogResponse>();
		Packet packet = new Packet(MethodType.GET, session.getEnvironment().getDownloadCalllogUrl());
		DownloadCalllogCommand command = new DownloadCalllogCommand(syncManager, getHttpTemplate(), packet);
		command.setAdapter(new CommandAdapter<Object, RecoverCallLogResponse>() {
			
			public Object prepare() {
				return null;
			}
			
			public void onComplete(RecoverCallLogResponse body) {
				syncResponse.setBody(body);
			}

			public void onComplete(byte[] body) {
			}
		});
		command.setCookie(session.getAuthentication());
		command.execute(buildCancelListener());
		syncResponse.set(command.isOk(), command.getCode(), command.getStatusCode(), command.getMessage());
		return syncResponse;
	}

}
