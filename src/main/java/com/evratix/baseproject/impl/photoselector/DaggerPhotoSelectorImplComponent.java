package com.evratix.baseproject.impl.photoselector;

import dagger.internal.Preconditions;

/**
 * Written in the form Dagger generates: hands out the PhotoSelectorImpl of its module.
 */
public final class DaggerPhotoSelectorImplComponent {
  private final PhotoSeletorImplModule module;

  private DaggerPhotoSelectorImplComponent(Builder builder) {
    this.module = builder.module;
  }

  public static Builder builder() {
    return new Builder();
  }

  public PhotoSelectorImpl photoSelectorImpl() {
    return Preconditions.checkNotNull(module.providePhotoSelectorImpl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class Builder {
    private PhotoSeletorImplModule module;

    private Builder() {}

    public DaggerPhotoSelectorImplComponent build() {
      if (module == null) {
        throw new IllegalStateException(PhotoSeletorImplModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhotoSelectorImplComponent(this);
    }

    public Builder photoSeletorImplModule(PhotoSeletorImplModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
