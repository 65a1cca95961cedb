/*
 * Supplies the screen's view from the presenter module each time get() is called, refusing a null
 * result.
 */
package com.evratix.thinksnsplus.modules.chat.file;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FileBrowsePresenterModule_ProvideFileBrowseContractViewFactory
    implements Factory<FileBrowseContract.View> {
  public final FileBrowsePresenterModule module;

  public FileBrowsePresenterModule_ProvideFileBrowseContractViewFactory(
      FileBrowsePresenterModule module) {
    this.module = module;
  }

  @Override
  public FileBrowseContract.View get() {
    // provideRootView() is called on every get(), and a null return throws here instead of passing
    // null into the presenter constructor.
    return Preconditions.checkNotNull(
        module.provideRootView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileBrowseContract.View> create(FileBrowsePresenterModule module) {
    return new FileBrowsePresenterModule_ProvideFileBrowseContractViewFactory(module);
  }
}
