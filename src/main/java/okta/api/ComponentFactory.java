package okta.api;

import app.database.ClinicDatabase;

import com.brarozo.MyApplication;

import di.module.ApplicationModule;

/**
 * The application component, written as Dagger would generate it: built once by MyApplication
 * from its ApplicationModule, it keeps one ClinicDatabase for the whole app and hands it to the
 * per-screen components.
 */
public final class ComponentFactory {

    private final ApplicationModule module;
    private ClinicDatabase clinicDatabase;

    private ComponentFactory(ApplicationModule module) {
        this.module = module;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Made on first use, then the same instance for every caller.
     */
    public synchronized ClinicDatabase clinicDatabase() {
        if (clinicDatabase == null) {
            clinicDatabase = module.provideClinicDatabase();
        }
        return clinicDatabase;
    }

    public void inject(MyApplication application) {
        application.helper = clinicDatabase();
    }

    public static final class Builder {
        private ApplicationModule module;

        private Builder() {
        }

        public Builder setModule(ApplicationModule module) {
            this.module = module;
            return this;
        }

        public ComponentFactory build() {
            if (module == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            return new ComponentFactory(module);
        }
    }
}
