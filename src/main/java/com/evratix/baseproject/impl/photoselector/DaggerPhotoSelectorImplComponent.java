/*
 * Hands out PhotoSelectorImpl objects by asking a module that the builder must be given. Each
 * photoSelectorImpl() call goes to the module's provider method.
 */
package com.evratix.baseproject.impl.photoselector;

/**
 * Builds a PhotoSelectorImpl from its module, in the form Dagger generates.
 */
public final class DaggerPhotoSelectorImplComponent {
    private final PhotoSeletorImplModule mModule;

    private DaggerPhotoSelectorImplComponent(PhotoSeletorImplModule module) {
        mModule = module;
    }

    public static Builder builder() {
        return new Builder();
    }

    public PhotoSelectorImpl photoSelectorImpl() {
        // Whether calls share one instance depends only on the module's provider.
        return mModule.providePhotoSelectorImpl();
    }

    public static final class Builder {
        private PhotoSeletorImplModule mModule;

        public Builder photoSeletorImplModule(PhotoSeletorImplModule module) {
            mModule = module;
            return this;
        }

        public DaggerPhotoSelectorImplComponent build() {
            // build() fails at once, naming the module class, when no module was set.
            if (mModule == null) {
                throw new IllegalStateException(PhotoSeletorImplModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerPhotoSelectorImplComponent(mModule);
        }
    }
}
