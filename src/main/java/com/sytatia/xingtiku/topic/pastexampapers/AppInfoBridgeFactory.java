/*
 * Provides IAppInfoBridge inside the past-exam-papers graph by delegating each get() to the
 * AppComponent taken from DaggerPastExamPapersComponent's builder.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.communicate.IAppInfoBridge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class AppInfoBridgeFactory implements Factory<IAppInfoBridge> {
  final DaggerPastExamPapersComponent pastExamComponent;

  final DaggerPastExamPapersComponent.Builder module;

  private final AppComponent appComponent;

  AppInfoBridgeFactory(DaggerPastExamPapersComponent pastExamComponent, DaggerPastExamPapersComponent.Builder module) {
        this.pastExamComponent = pastExamComponent;
        this.module = module;
    // The builder's appComponent is read once at construction, so it must be set before this
    // factory is made.
    this.appComponent = module.appComponent;
  }

  @Override
  public IAppInfoBridge get() {
    // A null result from the AppComponent throws a NullPointerException with this message.
    IAppInfoBridge result = Preconditions.checkNotNull(appComponent.getAppInfoBridge(),"Cannot return null from a non-@Nullable component method");
        return result;
  }
}
