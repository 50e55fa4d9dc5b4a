/*
 * Runs contact synchronisation and builds the credentials it needs. Sync and server-count requests
 * are posted to a Handler, and each creates a SyncLauncher whose listener relays start, progress
 * and end events to the caller; the latest launcher is kept so cancel can stop its task. A running
 * flag, set on start and cleared on end or cancel, turns away a second sync. The stored sync type
 * and account decide whether slow sync is switched on when the account changes or a sync is
 * cancelled, and AuthBuilder picks token, passport or IMSI credentials, encrypting and signing
 * them.
 */
package com.britero.synclib.proto.manager.impl;

import android.os.Handler;

import com.britero.foundation.injection.Dependency;
import com.britero.foundation.utils.EncryptUtils;
import com.britero.pim.share.listener.SyncAdapter;
import com.britero.pim.share.model.NameAndValue;
import com.britero.pim.share.model.SurfingAccount;
import com.britero.pim.share.model.SyncMetadata;
import com.britero.synclib.cache.manager.CacheManager;
import com.britero.synclib.manager.BaseManager;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.ProgressListener;
import com.britero.synclib.proto.manager.SyncManager;
import com.britero.synclib.proto.manager.SyncService;
import com.britero.synclib.proto.model.Auth;
import com.britero.synclib.proto.model.Stat;
import com.britero.synclib.sync.SyncLauncher;
import com.britero.synclib.sync.listener.SyncLauncherListener;
import com.britero.synclib.sync.manager.SyncMappingCacheManager;
import com.britero.synclib.sync.model.MappingCache;
import com.britero.synclib.sync.model.SyncProgress;
import com.galdador.foundation.apache.lang.StringUtils;

import java.util.Set;

/**
 * SyncService默认实现
 */
public class DefaultSyncService extends BaseManager implements SyncService {
	
	/**
	 * True from a launcher's onStart until its onEnd or a cancel; only sync() consults it, inside
	 * the posted task.
	 */
	private boolean running;
	
	private SurfingAccount account;
	
	/**
	 * Created with no Looper argument, so it posts to the looper of the thread that constructs
	 * this service; every launcher is created and executed on that thread.
	 */
	private Handler handler = new Handler();
	
	@Dependency
	private SyncManager syncManager;
	
	@Dependency
	private CacheManager cacheManager;
	
	@Dependency
	private SyncMappingCacheManager syncMappingCacheManager;
	
	/**
	 * Type from the most recent sync() call; checkChangeAccount and cancel skip slow sync for the
	 * call-log and SMS types. It stays null until sync() is first called.
	 */
	private SyncMetadata.SyncType syncType;
	
	/**
	 * Launcher from the latest sync() or getServerCount() post, replaced on each call; cancel()
	 * acts only on this one.
	 */
	private SyncLauncher syncLauncher;
	
	@Override
    public Auth.Mode getAuthMode() {
		// Mode is chosen in order: a stored account gives SURFINGTOKEN; otherwise a registered
		// SyncAdapter that returns a surfing account gives CTPASSPORT; otherwise IMSI.
		return getAccount() != null ? Auth.Mode.SURFINGTOKEN : SyncManagerFactory.getInstance().getObjectByClass(SyncAdapter.class) != null && SyncManagerFactory.getInstance().getObjectByClass(SyncAdapter.class).getSurfingAccount() != null ? Auth.Mode.CTPASSPORT : Auth.Mode.IMSI;
	}


    public Auth createAuth(Auth.Mode mode, String account, String password) {
		return new AuthBuilder(mode, account, password).build();
	}
	

	public void setAccount(SurfingAccount account) {
		this.account = account;
		// Passing null clears the account without changing slow sync, because checkChangeAccount
		// ignores a null account.
		checkChangeAccount(account);
	}
	
	// 如果同步的天翼帐号跟上次不一致，开启慢同步模式。
	private void checkChangeAccount(SurfingAccount account) {
		String number = syncManager.getSyncNum();
		// A stored sync number that differs from the new account's user id turns slow sync on
		// unless the last sync type was call log or SMS; an equal id leaves slow sync unchanged.
		if (account != null && !StringUtils.equals(number, account.getUserId())) {
			if(syncType != SyncMetadata.SyncType.UPLOAD_CALLLOG
					&& syncType != SyncMetadata.SyncType.DOWNLOAD_CALLLOG
					&& syncType != SyncMetadata.SyncType.UPLOAD_SMS
					&& syncType != SyncMetadata.SyncType.DOWNLOAD_SMS){
				syncManager.setSlowSync(true);
			}
		}
	}
	
	public SurfingAccount getAccount() {
		return account;
	}
	
	public void setRunning(boolean running) {
		this.running = running;
	}
	
	public boolean isRunning() {
		return running;
	}

	public void getServerCount(final SyncMetadata.SyncType syncType, final Auth auth,
			final SyncLauncherListener listener) {
		// Unlike sync(), this neither checks nor sets the running flag and does not record the
		// sync type; the launcher is still stored, so cancel() can stop it.
		handler.post(new Runnable(){
			public void run() {
				// The wrapping listener forwards each callback unchanged and tolerates a null
				// caller listener.
				syncLauncher = new SyncLauncher(syncType, auth, new SyncLauncherListener() {

                    @Override
                    public void onStart() {
                        if(listener != null){
                            listener.onStart();
                        }

                    }

                    @Override
                    public void onUpdate(SyncProgress progress) {
                        if(listener != null){
                            listener.onUpdate(progress);
                        }

                    }

                    @Override
                    public void onEnd(boolean success) {
                        if(listener != null){
                            listener.onEnd(success);
                        }

                    }

                });
				syncLauncher.execute();
			}
		});
		
	}
	
	
    /**
     * 开始同步
     * 
     * 
     * @param syncType 同步上传同步下载
     * @param auth 认证信息
     * @param listener 发送同步进度通知
     */
	public void sync(final SyncMetadata.SyncType syncType, final Auth auth,
			final SyncLauncherListener listener) {
		// Stored before posting, so checkChangeAccount and cancel see the new type even before the
		// posted task runs.
		this.syncType = syncType;
		handler.post(new Runnable(){
			public void run() {
				// Checked on the handler thread. A request made while a sync runs, or one with no
				// auth, gets a description through onUpdate followed by onEnd(false), and no
				// launcher is created.
				if (isRunning()) {
					SyncProgress progress = new SyncProgress();
					progress.setDescription("任务正在运行中,请稍候再试");
					if(listener != null){
						listener.onUpdate(progress);
						listener.onEnd(false);
					}
					return;
				} else if(auth == null) {
					SyncProgress progress = new SyncProgress();
					progress.setDescription("天翼帐号认证信息不能为空");
					if(listener != null){
						listener.onUpdate(progress);
						listener.onEnd(false);
					}
					return;
				}
				syncLauncher = new SyncLauncher(syncType, auth, new SyncLauncherListener() {

                    private String message;

                    private double current;

                    // Start time is recorded in onStart and end time in onEnd.
                    private Stat.Time time = new Stat.Time();

                    @Override
                    public void onStart() {
                        // The flag is set here, when the launcher reports its start, not when the
                        // request is posted.
                        setRunning(true);
                        time.setStart();
                        if(listener != null){
                            listener.onStart();
                        }


                    }

                    @Override
                    public void onUpdate(SyncProgress progress) {
                        if(listener != null){
                            listener.onUpdate(progress);
                        }

                    }

                    @Override
                    public void onEnd(boolean success) {
                        // Cleared before the caller is told of the end, so a sync() requested from
                        // the caller's onEnd is not refused as busy.
                        setRunning(false);
                        time.setEnd();

                        if(listener != null){
                            listener.onEnd(success);
                        }

                    }

                });

				syncLauncher.execute();
			}
		});
	}

    /**
     * 取消正在运行同步
     * 
     * @param mayInterruptIfRunning 是否中断运行中的任务
     */
    public void cancel(boolean mayInterruptIfRunning) {
		// Does nothing if no launcher has been created yet.
		if(syncLauncher != null) {
			if(syncType != SyncMetadata.SyncType.UPLOAD_CALLLOG
					&& syncType != SyncMetadata.SyncType.DOWNLOAD_CALLLOG
					&& syncType != SyncMetadata.SyncType.UPLOAD_SMS
					&& syncType != SyncMetadata.SyncType.DOWNLOAD_SMS){
				syncManager.setSlowSync(true);
			}
			// Clears the account held by the factory's sync service; setAccount(null) does not
			// touch slow sync.
			SyncManagerFactory.getInstance().getSyncService().setAccount(null);
			// Cancels the launcher's task and then its outstanding futures, and clears the running
			// flag here rather than waiting for onEnd.
			syncLauncher.getSyncTask().cancel(true);
			syncLauncher.getSyncTask().cancelFutures();
			setRunning(false);
		}
	}
	
	
	/**
	 * 判断本地群组或联系人相对于同步映射缓存是否有变化
	 */
	public boolean dataIsChanged() {
        // The mapping cache is first initialised and then analysed, both with no-op progress
        // listeners; the marks are read only after both calls.
        syncMappingCacheManager.initalize(new ProgressListener() {

            public void onProgress(int currentCount, int totalCount) {

            }

        });
        syncMappingCacheManager.analysis(new ProgressListener() {

            public void onProgress(int currentCount, int totalCount) {

            }

        });
        Set<MappingCache> groupCacheList = syncMappingCacheManager.getGroupCacheList();
        Set<MappingCache> contactCacheList = syncMappingCacheManager.getContactCacheList();		
		// Returns true at the first group or contact entry whose mark is not NONE, checking groups
		// before contacts; empty sets, or sets where every mark is NONE, give false.
		for(MappingCache groupCache : groupCacheList) {
			if(groupCache.getMark() != MappingCache.Mark.NONE) {
				return true;
			}
		}
		for(MappingCache contactCache : contactCacheList) {
			if(contactCache.getMark() != MappingCache.Mark.NONE) {
				return true;
			}
		}		
		return false;
	}

	/**
	 * 创建Auth对象内部类
	 */
	private static class AuthBuilder {
		/**
		 * 数据签名参数
		 */
		private static final int[] PARAM_SIGN = {4, 9};
		

		/**
		 * 用户名密码加密算法参数
		 */
		private static final int[] PARAM_ENCRYPT = {3, 11};

		/**
		 * 认证模式
		 */
		private Auth.Mode mode;

		/**
		 * 认证账号
		 */
		private String account;

		/**
		 * 认证密码
		 */
		private String password;
		
		
		public AuthBuilder(Auth.Mode mode, String account, String password) {
			this.mode = mode;
			this.account = account;
			this.password = password;
		}
		
		public Auth build() {
			Auth auth = null;
			// IMSI and CTWAP share IMSI credentials. A mode with no case leaves the result null,
			// as does any builder that finds no usable value, and a null mode throws
			// NullPointerException from the switch.
			switch (mode) {
			case IMSI:
			case CTWAP:
				auth = buildImsiAuth();
				break;
			case CTPASSPORT:
				auth = buildPassportAuth();
				break;
			case SURFINGTOKEN:	
				auth = buildTokenAuth();
				break;
			}
			return auth;
		}
		
		private Auth buildTokenAuth() {
			// When the factory's sync service holds an account, its toString() replaces the
			// account given to the constructor; the constructor value is used only when no account
			// is held. In either case a blank value yields null.
			SurfingAccount surfingaccount = SyncManagerFactory.getInstance().getSyncService().getAccount();
			       
			if (surfingaccount != null) {
				account = surfingaccount.toString();
				if (StringUtils.isNotBlank(account)) {
					String encryptVal = encrypt(account);
					// Token credentials carry the encrypted value as the account, an empty
					// password, and a signature computed over the encrypted value rather than the
					// plain one.
					Auth auth = new Auth(Auth.Mode.SURFINGTOKEN);
					auth.setAccount(encryptVal);
					auth.setPassword("");
					auth.setSign(sign(encryptVal));
					return auth;
				}
			} else {
				if (StringUtils.isNotBlank(account)) {
					String encryptVal = encrypt(account);
					Auth auth = new Auth(Auth.Mode.SURFINGTOKEN);
					auth.setAccount(encryptVal);
					auth.setPassword("");
					auth.setSign(sign(encryptVal));
					return auth;
				}
			}
			return null;
		}


        /**
         * 使用天翼帐号认证
         */
		private Auth buildPassportAuth() {
			// Requires a SyncAdapter registered with the factory; getAuthMode returns CTPASSPORT
			// only when one exists with a non-null account. Both name and password must be
			// non-blank, and the signature covers the encrypted name only.
			NameAndValue<String> nameAndValue = SyncManagerFactory.getInstance().getObjectByClass(SyncAdapter.class).getSurfingAccount();
			if (StringUtils.isNotBlank(nameAndValue.getName()) && StringUtils.isNotBlank(nameAndValue.getValue())) {
				String encryptName = encrypt(nameAndValue.getName());
				String encryptPwd = encrypt(nameAndValue.getValue());
				Auth auth = new Auth(Auth.Mode.CTPASSPORT);
				auth.setAccount(encryptName);
				auth.setPassword(encryptPwd);
				auth.setSign(sign(encryptName));
				return auth;
			}
			return null;
		}

		/**
		 * 使用IMSI认证
		 */
		private Auth buildImsiAuth() {
			// The IMSI comes from the device manager; a blank value yields a null auth.
			String imsi = SyncManagerFactory.getInstance().getSyncAndroidDeviceManager().getImsi();
			if (StringUtils.isNotBlank(imsi)) {
				String encryptVal = encrypt(imsi);
				Auth auth = new Auth(Auth.Mode.IMSI);
				auth.setAccount(encryptVal);
				auth.setPassword("");
				auth.setSign(sign(encryptVal));
				return auth;
			}
			return null;
		}


        /**
		 * 对数据进行加密
		 */
		private String encrypt(String val) {
			// getBytes() uses the platform default charset, and the encrypted bytes are returned
			// Base64-encoded so they fit in a string field.
			byte[] encryptVal = EncryptUtils.encrypt(val.getBytes(),
					PARAM_ENCRYPT[0], PARAM_ENCRYPT[1]);
			return EncryptUtils.toBase64String(encryptVal);
		}


        /**
		 * 对数据进行签名
		 */
		private String sign(String val) {
			// Signing encrypts with the other parameter pair and returns the digest from
			// EncryptUtils.toMd5 instead of Base64.
			byte[] encryptValue = EncryptUtils.encrypt(val.getBytes(),
					PARAM_SIGN[0], PARAM_SIGN[1]);
			return EncryptUtils.toMd5(encryptValue);
		}
	
	}
}
