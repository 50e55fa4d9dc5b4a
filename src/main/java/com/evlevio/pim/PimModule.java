/*
 * Wires the app's object graph for RoboGuice: each service interface is mapped to one
 * implementation, so injected fields and constructors share the same instances. The sync flow is
 * assembled from Step implementations registered under string names, and an injection point picks
 * a step by giving the matching @Named key. Most bindings are singletons created on first request;
 * the data-changed service and the SQLite helper are created eagerly.
 */
package com.evlevio.pim;

import android.app.Service;
import android.database.sqlite.SQLiteOpenHelper;

import com.evlevio.pim.cache.manager.CacheManager;
import com.evlevio.pim.cache.manager.impl.CacheManagerImpl;
import com.evlevio.pim.manager.standard.AddressBookManager;
import com.evlevio.pim.manager.standard.AndroidDeviceManager;
import com.evlevio.pim.manager.standard.impl.AddressBookManagerImpl;
import com.evlevio.pim.manager.standard.impl.AndroidDeviceManagerImpl;
import com.evlevio.pim.media.manager.MediaFileManager;
import com.evlevio.pim.media.manager.impl.MediaFileManagerImpl;
import com.evlevio.pim.proto.Step;
import com.evlevio.pim.proto.SyncFlowFactory;
import com.evlevio.pim.proto.SyncSqliteHelper;
import com.evlevio.pim.proto.impl.AuthStep;
import com.evlevio.pim.proto.impl.DefaultSyncFlowFactory;
import com.evlevio.pim.proto.impl.DownloadPortraitStep;
import com.evlevio.pim.proto.impl.GetConfigStep;
import com.evlevio.pim.proto.impl.GetContactListSummaryStep;
import com.evlevio.pim.proto.impl.GetContactListVersionStep;
import com.evlevio.pim.proto.impl.MappingStep;
import com.evlevio.pim.proto.impl.PreloadingStep;
import com.evlevio.pim.proto.impl.SlowSyncStep;
import com.evlevio.pim.proto.impl.SyncDownloadContactStep;
import com.evlevio.pim.proto.impl.SyncPortraitStep;
import com.evlevio.pim.proto.impl.SyncStep;
import com.evlevio.pim.proto.impl.UploadContactStep;
import com.evlevio.pim.proto.impl.UploadPortraitStep;
import com.evlevio.pim.proto.manager.SyncDataManager;
import com.evlevio.pim.proto.manager.SyncManager;
import com.evlevio.pim.proto.manager.SyncMappingManager;
import com.evlevio.pim.proto.manager.impl.SyncDataManagerImpl;
import com.evlevio.pim.proto.manager.impl.SyncManagerImpl;
import com.evlevio.pim.proto.manager.impl.SyncMappingManagerImpl;
import com.evlevio.pim.proto.transformer.ContactTransformer;
import com.evlevio.pim.service.AndroidDataChangedService;
import com.google.inject.Singleton;
import com.google.inject.name.Names;
import com.galdador.foundation.lang.Transformer;
import com.galdador.foundation.net.HttpClientFactory;
import com.galdador.foundation.net.HttpTemplateFactory;
import com.galdador.foundation.net.HttpTemplateFactoryProvider;
import com.galdador.foundation.net.PimHttpClientFactory;

import roboguice.config.AbstractAndroidModule;

public class PimModule extends AbstractAndroidModule {
	@Override
	protected void configure() {
		// asEagerSingleton builds the instance when the injector is created, not on first
		// injection, so the data-changed service and the SQLite helper exist from startup.
		bind(Service.class).to(AndroidDataChangedService.class).asEagerSingleton();
		bind(SQLiteOpenHelper.class).to(SyncSqliteHelper.class).asEagerSingleton();
		// in(Singleton.class) gives one instance per injector, created lazily the first time it is
		// requested.
		bind(HttpClientFactory.class).to(PimHttpClientFactory.class).in(Singleton.class);
		// With a provider binding, HttpTemplateFactoryProvider.get() builds the factory; the
		// Singleton scope means get() runs only once per injector.
		bind(HttpTemplateFactory.class).toProvider(HttpTemplateFactoryProvider.class).in(Singleton.class);
		bind(MediaFileManager.class).to(MediaFileManagerImpl.class).in(Singleton.class);
		bind(AddressBookManager.class).to(AddressBookManagerImpl.class).in(Singleton.class);
		bind(CacheManager.class).to(CacheManagerImpl.class).in(Singleton.class);
		bind(SyncMappingManager.class).to(SyncMappingManagerImpl.class).in(Singleton.class);
		bind(AndroidDeviceManager.class).to(AndroidDeviceManagerImpl.class).in(Singleton.class);
		// Transformer is bound only under the "contact_transformer" name, so this module adds no
		// unannotated Transformer binding; an injection point must carry
		// @Named("contact_transformer").
		bind(Transformer.class).annotatedWith(Names.named("contact_transformer")).to(ContactTransformer.class).in(Singleton.class);
		bind(SyncDataManager.class).to(SyncDataManagerImpl.class).in(Singleton.class);
		bind(SyncManager.class).to(SyncManagerImpl.class).in(Singleton.class);
		// sync flow step configure
		bind(SyncFlowFactory.class).to(DefaultSyncFlowFactory.class).in(Singleton.class);
		// Each step is keyed by its name string, which must match the @Named value at the
		// injection point exactly; Guice rejects a duplicate name when it creates the injector.
		// Steps are singletons, so any state a step keeps is shared by every flow that uses it.
		bind(Step.class).annotatedWith(Names.named("preloading")).to(PreloadingStep.class).in(Singleton.class);
		bind(Step.class).annotatedWith(Names.named("mapping")).to(MappingStep.class).in(Singleton.class);
		bind(Step.class).annotatedWith(Names.named("get_config")).to(GetConfigStep.class).in(Singleton.class);
		bind(Step.class).annotatedWith(Names.named("auth")).to(AuthStep.class).in(Singleton.class);
		bind(Step.class).annotatedWith(Names.named("get_contact_list_summary")).to(GetContactListSummaryStep.class).in(Singleton.class);
		bind(Step.class).annotatedWith(Names.named("get_contact_list_version")).to(GetContactListVersionStep.class).in(Singleton.class);
		bind(Step.class).annotatedWith(Names.named("sync_download")).to(SyncDownloadContactStep.class).in(Singleton.class);
		bind(Step.class).annotatedWith(Names.named("sync_upload")).to(UploadContactStep.class).in(Singleton.class);
		bind(Step.class).annotatedWith(Names.named("sync")).to(SyncStep.class).in(Singleton.class);
		bind(Step.class).annotatedWith(Names.named("slow_sync")).to(SlowSyncStep.class).in(Singleton.class);
		bind(Step.class).annotatedWith(Names.named("upload_portrait")).to(UploadPortraitStep.class).in(Singleton.class);
		bind(Step.class).annotatedWith(Names.named("download_portrait")).to(DownloadPortraitStep.class).in(Singleton.class);
		bind(Step.class).annotatedWith(Names.named("sync_portrait")).to(SyncPortraitStep.class).in(Singleton.class);
	}
}
